// Stand-in for the ad SDK's ad loader service (ad services are not rebuilt here): its loader never finds an ad and tells the load listener so.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzvi;
import com.google.android.gms.internal.ads.zzvp;
import com.google.android.gms.internal.ads.zzvu;

public class AdLoaderHelper {
    public static final AdLoaderHelper instance = new AdLoaderHelper();

    public final LoaderFactory loaderFactory = new LoaderFactory();

    public static class LoaderFactory {
        public AdLoaderInterface createLoader(Context context, zzvp adSize, String adUnitId, AdapterCreator adapters) {
            return new NoFillLoader();
        }
    }

    static class NoFillLoader implements AdLoaderInterface {
        AdLoadCallbackWrapper listener;

        @Override public void applyConfig(zzvu config) {
        }

        @Override public void setLoadListener(AdLoadCallbackWrapper listener) {
            this.listener = listener;
        }

        /**
         * Each load reports no fill synchronously, with no request made.
         */
        @Override public void loadAd(zzvi request) {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdError(AdLoader.ERROR_CODE_NO_FILL, "No fill."));
            }
        }

        @Override public zzapn getSdkInfo() { return null; }
        @Override public zzapn getSdkVersionInfo() { return null; }
        @Override public RemoteVideoController getVideoController() { return null; }
        @Override public void initialize(RemoteObjectWrapper c, String s, Bundle b, Bundle b2, zzvp z, InitializationCallback cb) { }
        @Override public boolean isInitialized(RemoteObjectWrapper c) { return false; }
        @Override public boolean isLoaded(RemoteObjectWrapper c) { return false; }
        @Override public void loadAppOpenAd(String s, String s2, zzvi z, RemoteObjectWrapper c, AppOpenAdLoadCallback cb, MediationAdapterListener l) { }
        @Override public void loadBannerAd(String s, String s2, zzvi z, RemoteObjectWrapper c, AdLoadCallback cb, MediationAdapterListener l) { }
        @Override public void loadInterstitialAd(String s, String s2, zzvi z, RemoteObjectWrapper c, InterstitialAdLoadCallback cb, MediationAdapterListener l) { }
        @Override public void loadNativeAd(String s, String s2, zzvi z, RemoteObjectWrapper c, NativeAdLoadCallback cb, MediationAdapterListener l, zzvp p) { }
        @Override public void loadRewardedAd(String s, String s2, zzvi z, RemoteObjectWrapper c, AdLoadCallback cb, MediationAdapterListener l) { }
        @Override public void setUserId(String s) { }
        @Override public IBinder asBinder() { return null; }
    }
}
