// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.a;

/** An ad request, built from its builder. */
public final class e_2 {
    public e_2(a builder) {
    }

    /** The request builder. */
    public static final class a {
    }
}
