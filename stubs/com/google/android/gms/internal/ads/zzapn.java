// Stand-in for the ad SDK's SDK version parcel (zzapn): major, minor and micro version (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzapn {
    public final int major;
    public final int minor;
    public final int micro;

    public zzapn(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }
}
