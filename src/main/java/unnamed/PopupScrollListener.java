/*
 * Keeps a popup window aligned with an anchor view while the view tree scrolls. On each scroll
 * change it reads the anchor's visible rectangle on screen and sets the popup window's layout y
 * from the anchor's top or bottom minus a fixed offset. It then applies that layout through the
 * WindowManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View anchorView;
    public final PopupViewProvider popupView;
    public final String placement;
    public final WindowManager.LayoutParams layoutParams;
    public final int offsetY;
    public final WindowManager windowManager;

    public PopupScrollListener(View anchorView, PopupViewProvider popupView, String placement, WindowManager.LayoutParams layoutParams, int offsetY, WindowManager windowManager) {
        this.anchorView = anchorView;
        this.popupView = popupView;
        this.placement = placement;
        this.layoutParams = layoutParams;
        this.offsetY = offsetY;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = new Rect();
        // The update is skipped when the anchor has no visible area or the popup has no window
        // token, because updateViewLayout needs a view that is already attached.
        if (anchorView.getGlobalVisibleRect(rect) && popupView.getView().getWindowToken() != null) {
            // Placements "1" and "2" align the popup to the anchor's bottom, and any other value,
            // including null, uses the top. For example, rect.top 400 with offsetY 120 gives y
            // 280.
            if (!"1".equals(placement) && !"2".equals(placement)) {
                layoutParams.y = rect.top - offsetY;
            } else {
                layoutParams.y = rect.bottom - offsetY;
            }

            windowManager.updateViewLayout(popupView.getView(), layoutParams);
        }

    }
}
