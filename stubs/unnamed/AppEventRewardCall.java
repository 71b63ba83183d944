// Stand-in for the ad SDK's call of one AppEventCallback method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public final class AppEventRewardCall implements RemoteCallback<AppEventCallback> {
    public final RewardInfo reward;
    public final String type;
    public final String vendor;

    public AppEventRewardCall(RewardInfo reward, String type, String vendor) {
        this.reward = reward;
        this.type = type;
        this.vendor = vendor;
    }

    @Override
    public void onResult(AppEventCallback listener) throws RemoteException {
        listener.onRewarded(reward, type, vendor);
    }
}
