// Stand-in for the ad SDK: makes a native ad loader builder. Not the real SDK.
package l5;

import android.content.Context;

public final class sk {
    private final String adUnitId;

    public sk(k3.c_2 clientApi, Context context, String adUnitId, fw adapters) {
        this.adUnitId = adUnitId;
    }

    public ll d(Context context, boolean remote) {
        return new ll(adUnitId);
    }
}
