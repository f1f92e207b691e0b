// Stand-in for the ad SDK: the mediation adapter factory (holds nothing). Not the real SDK.
package l5;

public final class fw {
}
