// Stand-in for the ad SDK: a native ad whose content is made from its unit id. Not the real SDK.
package u4;

import android.graphics.drawable.ColorDrawable;
import l5.ly;

public final class b_2 {
    private final String adUnitId;
    private final ly icon;
    private final Object media = new Object();
    private h4.b_2 listener;

    public b_2(String adUnitId, h4.b_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        icon = new ly(new ColorDrawable(0xFF000000 | adUnitId.hashCode()));
    }

    /** Destroy: later clicks are no longer reported. */
    public void a() {
        listener = null;
    }

    /** Body. */
    public String b() {
        return "Sponsored by " + adUnitId;
    }

    /** Call to action. */
    public String c() {
        return "Open";
    }

    /** Headline. */
    public String d() {
        return "Ad " + adUnitId;
    }

    /** Icon. */
    public ly e() {
        return icon;
    }

    /** Media content. */
    public Object f() {
        return media;
    }

    /** Reports a click to the listener of the load that made this ad (NativeAdView calls it). */
    public void reportClick() {
        if (listener != null) listener.r();
    }

    /** Receives each loaded native ad. */
    public interface a_3 {
        void a(b_2 ad);
    }
}
