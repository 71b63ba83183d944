// Stand-in for the ad SDK's AdManager (ad services are not rebuilt here): no ad ever fills, banner
// and native containers stay empty, and an interstitial with nothing to show goes straight on to
// the caller's callback.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AdManager {
    public static final String ADMOB_I1 = "";
    public static final String ADMOB_B1 = "";
    public static final String ADMOB_N1 = "";
    public static final String ADMOB_N2 = "";
    public static final String FACEBOOK_I1 = "";
    public static final String FACEBOOK_B1 = "";
    public static final String FACEBOOK_N1 = "";

    /** Non-zero: ads are switched on (none ever fills). */
    public static int adStatus = 1;
    public static int nativeRequestCount = 0;
    public static int interstitialMode = 0;
    /** The ad configuration the splash fetch would store: app_howShowAd, app_adPlatformSequence, app_alernateAdShow. */
    public static SharedPreferences adPrefs;

    private static AdManager instance;

    public String admobNativeId;
    public String facebookNativeId;
    public ArrayList<String> adPlatforms = new ArrayList<>();

    /** What the ad screens report back to their caller. */
    public static class AdCallback {
        public void onAdClosed() {
        }

        public void onDismissed() {
            onAdClosed();
        }
    }

    public static AdManager getInstance(Context context) {
        adPrefs = context.getApplicationContext().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitialAds(Activity activity, String admobId, String facebookId) {
    }

    /** No interstitial ever loads, so control passes on to the callback at once. */
    public void showInterstitial(Activity activity, AdCallback callback, boolean onBack, int mode) {
        callback.onDismissed();
    }

    public void showBannerAds(View container, String admobId, String facebookId) {
    }

    public void loadBanner(ViewGroup container, String admobId, String facebookId) {
    }

    public void showBanner(ViewGroup container, String admobId, String facebookId) {
    }

    public void loadNativeAd(String platform, ViewGroup container) {
    }

    /** The loading countdown shown before an interstitial: its dialog, and who hears when time runs out. */
    public Dialog dialog;
    public LoadingHost host = new LoadingHost();

    public static class LoadingHost {
        public TimeoutListener listener;
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
