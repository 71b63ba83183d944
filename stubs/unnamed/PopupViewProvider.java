// Stand-in for the ad SDK's popup view holder (ad services are not rebuilt here).
package unnamed;

import android.view.View;

public interface PopupViewProvider {
    View getView();
}
