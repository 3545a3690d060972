// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.c;

/** Wraps an object so that it can be handed over as a d.c.b.a.c.a. */
public final class b_2<T> extends a.a_2 {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
