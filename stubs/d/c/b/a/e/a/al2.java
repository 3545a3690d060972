// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/** A remote ad. */
public interface al2 {
    /** The ad's metadata. */
    Bundle O() throws RemoteException;
}
