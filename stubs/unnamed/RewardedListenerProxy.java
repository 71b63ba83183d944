// Stand-in for the ad SDK's proxy of a rewarded-ad listener in another process (transaction 1: loaded; ChainedAdHandler sends 2 and 3 itself) (ad services are not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public class RewardedListenerProxy extends RemoteBinderProxy implements RewardedListener {
    public RewardedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public void onRewardedAdLoaded() throws RemoteException {
        transact(1, obtainRequest());
    }
}
