// Stand-in for the ad SDK's ad click listener base (ad services are not rebuilt here).
package unnamed;

public abstract class AdClickListenerBase {
    public abstract void onAdClicked();
}
