// Stand-in for the ad SDK's ad size parcel (zzvp) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzvp {
    /** The size of an app-open ad. */
    public static zzvp y() {
        return new zzvp();
    }
}
