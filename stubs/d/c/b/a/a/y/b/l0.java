// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.a.y.b;

import android.os.Looper;

/** Thread checks. */
public final class l0 {
    /** Throws IllegalStateException with the message when not called on the main thread. */
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
