// Stand-in for the ad SDK's native-ad options parcel (zzadz) (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

import unnamed.NativeAdOptions;

public class zzadz {
    public final NativeAdOptions options;

    public zzadz(NativeAdOptions options) {
        this.options = options;
    }
}
