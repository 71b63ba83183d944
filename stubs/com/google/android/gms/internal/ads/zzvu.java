// Stand-in for the ad SDK's app-open orientation parcel (zzvu) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzvu {
    public final int orientation;

    public zzvu(int orientation) {
        this.orientation = orientation;
    }
}
