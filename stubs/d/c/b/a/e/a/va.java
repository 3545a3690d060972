// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

/** Creates the mediation adapters. */
public final class va {
}
