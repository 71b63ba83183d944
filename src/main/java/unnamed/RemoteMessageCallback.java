/*
 * Android binder interface with one call carrying a string message.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteMessageCallback extends IInterface {
    void onMessage(String message) throws RemoteException;
}
