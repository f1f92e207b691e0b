// Stand-in for the ad SDK: holds the client API handle. Not the real SDK.
package l5;

public final class vk {
    public static final vk f = new vk();
    public final k3.c_2 b = new k3.c_2();
}
