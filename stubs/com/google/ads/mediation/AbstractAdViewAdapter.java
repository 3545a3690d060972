// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package com.google.ads.mediation;

import com.google.android.gms.ads.AdView;

import d.c.b.a.e.a.hh;

/** A mediation adapter that holds a banner and the listener told about it. */
public abstract class AbstractAdViewAdapter {
    public AdView adView;
    public hh listener;

    public static AdView zzb(AbstractAdViewAdapter adapter) {
        return adapter.adView;
    }

    public static hh zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }
}
