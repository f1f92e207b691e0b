// Stand-in for the ad SDK: an app-open ad; showing reports shown, then dismissed, on the
// main looper. Not the real SDK.
package j4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import h4.j_2;

public final class a_2 {
    private j_2 callback;

    public void a(j_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        j_2 cb = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb != null) {
                cb.c();
                cb.a();
            }
        });
    }

    /** Callback of an app-open load. */
    public abstract static class a_3 {
        /** Loaded: the j4.a_2 ad. */
        public abstract void b(Object ad);

        public abstract void a(h4.k_2 error);
    }
}
