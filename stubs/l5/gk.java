// Stand-in for the ad SDK: the size of an app-open ad (holds nothing). Not the real SDK.
package l5;

public final class gk {
    private gk() {
    }

    public static gk v() {
        return new gk();
    }
}
