// Stand-in for the ad SDK's response-info listener (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvr;

public interface ResponseInfoListener {
    void onResponseInfo(zzvr data) throws RemoteException;
}
