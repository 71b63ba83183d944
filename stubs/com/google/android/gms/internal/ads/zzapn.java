// Stand-in for the ad SDK's SDK version parcel (zzapn) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzapn {
    public final int first;
    public final int second;
    public final int third;

    public zzapn(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
