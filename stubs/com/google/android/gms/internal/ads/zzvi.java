// Stand-in for the ad SDK's request parcel (zzvi) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

import unnamed.AdRequest;

public class zzvi {
    public final AdRequest request;

    public zzvi(AdRequest request) {
        this.request = request;
    }
}
