/*
 * Builds the settings menu. It inflates fragment_menu, starts the ads library once per process and
 * loads a banner. It fills a five-column grid with color swatches, sets the color picker to yellow
 * and wires the outer frame to close the menu. The swatch and reset listeners read activity,
 * menuFrame and colorPicker through this fragment, so those fields must be set here before any
 * click arrives.
 */
package app.colors;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.flash.MainActivity;
import com.calvelio.flash.R;
import com.google.android.gms.ads.AdView;

import d.c.b.a.e.a.an2;
import d.c.b.a.e.a.jk2;
import d.c.b.a.e.a.k0;
import d.c.b.a.e.a.oa;
import d.c.b.a.e.a.va;
import d.c.b.a.e.a.xm2;
import d.c.b.a.e.a.zm2;

public class MenuFragment extends Fragment {
    public MainActivity activity;
    public View rootView;
    public FrameLayout menuFrame;
    public LinearLayout menuInner;
    public View.OnClickListener clickListener;
    public d.d.a.a colorPicker;
    public AdView adView;
    
    public MenuFragment() {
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
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
    	// The cast requires the host to be a MainActivity.
    	activity = (MainActivity) this.getActivity();
    	Context context = this.getContext();
    	// Initializes the Mobile Ads SDK once per process.
    	xm2 adsSettings = xm2.c();
    	// The lock serializes concurrent callers. d_4 is set before any work, so later fragment
    	// creations skip this block even if this attempt fails.
    	synchronized (adsSettings.b) {
    	    if (!adsSettings.d_4 && !adsSettings.e) {
    	        adsSettings.d_4 = true;
    	        if (context == null) {
    	            throw new IllegalArgumentException("Context cannot be null.");
    	        }
    	        try {
    	            // Creates the shared oa instance on first use only.
    	            if (oa.b == null) {
    	                oa.b = new oa();
    	            }
    	            oa.b.a(context, "ca-app-pub-0000000000000000~0000000000");
    	            adsSettings.b(context);
    	            adsSettings.c.I4(new va());
    	            adsSettings.c.A0();
    	            adsSettings.c.s6("ca-app-pub-0000000000000000~0000000000", new d.c.b.a.c.b_2<>(new zm2(adsSettings, context)));
    	            k0.a(context);
    	            // If the k0.R2 flag is off and a() does not end in "0", the session is logged
    	            // as lacking initialization support and h is set to a new an2.
    	            if (!jk2.j.f.a(k0.R2) && !adsSettings.a().endsWith("0")) {
    	                d.c.b.a.a.w.a.Y1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
    	                adsSettings.h = new an2(adsSettings);
    	            }
    	        } catch (RemoteException e) {
    	            // A RemoteException stops the remaining setup steps and is only logged. d_4
    	            // stays true, so setup is not retried.
    	            d.c.b.a.a.w.a.O1("MobileAdsSettingManager initialization failed", e);
    	        }
    	    }
    	}
        
    	adView = rootView.findViewById(R.id.adView);
    	// Builds a request from a builder with no options set and starts loading the banner.
    	d.c.b.a.a.e_2 adRequest = new d.c.b.a.a.e_2(new d.c.b.a.a.e_2.a());
    	adView.a(adRequest);
    	
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerId);
    
        // The adapter holds 15 colors (9 palette, white, 4 extra, black), which gives three rows
        // of five.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Setting the Adapter with the recyclerview.
        recyclerView.setAdapter(new ColorAdapter(this));
    
        colorPicker = rootView.findViewById(R.id.colorPicker);
        // Only the starting value; a swatch click later replaces it with the chosen background.
        colorPicker.setColor(Color.YELLOW);
        colorPicker.setColorSelectionListener(new ColorSelectionListener(this));
    
        menuFrame = rootView.findViewById(R.id.menu_id);
        menuInner = rootView.findViewById(R.id.menu_inner);
    
        // Setting even a null listener makes the inner panel clickable, so taps on it are consumed
        // and do not reach menuFrame.
        menuInner.setOnClickListener(null);
        clickListener = new ResetClickListener(this);
        // Taps on the frame outside the inner panel close the menu.
        menuFrame.setOnClickListener(clickListener);
    
        return rootView;
    }
}
