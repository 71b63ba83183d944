// Stand-in for the ad SDK's adapter-creator interface that its proxy implements (the local AdapterCreator has no adapters) (ad services are not rebuilt here).
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdapterCreatorInterface extends IInterface {
    boolean isAdapterAvailable(String className) throws RemoteException;

    AdLoaderInterface createAdapter(String className) throws RemoteException;

    MediationAdapter createMediationAdapter(String className) throws RemoteException;
}
