// Stand-in for the ad SDK's unified native ad and its loaded listener (ad services are not rebuilt here).
package unnamed;

/**
 * Declares none of the asset getters that the SDK's UnifiedNativeAd has, such as getHeadline and
 * getBody.
 */
public abstract class UnifiedNativeAd extends NativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
