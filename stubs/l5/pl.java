// Stand-in for the ad SDK: app-open ad manager: a blank unit id fails, any other gives an
// ad, answered on the main looper. Not the real SDK.
package l5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class pl {
    private final String adUnitId;
    private jf callback;

    pl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void Z1(lk orientation) throws RemoteException {
    }

    public void Y1(jf callback) throws RemoteException {
        this.callback = callback;
    }

    public void q3(en request) throws RemoteException {
        jf cb = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb == null) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                cb.callback.a(new h4.k_2("Ad unit id is blank."));
            } else {
                cb.callback.b(new j4.a_2());
            }
        });
    }
}
