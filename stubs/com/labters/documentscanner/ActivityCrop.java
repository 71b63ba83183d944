// Stand-in for the document-scanner library's crop screen (com.labters.documentscanner.ActivityCrop),
// which no registry serves. It takes BitmapHolder.bitmap, finds the document's corners with
// unnamed.DocumentScanner, lets them be dragged, and on Crop puts the perspective-corrected bitmap
// back into BitmapHolder.bitmap with RESULT_OK; back leaves with RESULT_CANCELED.
package com.labters.documentscanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talvaria.camerascanner.scanpro.R;

import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

import unnamed.BitmapHolder;
import unnamed.DocumentScanner;

public class ActivityCrop extends Activity {
    public DocumentScanner scanner;
    public Bitmap bitmap;
    public CornerView cornerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        scanner = new DocumentScanner();
        bitmap = BitmapHolder.bitmap;
        cornerView = findViewById(R.id.crop_view);
        cornerView.setImage(bitmap, findCorners(bitmap));
        findViewById(R.id.crop_btn_Crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float[] c = cornerView.corners;
                BitmapHolder.bitmap = scanner.correctPerspective(bitmap, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    // The found quad's corners, or the whole picture when no document shape is found.
    public float[] findCorners(Bitmap bmp) {
        float w = bmp.getWidth(), h = bmp.getHeight();
        MatOfPoint2f quad = scanner.findDocumentQuad(bmp);
        if (quad == null) {
            return new float[]{0, 0, w, 0, w, h, 0, h};
        }
        Point[] points = quad.toArray();
        float[] corners = new float[8];
        for (int i = 0; i < 4; i++) {
            corners[2 * i] = (float) Math.min(Math.max(points[i].x, 0), w);
            corners[2 * i + 1] = (float) Math.min(Math.max(points[i].y, 0), h);
        }
        return corners;
    }

    /** Shows the picture fitted to the view, with the quad and a handle on each corner to drag. */
    public static class CornerView extends View {
        public Bitmap image;
        public float[] corners;
        public final Matrix toView = new Matrix();
        public final Matrix toImage = new Matrix();
        public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int dragged = -1;

        public CornerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            linePaint.setColor(Color.rgb(0, 200, 83));
            linePaint.setStrokeWidth(4f);
        }

        public void setImage(Bitmap image, float[] corners) {
            this.image = image;
            this.corners = corners;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (image != null) {
                float scale = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
                toView.setScale(scale, scale);
                toView.postTranslate((w - image.getWidth() * scale) / 2f, (h - image.getHeight() * scale) / 2f);
                toView.invert(toImage);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (image == null) {
                return;
            }
            canvas.drawBitmap(image, toView, null);
            float[] p = corners.clone();
            toView.mapPoints(p);
            linePaint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            path.moveTo(p[0], p[1]);
            for (int i = 2; i < 8; i += 2) {
                path.lineTo(p[i], p[i + 1]);
            }
            path.close();
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < 8; i += 2) {
                canvas.drawCircle(p[i], p[i + 1], 24f, linePaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] touch = {event.getX(), event.getY()};
            toImage.mapPoints(touch);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragged = nearestCorner(touch[0], touch[1]);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged >= 0) {
                corners[2 * dragged] = Math.min(Math.max(touch[0], 0), image.getWidth());
                corners[2 * dragged + 1] = Math.min(Math.max(touch[1], 0), image.getHeight());
                invalidate();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                dragged = -1;
            }
            return true;
        }

        // The corner within reach of the touch (48 view pixels), or -1.
        public int nearestCorner(float x, float y) {
            float reach = toImage.mapRadius(48f);
            int nearest = -1;
            for (int i = 0; i < 4; i++) {
                float d = (float) Math.hypot(corners[2 * i] - x, corners[2 * i + 1] - y);
                if (d <= reach) {
                    reach = d;
                    nearest = i;
                }
            }
            return nearest;
        }
    }
}
