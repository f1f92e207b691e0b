// Stand-in for the ad SDK: makes an app-open ad manager. Not the real SDK.
package l5;

import android.content.Context;

public final class rk {
    private final String adUnitId;

    public rk(k3.c_2 clientApi, Context context, gk size, String adUnitId, fw adapters, int format) {
        this.adUnitId = adUnitId;
    }

    public pl d(Context context, boolean remote) {
        return new pl(adUnitId);
    }
}
