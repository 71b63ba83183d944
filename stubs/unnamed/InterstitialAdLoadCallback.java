// Stand-in for the ad SDK's InterstitialAdLoadCallback type that AdLoaderInterface names (ad services are not rebuilt here).
package unnamed;

public interface InterstitialAdLoadCallback {
}
