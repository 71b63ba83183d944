// Stand-in for the ad SDK's response-info listener (ad services are not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zzvr;

public interface AdResponseObserver {
    void onResponseInfo(zzvr data);
}
