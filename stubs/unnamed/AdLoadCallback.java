// Stand-in for the ad SDK's AdLoadCallback type that AdLoaderInterface names (ad services are not rebuilt here).
package unnamed;

public interface AdLoadCallback {
}
