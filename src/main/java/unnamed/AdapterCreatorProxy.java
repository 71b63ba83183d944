/*
 * Client-side binder proxy for the remote adapter-creator interface. Each method writes the given
 * class name into a request parcel, sends it under its own transaction code (1, 2 or 3), reads one
 * value from the reply, and recycles the reply before returning. The two creating methods turn the
 * returned binder into an interface object for the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdapterCreatorProxy extends RemoteBinderProxy implements AdapterCreatorInterface {
	public AdapterCreatorProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
	}

	@Override
	public final boolean isAdapterAvailable(String className) throws RemoteException {
		Parcel request = obtainRequest();
		request.writeString(className);
		// Code 2 selects the availability query, and the reply carries a single boolean.
		Parcel reply = transactAndRead(2, request);
		boolean available = ParcelHelper.readBoolean(reply);
		reply.recycle();
		return available;
	}

	@Override
	public final AdLoaderInterface createAdapter(String className) throws RemoteException {
		Parcel request = obtainRequest();
		request.writeString(className);
		Parcel reply = transactAndRead(3, request);
		AdLoaderInterface adLoader = AdLoaderInterfaceStub.asInterface(reply.readStrongBinder());
		reply.recycle();
		return adLoader;
	}

	@Override
	public final MediationAdapter createMediationAdapter(String className) throws RemoteException {
		Parcel request = obtainRequest();
		request.writeString(className);
		Parcel reply = transactAndRead(1, request);
		IBinder binder = reply.readStrongBinder();
		MediationAdapter adapter = null;
		if (binder == null) {
			adapter = null;
		} else {
			// A binder from the same process yields its local implementation directly. Any other
			// binder is wrapped in a MediationAdapterProxy. A null binder is returned as null.
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
			if (localInterface instanceof MediationAdapter) {
				adapter = (MediationAdapter) localInterface;
			} else {
				adapter = new MediationAdapterProxy(binder);
			}
		}
		reply.recycle();
		return adapter;
	}
}
