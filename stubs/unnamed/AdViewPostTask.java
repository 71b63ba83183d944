// Stand-in for the ad SDK's post-layout task of a native-ad view: nothing is reported (ad services are not rebuilt here).
package unnamed;

import android.view.ViewGroup;

public final class AdViewPostTask implements Runnable {
    public final NativeAdController controller;
    public final ViewGroup imageParent;

    public AdViewPostTask(NativeAdController controller, ViewGroup imageParent) {
        this.controller = controller;
        this.imageParent = imageParent;
    }

    @Override
    public void run() {
    }
}
