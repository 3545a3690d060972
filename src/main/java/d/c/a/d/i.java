/*
 * Forwards ad-metadata changes from an ad view adapter to its listener. When x runs and both zzb
 * and zza return non-null, it reads a metadata Bundle from the ad manager's remote ad. It falls
 * back to an empty Bundle when there is no remote ad or the call fails, then hands the Bundle to
 * the listener.
 */
package d.c.a.d;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.c.b.a.a.y.b.l0;
import d.c.b.a.e.a.al2;
import d.c.b.a.e.a.hh;
import d.c.b.a.e.a.ym2;

public final class i extends d.c.b.a.a.c0.a {
    public final AbstractAdViewAdapter adapter;
    
    public i(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void x() {
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            ym2 adManager = AbstractAdViewAdapter.zzb(this.adapter).adManager;
            Bundle bundle;
            
            try {
                al2 remoteAd = adManager.e;
                if (remoteAd != null) {
                    bundle = remoteAd.O();
                }
                else {
                    bundle = new Bundle();
                }
            }
            catch (RemoteException e) {
                d.c.b.a.a.w.a.T1("#007 Could not call remote method.", e);
                bundle = new Bundle();
            }
            
            hh listener = AbstractAdViewAdapter.zza(this.adapter);
            // The message given states that this path must run on the main UI thread.
            l0.c("#008 Must be called on the main UI thread.");
            d.c.b.a.a.w.a.R1("Adapter called onAdMetadataChanged.");
            
            try {
                // A RemoteException here is only logged, so the listener just misses this update
                // and x returns normally.
                listener.R(bundle);
            }
            catch (RemoteException e) {
                d.c.b.a.a.w.a.T1("#007 Could not call remote method.", e);
            }
            
        }
    }
}
