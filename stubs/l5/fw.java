// Stand-in for the ad SDK (PROJECT.md stand-in 1): the mediation adapter factory (holds nothing). Not the real SDK.
package l5;

public final class fw {
}
