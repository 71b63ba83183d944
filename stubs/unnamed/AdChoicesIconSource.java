// Stand-in for the ad SDK's AdChoices icon source (ad services are not rebuilt here).
package unnamed;

import android.os.RemoteException;

public interface AdChoicesIconSource {
    RemoteObjectWrapper getIcon() throws RemoteException;
}
