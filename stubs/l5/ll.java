// Stand-in for the ad SDK: builder of a native ad loader. Not the real SDK.
package l5;

import android.os.RemoteException;

public final class ll extends mn {
    ll(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void h1(ny listener) throws RemoteException {
        nativeListener = listener;
    }

    public void n2(yj listener) throws RemoteException {
        adListener = listener;
    }

    public void t4(fq options) throws RemoteException {
    }

    public ln b() throws RemoteException {
        return new ln(this);
    }
}
