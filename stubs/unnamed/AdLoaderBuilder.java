// Stand-in for the ad SDK's native-ad loader builder: it keeps what it is given (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadz;

public class AdLoaderBuilder {
    public final String adUnitId;
    public NativeAdLoadedListenerAdapter nativeAdListener;
    public zzadz nativeAdOptions;
    public AdListenerAdapter adListener;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setUnifiedNativeAdListener(NativeAdLoadedListenerAdapter listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setNativeAdOptions(zzadz options) throws RemoteException {
        nativeAdOptions = options;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilder buildAdLoader() throws RemoteException {
        return this;
    }
}
