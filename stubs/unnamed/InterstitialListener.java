// Stand-in for the ad SDK's interstitial listener (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvc;

public interface InterstitialListener {
    void onAdClosed() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdFailedToShow(zzvc error) throws RemoteException;

    void onAdFailedToShowWithCode(int errorCode) throws RemoteException;

    void onRewarded(RewardInfo reward) throws RemoteException;
}
