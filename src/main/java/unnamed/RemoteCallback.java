/*
 * Callback that receives a result and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteCallback<T>
{
	void onResult(T result) throws RemoteException;
}
