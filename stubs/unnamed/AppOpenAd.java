// Stand-in for the ad SDK's app-open ad (ad services are not rebuilt here): none ever loads, so none is shown.
package unnamed;

import android.app.Activity;

public abstract class AppOpenAd {
    public abstract void show(Activity activity, FullScreenContentCallback callback);

    public static class LoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(AdError error) {
        }
    }
}
