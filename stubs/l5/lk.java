// Stand-in for the ad SDK: the orientation of an app-open ad (ignored). Not the real SDK.
package l5;

public final class lk {
    public lk(int orientation) {
    }
}
