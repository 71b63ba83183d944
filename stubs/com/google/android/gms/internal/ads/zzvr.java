// Stand-in for the ad SDK's response-info parcel (zzvr) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

public class zzvr {
}
