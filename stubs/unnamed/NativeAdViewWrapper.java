// Stand-in for the ad SDK's native-ad view holder (ad services are not rebuilt here).
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface NativeAdViewWrapper {
    View getAssetView(String assetId);

    View getAdView();

    FrameLayout getAdChoicesFrame();

    Map<String, WeakReference<View>> getAssetViews();

    void registerViews(Map<String, WeakReference<View>> assetViews, View adChoicesView, boolean clickable);

    RemoteObjectWrapper getScaleTypeWrapper();
}
