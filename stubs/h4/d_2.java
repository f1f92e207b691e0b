// Stand-in for the ad SDK: native ad loader: a blank unit id fails, any other gives an ad,
// answered on the main looper. Not the real SDK.
package h4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import l5.fk;
import l5.ln;
import l5.mn;

public final class d_2 {
    private final mn state;

    public d_2(Context context, ln loader, fk converter) {
        state = loader.loader;
    }

    public void a(e_2 request) {
        String adUnitId = state.adUnitId;
        b_2 listener = state.adListener == null ? null : state.adListener.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.c(new k_2("Ad unit id is blank."));
                return;
            }
            u4.b_2 ad = new u4.b_2(adUnitId, listener);
            if (state.nativeListener != null) state.nativeListener.listener.a(ad);
            if (listener != null) listener.e();
        });
    }
}
