package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback2 extends IInterface {
    void onMessage(String message) throws RemoteException;
}
