// Stand-in for the ad SDK's native-ad source of a mediation adapter (ad services are not rebuilt here).
package unnamed;

public interface NativeAdSource {
}
