// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

import android.content.Context;

/** The mediation adapters' initializer; there are no adapters to set up. */
public final class oa {
    public static oa b;

    public void a(Context context, String appId) {
    }
}
