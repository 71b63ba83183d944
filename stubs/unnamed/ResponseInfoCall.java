// Stand-in for the ad SDK's call of one ResponseInfoListener method, for ListUtils.callIfSet (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvr;

public final class ResponseInfoCall implements RemoteCallback<ResponseInfoListener> {
    public final zzvr data;

    public ResponseInfoCall(zzvr data) {
        this.data = data;
    }

    @Override
    public void onResult(ResponseInfoListener listener) throws RemoteException {
        listener.onResponseInfo(data);
    }
}
