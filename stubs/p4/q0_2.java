// Stand-in for the ad SDK: its log. Not the real SDK.
package p4;

import android.util.Log;

public final class q0_2 {
    private static final String TAG = "Ads";

    private q0_2() {
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
