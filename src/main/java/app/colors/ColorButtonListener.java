/*
 * Click handler bound to one color swatch. On click it looks up the color at its stored adapter
 * position, paints the activity's root layout with it, stores it in backgroundColor and sets the
 * fragment's color picker to match.
 */
package app.colors;

import android.view.View;

import com.calvelio.flash.MainActivity;

public class ColorButtonListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;
    
    public ColorButtonListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        MenuFragment fragment = adapter.fragment;
        int color = adapter.colors.get(position);
        MainActivity activity = fragment.activity;
        activity.rootLayout.setBackgroundColor(color);
        activity.backgroundColor = color;
        fragment.colorPicker.setColor(fragment.activity.backgroundColor);
    }
}
