// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/** The ad listener; it keeps the ad metadata it was last handed. */
public class hh {
    public Bundle metadata;

    public void R(Bundle metadata) throws RemoteException {
        this.metadata = metadata;
    }
}
