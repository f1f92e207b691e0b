// Stand-in for the ad SDK: a load error. Not the real SDK.
package h4;

public final class k_2 extends a_2 {
    public k_2(String message) {
        super(message);
    }
}
