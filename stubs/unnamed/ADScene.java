// Stand-in for the ad SDK's ad scene whose close listener runs when its ad closes (ad services are not rebuilt here).
package unnamed;

public class ADScene {
    public interface CloseListener {
        void onClose();
    }

    public final CloseListener closeListener;

    public ADScene(CloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
