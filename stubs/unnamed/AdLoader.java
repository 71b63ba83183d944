// Stand-in for the ad SDK's native-ad loader (ad services are not rebuilt here): no ad ever fills, and the ad listener is told so.
package unnamed;

import android.content.Context;

public class AdLoader {
    /** The SDK's code for "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public final AdLoaderBuilder loader;

    public AdLoader(Context context, AdLoaderBuilder loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        // Every load at once reports no fill, where the SDK's loader requests an ad and answers
        // later.
        if (loader.adListener != null) {
            loader.adListener.listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
