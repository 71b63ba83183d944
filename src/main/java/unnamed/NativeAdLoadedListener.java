/*
 * Shows a freshly loaded native ad in the scan-document activity. It destroys any ad the activity
 * held and stores the new one. It then inflates the small ad layout, fills it through the
 * activity's populateNativeAdView, and makes it the only child of the placeholder frame.
 */
package unnamed;

import android.widget.FrameLayout;

import com.talvaria.camerascanner.scanpro.R;
import com.talvaria.camerascanner.scanpro.activity.ActivityScanDocument;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ActivityScanDocument activity;

    public NativeAdLoadedListener(ActivityScanDocument activity) {
        this.activity= activity;

    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {


        // Destroyed before the field is overwritten, because after that the old ad can no longer
        // be reached through the activity.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;


        FrameLayout frameLayout =
                (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent, so nothing shows until it is added to the placeholder below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_admob_small, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clears the earlier ad view so only the newest ad is displayed.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);



    }
}
