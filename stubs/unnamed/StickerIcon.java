// Stand-in for the sticker library's icon sticker (com.xiaopo.flying:sticker, not served by any
// registry): a handle drawn at one corner of the selected sticker that runs its event when touched.
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class StickerIcon extends DrawableSticker {
    /** Positions: the corner of the sticker's corners array (0 left top, 1 right top, 2 left bottom, 3 right bottom). */
    public final int position;
    public Event iconEvent;
    public float x, y, radius = 30f;

    public interface Event {
        /** Most icons act only when released. */
        default void onActionDown(StickerView view, MotionEvent event) {
        }

        default void onActionMove(StickerView view, MotionEvent event) {
        }

        void onActionUp(StickerView view, MotionEvent event);
    }

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    public void drawAt(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    /**
     * A touch counts only within radius of the centre, while the sticker library's StickerView
     * accepts touches within twice the icon radius.
     */
    public boolean isHit(float px, float py) {
        return (px - x) * (px - x) + (py - y) * (py - y) <= radius * radius;
    }
}
