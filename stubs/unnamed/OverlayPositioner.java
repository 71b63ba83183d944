// Stand-in for the ad SDK's overlay positioner (ad services are not rebuilt here).
package unnamed;

import android.view.View;
import android.view.WindowManager;

public interface OverlayPositioner {
    void updatePosition(WindowManager windowManager, View view, OverlayHost host);
}
