// Stand-in for the ad SDK: callback of an interstitial load. Not the real SDK.
package q4;

public abstract class b_2 {
    /** Loaded: the q4.a_2 ad. */
    public abstract void b(Object ad);

    public abstract void a(h4.k_2 error);
}
