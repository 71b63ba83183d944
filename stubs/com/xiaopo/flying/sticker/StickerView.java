// Stand-in for the sticker library's StickerView (com.xiaopo.flying:sticker, not served by any
// registry): a FrameLayout that draws movable stickers over its children. A touch selects the top
// sticker under it and drags it; the selected sticker shows its icons at its corners. createBitmap
// renders the view, children and stickers, without the selection frame.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableSticker;
import unnamed.StickerIcon;

public class StickerView extends FrameLayout {
    /**
     * The listener here has only two callbacks, both with empty default bodies; the library's
     * OnStickerOperationListener also declares callbacks for click, touch-down, drag finish, zoom
     * finish, flip and double tap, and this view never calls any of those.
     */
    public interface OnStickerOperationListener {
        default void onStickerAdded(DrawableSticker sticker) {
        }

        default void onStickerDeleted(DrawableSticker sticker) {
        }
    }

    public final List<DrawableSticker> stickers = new ArrayList<>();
    public final List<StickerIcon> icons = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix downMatrix = new Matrix();
    public final float[] corners = new float[8];
    public final float[] mapped = new float[8];
    public final PointF mid = new PointF();
    public boolean locked, constrained;
    public OnStickerOperationListener listener;
    public DrawableSticker currentSticker;
    public StickerIcon currentIcon;
    public float downX, downY, oldDistance, oldRotation;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2f);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Places the sticker at the centre, scaled to half of the view, selected. */
    public void addSticker(final DrawableSticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2f;
        sticker.drawMatrix.setScale(scale, scale);
        sticker.drawMatrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        if (currentSticker != null && stickers.remove(currentSticker) && listener != null) {
            listener.onStickerDeleted(currentSticker);
        }
        currentSticker = null;
        invalidate();
    }

    /**
     * Only a horizontal flip without a direction argument; the library's flipCurrentSticker takes
     * a direction for horizontal or vertical flips and reports the flip to its listener.
     */
    public void flipCurrentSticker() {
        if (currentSticker != null) {
            currentSticker.drawMatrix.preScale(-1f, 1f, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
            currentSticker.flipX = !currentSticker.flipX;
            invalidate();
        }
    }

    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker != null && oldDistance > 0) {
            float scale = distance(event) / oldDistance;
            currentSticker.drawMatrix.set(downMatrix);
            currentSticker.drawMatrix.postScale(scale, scale, mid.x, mid.y);
            currentSticker.drawMatrix.postRotate(rotation(event) - oldRotation, mid.x, mid.y);
            invalidate();
        }
    }

    public Bitmap createBitmap() {
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) {
            return;
        }
        currentSticker.fillCorners(corners);
        currentSticker.drawMatrix.mapPoints(mapped, corners);
        canvas.drawLine(mapped[0], mapped[1], mapped[2], mapped[3], borderPaint);
        canvas.drawLine(mapped[0], mapped[1], mapped[4], mapped[5], borderPaint);
        canvas.drawLine(mapped[2], mapped[3], mapped[6], mapped[7], borderPaint);
        canvas.drawLine(mapped[6], mapped[7], mapped[4], mapped[5], borderPaint);
        for (StickerIcon icon : icons) {
            icon.drawAt(canvas, mapped[icon.position * 2], mapped[icon.position * 2 + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        // No ACTION_POINTER_DOWN case, so a second finger never starts zoom and rotation as in the
        // library; zoomAndRotateCurrentSticker runs only when called directly.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = null;
                if (currentSticker != null) {
                    for (StickerIcon icon : icons) {
                        if (icon.isHit(downX, downY)) {
                            currentIcon = icon;
                        }
                    }
                }
                if (currentIcon == null) {
                    currentSticker = null;
                    for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                        if (stickers.get(i).contains(new float[]{downX, downY})) {
                            currentSticker = stickers.get(i);
                        }
                    }
                }
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.drawMatrix);
                    currentSticker.mapPoint(mid, new float[2], new float[2]);
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                }
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                }
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.drawMatrix.set(downMatrix);
                    currentSticker.drawMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        constrainCurrentSticker();
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                }
                return true;
        }
        return true;
    }

    /** Keeps the centre of the selected sticker inside the view. */
    public void constrainCurrentSticker() {
        PointF center = new PointF();
        currentSticker.mapPoint(center, new float[2], new float[2]);
        float dx = Math.max(0, -center.x) - Math.max(0, center.x - getWidth());
        float dy = Math.max(0, -center.y) - Math.max(0, center.y - getHeight());
        currentSticker.drawMatrix.postTranslate(dx, dy);
    }

    public float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - mid.x, event.getY() - mid.y);
    }

    public float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - mid.y, event.getX() - mid.x));
    }
}
