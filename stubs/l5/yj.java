// Stand-in for the ad SDK: carries the listener of a native ad load. Not the real SDK.
package l5;

public final class yj {
    public final h4.b_2 listener;

    public yj(h4.b_2 listener) {
        this.listener = listener;
    }
}
