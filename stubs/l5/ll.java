// Stand-in for the ad SDK: builder of a native ad loader. Not the real SDK.
package l5;

public final class ll extends mn {
    ll(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void h1(ny listener) {
        nativeListener = listener;
    }

    public void n2(yj listener) {
        adListener = listener;
    }

    public void t4(fq options) {
    }

    public ln b() {
        return new ln(this);
    }
}
