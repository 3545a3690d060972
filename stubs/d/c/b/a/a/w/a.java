// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.a.w;

import android.util.Log;

/** The SDK's logger. */
public final class a {
    public static final String TAG = "Ads";

    public static void Y1(String message) {
        Log.w(TAG, message);
    }

    public static void R1(String message) {
        Log.d(TAG, message);
    }

    public static void O1(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void K1(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void T1(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
