// Stand-in for the ad SDK: a built native ad loader. Not the real SDK.
package l5;

public final class ln {
    public final mn loader;

    public ln(mn loader) {
        this.loader = loader;
    }
}
