// Stand-in for the ad SDK's native ad implementation, which holds the icon (ad services are not rebuilt here).
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAdImpl extends UnifiedNativeAd {
    public Image icon;

    public static class Image {
        public Drawable drawable;
    }
}
