// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

/** Initialization status, used when initialization is unavailable for the session. */
public final class an2 {
    public an2(xm2 settings) {
    }
}
