// Stand-in for the ad SDK's initialiser (ad services are not rebuilt here): initialising just reports completion.
package unnamed;

import android.content.Context;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, OnInitListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitStatus());
        }
    }
}
