// Stand-in for the ad SDK's log (ad services are not rebuilt here).
package unnamed;

import android.util.Log;

public class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
