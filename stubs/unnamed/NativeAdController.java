// Stand-in for the ad SDK's native-ad controller (whether an image loads late is the SDK's own rule) (ad services are not rebuilt here).
package unnamed;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzadz;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public abstract class NativeAdController {
    public final MediaConfig mediaConfig;
    public final NativeAdAssets nativeAd;
    public final zzadz adOptions;
    public final Executor executor;
    public final Provider<AdChoicesIconSource> iconProvider;

    public NativeAdController(MediaConfig mediaConfig, NativeAdAssets nativeAd, zzadz adOptions, Executor executor, Provider<AdChoicesIconSource> iconProvider) {
        this.mediaConfig = mediaConfig;
        this.nativeAd = nativeAd;
        this.adOptions = adOptions;
        this.executor = executor;
        this.iconProvider = iconProvider;
    }

    public abstract boolean needsAsyncImage(ViewGroup imageParent);

    /** Puts the AdChoices view in the corner the placement names: 0 top left, 2 bottom right, 3 bottom left, else top right. */
    public static void applyAdChoicesPlacement(RelativeLayout.LayoutParams params, int placement) {
        params.addRule(placement == 2 || placement == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(placement == 0 || placement == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public interface MediaConfig {
        boolean isMediaViewEnabled();

        boolean isCustomMediaEnabled();
    }
}
