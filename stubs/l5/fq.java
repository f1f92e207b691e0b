// Stand-in for the ad SDK: native ad options (ignored). Not the real SDK.
package l5;

public final class fq {
    public fq(int version, boolean returnUrlsForImages, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
