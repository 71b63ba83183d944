// Stand-in for the ad SDK's NativeAdLoadCallback type that AdLoaderInterface names (ad services are not rebuilt here).
package unnamed;

public interface NativeAdLoadCallback {
}
