// Stand-in for the ad SDK's native ad's assets, and the asset ids under which its image sits (ad services are not rebuilt here).
package unnamed;

import android.view.View;

public interface NativeAdAssets {
    String[] imageAssetNames = {"1009", "2011", "3010"};

    View getAdChoicesContent();

    Object getAdChoicesInfo();

    ImageLoader getImageLoader();

    RemoteDrawableSource getAdChoicesIcon();

    interface ImageLoader {
        void addListener(AdViewImageCallback callback);
    }
}
