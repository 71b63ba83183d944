// Stand-in for the ad SDK's call of one InterstitialListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public final class InterstitialClosedCall implements RemoteCallback<InterstitialListener> {
    public static final InterstitialClosedCall INSTANCE = new InterstitialClosedCall();

    @Override
    public void onResult(InterstitialListener listener) throws RemoteException {
        listener.onAdClosed();
    }
}
