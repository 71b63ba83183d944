// Stand-in for the sticker library's delete-icon event (com.xiaopo.flying:sticker, not served):
// releasing the icon removes the selected sticker.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class DeleteIconEvent implements StickerIcon.Event {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
