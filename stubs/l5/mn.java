// Stand-in for the ad SDK: what a native ad loader loads: unit id and listeners. Not the real SDK.
package l5;

public class mn {
    public String adUnitId;
    public ny nativeListener;
    public yj adListener;
}
