// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

/** Holds the SDK's flag reader. */
public final class jk2 {
    public static final jk2 j = new jk2();

    public final Flags f = new Flags();

    /** Reads flags; with no remote configuration a flag has its default value. */
    public static final class Flags {
        public <T> T a(x<T> flag) {
            return flag.defaultValue;
        }
    }
}
