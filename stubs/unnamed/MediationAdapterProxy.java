// Stand-in for the ad SDK's proxy of a mediation adapter in another process: there is no remote adapter service, so it only holds the binder (ad services are not rebuilt here).
package unnamed;

import android.os.IBinder;

public class MediationAdapterProxy extends RemoteBinderProxy {
    public MediationAdapterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }
}
