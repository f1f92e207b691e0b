// Stand-in for the ad SDK: the data of an ad request (no settings). Not the real SDK.
package l5;

public final class en {
}
