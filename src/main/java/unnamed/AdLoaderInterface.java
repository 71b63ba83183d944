/*
 * Declares a Binder-style remote interface for loading and querying ads, so every method may throw
 * RemoteException and callers must handle a failing remote side. initialize takes a wrapped
 * context, two bundles, a zzvp and an InitializationCallback, and isInitialized and isLoaded query
 * state for a wrapped context. The five format-specific load methods share one argument shape: two
 * strings, a zzvi request, a wrapped context, a result callback and a MediationAdapterListener.
 * They return void, so their outcomes reach the caller only through those callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzvi;
import com.google.android.gms.internal.ads.zzvp;
import com.google.android.gms.internal.ads.zzvu;

public interface AdLoaderInterface extends IInterface {
    zzapn getSdkInfo() throws RemoteException;

    zzapn getSdkVersionInfo() throws RemoteException;

    RemoteVideoController getVideoController() throws RemoteException;

    void initialize(RemoteObjectWrapper context, String str, Bundle bundle, Bundle bundle2, zzvp zzvp, InitializationCallback callback) throws RemoteException;

    boolean isInitialized(RemoteObjectWrapper context) throws RemoteException;

    boolean isLoaded(RemoteObjectWrapper context) throws RemoteException;

    void loadAppOpenAd(String str, String str2, zzvi zzvi, RemoteObjectWrapper context, AppOpenAdLoadCallback callback, MediationAdapterListener listener) throws RemoteException;

    void loadBannerAd(String str, String str2, zzvi zzvi, RemoteObjectWrapper context, AdLoadCallback callback, MediationAdapterListener listener) throws RemoteException;

    void loadInterstitialAd(String str, String str2, zzvi zzvi, RemoteObjectWrapper context, InterstitialAdLoadCallback callback, MediationAdapterListener listener) throws RemoteException;

    /**
     * Only this load method also takes a zzvp, the same type that initialize receives.
     */
    void loadNativeAd(String str, String str2, zzvi zzvi, RemoteObjectWrapper context, NativeAdLoadCallback callback, MediationAdapterListener listener, zzvp zzvp) throws RemoteException;

    /**
     * Uses the same AdLoadCallback type as loadBannerAd, while the interstitial, native and
     * app-open loads each take their own callback type.
     */
    void loadRewardedAd(String str, String str2, zzvi zzvi, RemoteObjectWrapper context, AdLoadCallback callback, MediationAdapterListener listener) throws RemoteException;

    void setUserId(String str) throws RemoteException;

    void applyConfig(zzvu config) throws RemoteException;

    void setLoadListener(AdLoadCallbackWrapper listener) throws RemoteException;

    void loadAd(zzvi request) throws RemoteException;
}
