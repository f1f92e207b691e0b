// Stand-in for the ad SDK: carries the listener that receives loaded native ads. Not the real SDK.
package l5;

public final class ny {
    public final u4.b_2.a_3 listener;

    public ny(u4.b_2.a_3 listener) {
        this.listener = listener;
    }
}
