// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.a.c0;

/** A callback from an ad: x() runs when the ad's metadata changes. */
public abstract class a {
    public abstract void x();
}
