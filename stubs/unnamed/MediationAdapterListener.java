// Stand-in for the ad SDK's MediationAdapterListener type that AdLoaderInterface names (ad services are not rebuilt here).
package unnamed;

public interface MediationAdapterListener {
}
