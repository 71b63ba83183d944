// Stand-in for the ad SDK's remote drawable of a native ad (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface RemoteDrawableSource {
    RemoteObjectWrapper getDrawable() throws RemoteException;
}
