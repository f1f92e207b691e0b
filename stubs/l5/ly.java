// Stand-in for the ad SDK: a native ad's image. Not the real SDK.
package l5;

import android.graphics.drawable.Drawable;

public final class ly {
    public final Drawable b;

    public ly(Drawable b) {
        this.b = b;
    }
}
