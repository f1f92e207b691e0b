// Stand-in for the ad SDK (PROJECT.md stand-in 1): what a native ad loader loads: unit id and listeners. Not the real SDK.
package l5;

public class mn {
    public String adUnitId;
    public ny nativeListener;
    public yj adListener;
}
