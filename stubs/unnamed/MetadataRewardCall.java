// Stand-in for the ad SDK's call of one MetadataListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public final class MetadataRewardCall implements RemoteCallback<MetadataListener> {
    public final RewardInfo reward;
    public final String type;
    public final String vendor;

    public MetadataRewardCall(RewardInfo reward, String type, String vendor) {
        this.reward = reward;
        this.type = type;
        this.vendor = vendor;
    }

    @Override
    public void onResult(MetadataListener listener) throws RemoteException {
        listener.onRewarded(reward, type, vendor);
    }
}
