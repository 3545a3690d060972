/*
 * Inflates the fragment_clock layout, keeps the view in rootView and returns it. onCreate reads
 * the optional param1 and param2 arguments but throws their values away, so arguments do not
 * change what is shown.
 */
package app.colors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvelio.flash.R;

public class ClockFragment extends Fragment {
    public View rootView;
    
    public ClockFragment() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_clock, container, false);
        
        return rootView;
    }
}
