// Stand-in for the ad SDK's ad metadata listener (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface MetadataListener {
    void onRewarded(RewardInfo reward, String type, String vendor) throws RemoteException;
}
