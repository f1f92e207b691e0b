// Stand-in for the ad SDK: the client API handle (holds nothing). Not the real SDK.
package k3;

public final class c_2 {
}
