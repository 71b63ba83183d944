// Stand-in for the ad SDK's SDK version parcel (zzapn) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzapn {
}
