// Stand-in for the ad SDK's proxy of a mediation adapter in another process: there is no remote adapter service, so every call fails with a RemoteException (ad services are not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzajf;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzvi;
import com.google.android.gms.internal.ads.zzvp;
import java.util.List;

public class MediationAdapterProxy extends RemoteBinderProxy implements MediationAdapter {
    public MediationAdapterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    /**
     * The binder given to the constructor is never used for a transaction: each method throws this
     * new RemoteException, where the SDK's proxy would write its arguments into a Parcel and call
     * transact on that binder.
     */
    private static RemoteException unavailable() {
        return new RemoteException("no remote mediation adapter");
    }

    @Override
    public void initialize(RemoteObjectWrapper context, zzvp adSize, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public RemoteVideoController getVideoController() throws RemoteException {
        throw unavailable();
    }

    @Override
    public RemoteObjectWrapper getAdView() throws RemoteException {
        throw unavailable();
    }

    @Override
    public boolean isInitialized() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void pause() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void resume() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void showInterstitial() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void showVideo() throws RemoteException {
        throw unavailable();
    }

    @Override
    public RewardItem getRewardedItem() throws RemoteException {
        throw unavailable();
    }

    @Override
    public AppEventSource getAppEvents() throws RemoteException {
        throw unavailable();
    }

    @Override
    public NativeAdInterface getNativeAd() throws RemoteException {
        throw unavailable();
    }

    @Override
    public zzapn getSdkInfo() throws RemoteException {
        throw unavailable();
    }

    @Override
    public zzapn getSdkVersionInfo() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadBannerAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadRewardedAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setContext(RemoteObjectWrapper context) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void destroy() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadAppOpenAd(RemoteObjectWrapper context, zzvp adSize, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadInterstitialAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadNativeAd(RemoteObjectWrapper context, zzvi adRequest, String adParams, NativeAdSource nativeSource, String adUnitId) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setAdUnitId(zzvi adRequest, String adUnitId) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadNativeAdWithOptions(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener, zzadz options, List<String> formats) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setAdContext(RemoteObjectWrapper context) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setMuted(boolean muted) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void initializeAdapters(RemoteObjectWrapper context, AdapterInitCallback callback, List<zzajf> configurations) throws RemoteException {
        throw unavailable();
    }
}
