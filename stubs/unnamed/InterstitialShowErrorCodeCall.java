// Stand-in for the ad SDK's call of one InterstitialListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvc;

public final class InterstitialShowErrorCodeCall implements RemoteCallback<InterstitialListener> {
    public final zzvc error;

    public InterstitialShowErrorCodeCall(zzvc error) {
        this.error = error;
    }

    @Override
    public void onResult(InterstitialListener listener) throws RemoteException {
        listener.onAdFailedToShowWithCode(error.b);
    }
}
