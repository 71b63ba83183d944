// Stand-in for the ad SDK's adapter initialisation callback (ad services are not rebuilt here).
package unnamed;

public interface AdapterInitCallback {
}
