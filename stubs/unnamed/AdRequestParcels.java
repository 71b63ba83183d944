// Stand-in for the ad SDK's request-to-parcel conversion (ad services are not rebuilt here).
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzvi;

public class AdRequestParcels {
    public static zzvi create(Context context, AdRequest request) {
        return new zzvi(request);
    }
}
