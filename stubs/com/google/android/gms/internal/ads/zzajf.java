// Stand-in for the ad SDK's adapter configuration parcel (zzajf) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzajf {
}
