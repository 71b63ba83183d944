// Stand-in for the ad SDK's ad response parcel (zzayt) whose b is the response id (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzayt {
    public final String b;

    public zzayt(String b) {
        this.b = b;
    }
}
