// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

import android.content.Context;

/** The SDK's settings: one object, set up once per process under its lock. */
public final class xm2 {
    private static xm2 instance;

    public final Object b = new Object();
    public boolean d_4;
    public boolean e;
    public ul2 c;
    public an2 h;

    public static synchronized xm2 c() {
        if (instance == null) {
            instance = new xm2();
        }
        return instance;
    }

    /** Connects the settings to a manager for the context. */
    public void b(Context context) {
        if (c == null) {
            c = new ul2();
        }
    }

    /** The SDK version. */
    public String a() {
        return "20.0.0";
    }
}
