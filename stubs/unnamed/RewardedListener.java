// Stand-in for the ad SDK's rewarded-ad listener (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface RewardedListener {
    void onRewardedAdLoaded() throws RemoteException;
}
