// Stand-in for the sticker library's zoom-icon event (com.xiaopo.flying:sticker, not served):
// dragging the icon scales and rotates the selected sticker about its centre.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class ZoomIconEvent implements StickerIcon.Event {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    /**
     * Empty here, whereas the library's zoom event tells the sticker operation listener that
     * zooming finished.
     */
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
    }
}
