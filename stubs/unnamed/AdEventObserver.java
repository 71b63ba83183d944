// Stand-in for the ad SDK's ad event listener (ad services are not rebuilt here).
package unnamed;

public interface AdEventObserver {
    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onVideoStarted();

    void onRewardedVideoCompleted();

    void onRewarded(RewardInfo reward, String type, String vendor);
}
