// Stand-in for the ad SDK's reward of a rewarded ad (ad services are not rebuilt here).
package unnamed;

public class RewardInfo {
}
