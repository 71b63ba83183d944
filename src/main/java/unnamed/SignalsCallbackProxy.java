/*
 * Wraps an IBinder as a SignalsCallback, passing it and the ISignalsCallback descriptor name to
 * RemoteBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class SignalsCallbackProxy extends RemoteBinderProxy implements SignalsCallback {
    public SignalsCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }
}
