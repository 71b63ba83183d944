// Stand-in for the ad SDK's AppOpenAdLoadCallback type that AdLoaderInterface names (ad services are not rebuilt here).
package unnamed;

public interface AppOpenAdLoadCallback {
}
