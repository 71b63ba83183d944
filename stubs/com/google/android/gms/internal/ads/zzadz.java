// Stand-in for the ad SDK's native-ad options parcel (zzadz) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

import unnamed.NativeAdOptions;

public class zzadz {
    public final NativeAdOptions options;
    /** The AdChoices corner (0 top left, 1 top right, 2 bottom right, 3 bottom left). */
    public int f = 1;

    public zzadz(NativeAdOptions options) {
        this.options = options;
    }
}
