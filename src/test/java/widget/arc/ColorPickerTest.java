/*
 * Tests the arc colour picker in two ways. One set of tests goes through the settings menu with
 * real touches that must recolour the screen. The other builds ring objects directly around a zero
 * centre to check the angle arithmetic. The direct tests pin down how a touch angle is clamped
 * onto an arc and how an angle converts to a channel value and back. This includes angles above
 * 360 that stand for a wrap.
 */
package widget.arc;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.flash.FlashStart;
import com.calvelio.flash.MainActivity;
import com.calvelio.flash.Touches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.widget.picker.PaintSet;
import d.d.a.a;
import widget.arc.gradient.ColorSwatch;
import widget.arc.gradient.HueRing;
import widget.arc.gradient.LightnessRing;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    /**
     * The picker must already have a non-zero size, since createBitmap rejects a zero width or
     * height.
     */
    static a openPicker(MainActivity activity) {
        Touches.click(activity.settingsButton);
        a picker = activity.menuFragment.colorPicker;
        // The handles are placed when the picker draws.
        picker.draw(new Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888)));
        return picker;
    }

    @Test
    public void draggingTheHueHandleRecoloursTheScreenAsTheFingerMoves() {
        MainActivity activity = FlashStart.launch().get();
        a picker = openPicker(activity);
        HueRing hue = picker.hueRing;

        // The drag must start on the handle; handleX and handleY are in the picker's own
        // coordinates, as Touches.send expects.
        Touches.send(activity, picker, MotionEvent.ACTION_DOWN, hue.handleX, hue.handleY);
        // Hue 240 lies at 270 + 240 degrees, i.e. 150.
        double angle = Math.toRadians(150);
        // Screen y grows downward, so the cos and sin of the angle give the matching point on the
        // ring's circle.
        Touches.send(activity, picker, MotionEvent.ACTION_MOVE,
                (float) (picker.state.centerX + hue.radius * Math.cos(angle)),
                (float) (picker.state.centerY + hue.radius * Math.sin(angle)));
        assertEquals(Color.BLUE, Touches.background(activity));
        // The colour reaches both the screen and the activity's own field.
        assertEquals(Color.BLUE, activity.backgroundColor);
        assertEquals(Color.BLUE, picker.state.getColor());
        // The up event at 0,0 only ends the drag.
        Touches.send(activity, picker, MotionEvent.ACTION_UP, 0, 0);
    }

    @Test
    public void aDragStartingOffEveryHandleChangesNothing() {
        MainActivity activity = FlashStart.launch().get();
        a picker = openPicker(activity);
        int before = picker.state.getColor();

        // The centre lies off every handle, so the later move finds no drag to continue.
        Touches.send(activity, picker, MotionEvent.ACTION_DOWN, picker.state.centerX, picker.state.centerY);
        Touches.send(activity, picker, MotionEvent.ACTION_MOVE, picker.hueRing.handleX, picker.hueRing.handleY);
        assertEquals(Color.WHITE, Touches.background(activity));
        assertEquals(before, picker.state.getColor());
    }

    @Test
    public void aCancelledDragEndsIt() {
        MainActivity activity = FlashStart.launch().get();
        a picker = openPicker(activity);
        HueRing hue = picker.hueRing;
        Touches.send(activity, picker, MotionEvent.ACTION_DOWN, hue.handleX, hue.handleY);
        // A cancel must end the drag just as an up would; otherwise the move below would still
        // turn the hue handle.
        Touches.send(activity, picker, MotionEvent.ACTION_CANCEL, hue.handleX, hue.handleY);
        int before = picker.state.getColor();

        Touches.send(activity, picker, MotionEvent.ACTION_DOWN, picker.state.centerX, picker.state.centerY);
        // Moving straight down by the ring's radius would land on the hue circle at 90° if a drag
        // were still live.
        Touches.send(activity, picker, MotionEvent.ACTION_MOVE, picker.state.centerX, picker.state.centerY + hue.radius);
        assertEquals(before, picker.state.getColor());
    }

    static double angleAt(ArcPicker ring, double degrees) {
        // The point sits 100 px from the origin, which is the ring's centre in these tests because
        // the swatch is built at 0,0.
        ring.setAngleFromPoint((float) (100 * Math.cos(Math.toRadians(degrees))),
                (float) (100 * Math.sin(Math.toRadians(degrees))));
        return ring.angle;
    }

    @Test
    public void touchesInAnArcsGapSnapToTheNearerEnd() {
        ColorSwatch state = new ColorSwatch(0, 0, new float[3], 1, 0);
        // End before start: 135 + 270 ends at 45, the gap's middle is 90.
        ArcPicker wrapping = new LightnessRing(state, new PaintSet(), 270, 135);
        // 60 lies on the 45 side of the gap's middle at 90, and 120 on the 135 side; 200 lies
        // inside the arc and is kept.
        assertEquals(45, angleAt(wrapping, 60), 1e-3);
        assertEquals(135, angleAt(wrapping, 120), 1e-3);
        assertEquals(200, angleAt(wrapping, 200), 1e-3);
        // The gap's middle past 360: 300 + 40 ends at 340, the middle is 140.
        ArcPicker short_ = new LightnessRing(state, new PaintSet(), 40, 300);
        // 350 and 100 are both on the 340 side of the middle at 140, counting round through 0; 200
        // is past the middle, so it goes to 300.
        assertEquals(340, angleAt(short_, 350), 1e-3);
        assertEquals(340, angleAt(short_, 100), 1e-3);
        assertEquals(300, angleAt(short_, 200), 1e-3);
        // Plain: 10 + 200 ends at 210, the middle is 290.
        ArcPicker plain = new LightnessRing(state, new PaintSet(), 200, 10);
        // 250 comes before the middle at 290, so it snaps to 210; 300 comes after it, so it goes
        // to the start at 10; 100 is on the arc.
        assertEquals(210, angleAt(plain, 250), 1e-3);
        assertEquals(10, angleAt(plain, 300), 1e-3);
        assertEquals(100, angleAt(plain, 100), 1e-3);
    }

    @Test
    public void storeAngleAndSetProgressAreInverses() {
        ColorSwatch state = new ColorSwatch(0, 0, new float[3], 1, 0);
        HueRing hue = new HueRing(state, new PaintSet(), 270, 135);
        // 180 is half of the 0–360 hue span, so the angle is 135 + 0.5 × 270 = 270.
        hue.setProgress(180);
        assertEquals(270, hue.angle, 1e-3);
        hue.storeAngle(hue.angle);
        assertEquals(180, state.stops[0], 1e-3);
        // An angle past 360 wraps to a small value and still maps after the start.
        hue.storeAngle(30);
        // 30 lies before the start at 135, so it counts as 390: (390 − 135) / 270 × 360 = 340.
        assertEquals(340, state.stops[0], 1e-3);
        hue.setProgress(state.stops[0]);
        // And back again: 135 + 340 / 360 × 270 = 390, the unwrapped form of 30.
        assertEquals(30 + 360, hue.angle, 1e-3);
    }

    @Test
    public void aTappedSwatchMovesTheHandlesToItsColour() {
        MainActivity activity = FlashStart.launch().get();
        a picker = openPicker(activity);
        RecyclerView swatches = activity.menuFragment.rootView.findViewById(com.calvelio.flash.R.id.recyclerId);
        // Swatch 3 is blue: hue 240, saturation 1, lightness 0.5.
        swatches.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertEquals(Color.BLUE, Touches.background(activity));
        // Hue 240 on the full 360° hue ring puts the handle at 270 + 240 = 510, left unwrapped.
        assertEquals(270 + 240, picker.hueRing.angle, 1e-3);
        // Saturation 1 fills the whole 100° arc: 130 + 100.
        assertEquals(130 + 100, picker.saturationRing.angle, 1e-3);
        // Lightness 0.5 is half of the 100° arc: 310 + 50 = 360.
        assertEquals(310 + 50, picker.lightnessRing.angle, 1e-3);
    }
}
