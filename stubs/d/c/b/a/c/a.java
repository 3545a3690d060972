// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** An object wrapper that can cross a Binder. */
public interface a extends IInterface {
    String DESCRIPTOR = "d.c.b.a.c.a";

    /** The local side of a wrapper. */
    abstract class a_2 extends Binder implements a {
        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The wrapper behind a binder: the local one itself, else one that hands the binder on. */
        public static a K0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
