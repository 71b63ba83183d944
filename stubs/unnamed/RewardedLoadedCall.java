// Stand-in for the ad SDK's call of one RewardedListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public final class RewardedLoadedCall implements RemoteCallback<RewardedListener> {
    public static final RewardedLoadedCall INSTANCE = new RewardedLoadedCall();

    @Override
    public void onResult(RewardedListener listener) throws RemoteException {
        listener.onRewardedAdLoaded();
    }
}
