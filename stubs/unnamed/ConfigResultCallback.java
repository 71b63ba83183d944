// Stand-in for the ad SDK's config result callback (ad services are not rebuilt here).
package unnamed;

public interface ConfigResultCallback {
    void onResult(boolean z);
}
