/*
 * Collects all strokes into one Path: onTouchEvent extends it and invalidates, onDraw replays the
 * whole path, and clear empties it so hasSignature turns false.
 */
package com.talvaria.camerascanner.scanpro.signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing pad for a hand-written signature. Touch strokes are recorded in one path and drawn in
 * black over a transparent background, so the view's drawing cache holds just the strokes.
 */
public class SignatureView extends View {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Four density-independent pixels, so on a screen with density 2.0 the line is 8 pixels
        // wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public boolean hasSignature() {
        return !path.isEmpty();
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new sub-path, so separate strokes are not joined by a
                // line.
                path.moveTo(event.getX(), event.getY());
                // A tap with no move still leaves a dot.
                path.lineTo(event.getX() + 0.1f, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                return true;
        }
        invalidate();
        // Returning true for every event keeps this view the target of the gesture; without it on
        // ACTION_DOWN, no later moves would be delivered here.
        return true;
    }
}
