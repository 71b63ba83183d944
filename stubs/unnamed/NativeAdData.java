// Stand-in for the ad SDK's native custom-template data (ad services are not rebuilt here).
package unnamed;

public class NativeAdData {
    public final int adChoicesPlacement;

    public NativeAdData(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }
}
