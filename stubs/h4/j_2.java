// Stand-in for the ad SDK: callback of a full-screen ad's showing. Not the real SDK.
package h4;

public abstract class j_2 {
    /** Dismissed. */
    public abstract void a();

    /** Failed to show. */
    public abstract void b(a_2 error);

    /** Shown. */
    public abstract void c();
}
