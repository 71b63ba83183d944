// Stand-in for the ad SDK's AdLoaderInterface binder stub: a binder of this process gives its local loader; there is no remote loader service (ad services are not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdLoaderInterfaceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdLoader";

    public static AdLoaderInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder from another process gives null here, where an AIDL stub wraps it in a proxy.
        return local instanceof AdLoaderInterface ? (AdLoaderInterface) local : null;
    }
}
