// Stand-in for the ad SDK's image-loaded callback of a native-ad view (ad services are not rebuilt here).
package unnamed;

import android.view.ViewGroup;

public final class AdViewImageCallback {
    public final NativeAdController controller;
    public final NativeAdViewWrapper adViewHolder;
    public final ViewGroup imageParent;

    public AdViewImageCallback(NativeAdController controller, NativeAdViewWrapper adViewHolder, ViewGroup imageParent) {
        this.controller = controller;
        this.adViewHolder = adViewHolder;
        this.imageParent = imageParent;
    }
}
