// Stand-in for the ad SDK: the request converter (passes the request on). Not the real SDK.
package l5;

import android.content.Context;

public final class fk {
    public static final fk a = new fk();

    public en a(Context context, en request) {
        return request;
    }
}
