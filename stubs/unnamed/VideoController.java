// Stand-in for the ad SDK's video controller of a native ad (ad services are not rebuilt here).
package unnamed;

public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    /**
     * Always false here, unlike the ad SDK, which reports whether the native ad carries video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
