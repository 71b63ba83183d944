// Stand-in for the ad SDK's ad-loaded listener (ad services are not rebuilt here).
package unnamed;

public interface AdLoadedObserver {
    void onAdLoaded();
}
