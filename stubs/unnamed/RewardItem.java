// Stand-in for the ad SDK's reward item of a mediation adapter (ad services are not rebuilt here).
package unnamed;

public interface RewardItem {
}
