// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

import android.content.Context;

/** The SDK's flags. */
public final class k0 {
    /** Whether initialization is available in this session. */
    public static final x<Boolean> R2 = new x<>(true);

    /** Loads the flags for the context; with no remote configuration each keeps its default. */
    public static void a(Context context) {
    }
}
