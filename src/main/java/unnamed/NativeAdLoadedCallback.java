package unnamed;

import android.app.Activity;

/**
 * The document list's native-ad listener. Its screen has no ad place, so a loaded ad is only kept
 * (the one before it destroyed).
 */
public class NativeAdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public NativeAd nativeAd;

    public NativeAdLoadedCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = unifiedNativeAd;
    }
}
