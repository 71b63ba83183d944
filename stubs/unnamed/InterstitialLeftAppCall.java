// Stand-in for the ad SDK's call of one InterstitialListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public final class InterstitialLeftAppCall implements RemoteCallback<InterstitialListener> {
    public static final InterstitialLeftAppCall INSTANCE = new InterstitialLeftAppCall();

    @Override
    public void onResult(InterstitialListener listener) throws RemoteException {
        listener.onAdLeftApplication();
    }
}
