// Stand-in for the ad SDK's initialisation-complete listener (ad services are not rebuilt here).
package unnamed;

public interface OnInitListener {
    void onInitializationComplete(InitStatus initializationStatus);
}
