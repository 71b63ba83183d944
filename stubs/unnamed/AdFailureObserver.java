// Stand-in for the ad SDK's ad show-failure listener (ad services are not rebuilt here).
package unnamed;

import com.google.android.gms.internal.ads.zzvc;

public interface AdFailureObserver {
    void onAdFailedToShow(zzvc error);
}
