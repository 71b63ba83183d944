// Stand-in for the ad SDK's wrapper that hands a loaded native ad to its listener (ad services are not rebuilt here).
package unnamed;

public class NativeAdLoadedListenerAdapter {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdLoadedListenerAdapter(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
