// Stand-in for the circular progress indicator library (not served by any registry): a view that
// draws its progress as an arc.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public double progress;
    public double maxProgress = 100;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(0xFF1565C0);
    }

    public void setProgress(double current, double max) {
        progress = current;
        maxProgress = max;
        invalidate();
    }

    /**
     * Only the arc is drawn here; the library's indicator also draws the progress text in its
     * centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        RectF oval = new RectF(8f, 8f, getWidth() - 8f, getHeight() - 8f);
        canvas.drawArc(oval, -90f, (float) (360 * progress / maxProgress), false, paint);
    }
}
