/*
 * Closes the menu when its outer frame is tapped. It restores the activity's click listeners,
 * clears settingsShown, refreshes the icons and then pops the fragment back stack.
 */
package app.colors;

import android.view.View;

import com.calvelio.flash.MainActivity;

public class ResetClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    
    public ResetClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Only the fragment's own menuFrame triggers a close; clicks from any other view do
        // nothing.
        if (v == fragment.menuFrame) {
            fragment.activity.attachClickListeners();
            MainActivity activity = fragment.activity;
            activity.settingsShown = false;
            activity.updateIcons();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
