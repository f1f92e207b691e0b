// Stand-in for the ad SDK: an interstitial ad: a blank unit id fails to load, any other
// loads, answered on the main looper; showing reports shown, then dismissed. Not the real SDK.
package q4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import h4.j_2;

public final class a_2 {
    private j_2 callback;

    public static void a(Context context, String adUnitId, h4.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                loadCallback.a(new h4.k_2("Ad unit id is blank."));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        j_2 cb = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb != null) {
                cb.c();
                cb.a();
            }
        });
    }
}
