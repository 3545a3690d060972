/*
 * On each run, takes the cycler's next color and passes it to the activity's setBgColor, on the
 * Timer's thread.
 */
package app.colors;

import com.calvelio.flash.MainActivity;

import java.util.TimerTask;

public class ColorTimerTask extends TimerTask {
    public final MainActivity activity;
    
    public ColorTimerTask(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.setBgColor(activity.colorCycle.nextColor());
    }
}
