// Stand-in for the ad SDK's mediation adapter interface (ad services are not rebuilt here).
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzajf;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzvi;
import com.google.android.gms.internal.ads.zzvp;

import java.util.List;

/**
 * Declares the remote calls a mediation adapter answers: initialising, loading banner,
 * interstitial, rewarded, app-open and native ads, showing them, pausing, resuming, muting and
 * destroying, and reading its view, video controller, reward, app events, native ad and SDK info;
 * each method declares RemoteException.
 */
public interface MediationAdapter extends IInterface {
    void initialize(RemoteObjectWrapper context, zzvp adSize, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;

    RemoteVideoController getVideoController() throws RemoteException;

    RemoteObjectWrapper getAdView() throws RemoteException;

    boolean isInitialized() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void showInterstitial() throws RemoteException;

    void showVideo() throws RemoteException;

    RewardItem getRewardedItem() throws RemoteException;

    AppEventSource getAppEvents() throws RemoteException;

    NativeAdInterface getNativeAd() throws RemoteException;

    zzapn getSdkInfo() throws RemoteException;

    zzapn getSdkVersionInfo() throws RemoteException;

    void loadBannerAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;

    void loadRewardedAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;

    void loadAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, MediationAdapterListener listener) throws RemoteException;

    void setContext(RemoteObjectWrapper context) throws RemoteException;

    void destroy() throws RemoteException;

    void loadAppOpenAd(RemoteObjectWrapper context, zzvp adSize, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener) throws RemoteException;

    void loadInterstitialAd(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener) throws RemoteException;

    void loadNativeAd(RemoteObjectWrapper context, zzvi adRequest, String adParams, NativeAdSource nativeSource, String adUnitId) throws RemoteException;

    void setAdUnitId(zzvi adRequest, String adUnitId) throws RemoteException;

    void loadNativeAdWithOptions(RemoteObjectWrapper context, zzvi adRequest, String adUnitId, String adParams, MediationAdapterListener listener, zzadz options, List<String> formats) throws RemoteException;

    void setAdContext(RemoteObjectWrapper context) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void initializeAdapters(RemoteObjectWrapper context, AdapterInitCallback callback, List<zzajf> configurations) throws RemoteException;
}
