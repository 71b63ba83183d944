// Stand-in for the ad SDK's client that makes native-ad loader builders (ad services are not rebuilt here).
package unnamed;

import android.content.Context;

public class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();

    public final ClientApi clientApi = new ClientApi();

    public static class ClientApi {
        public AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapters) {
            return new AdLoaderBuilder(adUnitId);
        }
    }
}
