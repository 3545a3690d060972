// Stand-in for the ad SDK (no network, no real ads): only what Flash calls.
package d.c.b.a.e.a;

import android.os.RemoteException;

import d.c.b.a.c.a;

/** The settings manager that the SDK reaches over a Binder; with no remote side it does nothing. */
public class ul2 {
    public void I4(va creator) throws RemoteException {
    }

    public void A0() throws RemoteException {
    }

    public void s6(String appId, a listener) throws RemoteException {
    }
}
