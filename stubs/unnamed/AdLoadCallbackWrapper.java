// Stand-in for the ad SDK's load listener that hands results to an app-open LoadCallback (ad services are not rebuilt here).
package unnamed;

public class AdLoadCallbackWrapper {
    public final AppOpenAd.LoadCallback callback;

    public AdLoadCallbackWrapper(AppOpenAd.LoadCallback callback) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(AdError error) {
        if (callback != null) {
            callback.onAppOpenAdFailedToLoad(error);
        }
    }
}
