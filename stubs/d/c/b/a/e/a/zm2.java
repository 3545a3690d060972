// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

import android.content.Context;

/** Listens for the end of the SDK's initialization. */
public final class zm2 {
    public zm2(xm2 settings, Context context) {
    }
}
