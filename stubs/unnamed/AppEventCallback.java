// Stand-in for the ad SDK's app-event listener (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface AppEventCallback {
    void onRewarded(RewardInfo reward, String type, String vendor) throws RemoteException;
}
