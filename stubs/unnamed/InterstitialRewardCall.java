// Stand-in for the ad SDK's call of one InterstitialListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public final class InterstitialRewardCall implements RemoteCallback<InterstitialListener> {
    public final RewardInfo reward;

    public InterstitialRewardCall(RewardInfo reward) {
        this.reward = reward;
    }

    @Override
    public void onResult(InterstitialListener listener) throws RemoteException {
        listener.onRewarded(reward);
    }
}
