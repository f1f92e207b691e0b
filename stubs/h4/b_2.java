// Stand-in for the ad SDK: listener of a native ad load. Not the real SDK.
package h4;

public abstract class b_2 {
    /** The ad loaded. */
    public abstract void e();

    /** The ad was clicked. */
    public abstract void r();

    /** The load failed. */
    public abstract void c(k_2 error);
}
