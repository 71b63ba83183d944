// Stand-in for the ad SDK's full-screen ad callback (ad services are not rebuilt here).
package unnamed;

public class FullScreenContentCallback {
    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdShown() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
