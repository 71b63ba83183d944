// Stand-in for the sticker library's flip-icon event (com.xiaopo.flying:sticker, not served):
// releasing the icon mirrors the selected sticker left to right.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class FlipIconEvent implements StickerIcon.Event {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
