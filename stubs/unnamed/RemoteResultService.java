// Stand-in for the ad SDK's remote result service (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface RemoteResultService {
    void sendResult(String result) throws RemoteException;
}
