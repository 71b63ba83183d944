/*
 * Runs when an AdMob unified native ad arrives and swaps it into ActivityDocListSample, whose
 * nativeAd field holds the one live ad and whose populateAdView fills the inflated view.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talvaria.camerascanner.scanpro.R;
import com.talvaria.camerascanner.scanpro.activity.ActivityDocListSample;

/**
 * The document list's native-ad listener: keeps the loaded ad on the screen (destroying the one
 * before it) and shows it in the screen's ad place.
 */
public class NativeAdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ActivityDocListSample activity;

    public NativeAdLoadedCallback(ActivityDocListSample activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The earlier ad is destroyed before it is replaced, so only the newest keeps its
        // resources.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_admob_small, null);
        activity.populateAdView(unifiedNativeAd, adView);
        // Clearing first leaves exactly one ad view in the placeholder after repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
