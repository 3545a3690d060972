// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import d.c.b.a.a.e_2;
import d.c.b.a.e.a.ym2;

/** The banner view. It stays empty until a request is loaded, then shows a grey placeholder. */
public class AdView extends View {
    public final ym2 adManager = new ym2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the banner for the request. */
    public void a(e_2 request) {
        // Only paints the view grey; the real AdView fetches and shows an ad here.
        setBackgroundColor(Color.GRAY);
    }
}
