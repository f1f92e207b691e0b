// Stand-in for the ad SDK: carries an app-open load callback. Not the real SDK.
package l5;

public final class jf {
    final j4.a_2.a_3 callback;

    public jf(j4.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
