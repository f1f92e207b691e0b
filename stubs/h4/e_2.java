// Stand-in for the ad SDK: an ad request (no settings). Not the real SDK.
package h4;

import l5.en;

public final class e_2 {
    public final en a = new en();

    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
