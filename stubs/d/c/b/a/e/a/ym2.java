// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

/** A banner's ad manager; e is the remote ad, null while there is none. */
public final class ym2 {
    public al2 e;
}
