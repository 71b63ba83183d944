// Stand-in for the ad SDK's call of one VideoListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public final class VideoRewardCall implements RemoteCallback<VideoListener> {
    public final RewardInfo reward;

    public VideoRewardCall(RewardInfo reward) {
        this.reward = reward;
    }

    @Override
    public void onResult(VideoListener listener) throws RemoteException {
        listener.onRewarded(reward);
    }
}
