// Stand-in for the ad SDK's rewarded-video listener (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface VideoListener {
    void onVideoAdOpened() throws RemoteException;

    void onVideoAdClosed() throws RemoteException;

    void onVideoAdLeftApplication() throws RemoteException;

    void onVideoStarted() throws RemoteException;

    void onVideoAdFailedToLoad(int errorCode) throws RemoteException;

    void onVideoAdLoaded() throws RemoteException;

    void onRewardedVideoCompleted() throws RemoteException;

    void onRewarded(RewardInfo reward) throws RemoteException;
}
