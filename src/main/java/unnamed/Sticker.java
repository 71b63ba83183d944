/*
 * Holds the geometry of a sticker whose size comes from subclasses. drawMatrix places it on
 * screen, the flip flags mirror its corner order, and contains hit-tests a touch point against the
 * placed corners. The float arrays and the RectF are scratch buffers reused by every call to
 * mapPoint and contains, so their contents only reflect the latest call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A sticker's geometry: its size, the matrix that places it, its flips and corners, and whether a
 * point lies on it.
 */
public abstract class Sticker {

    public final float[] touchPoints = new float[2];

    /**
     * transformedPoints, imageCorners and rotatedPoints each hold four corners as x/y pairs;
     * matrixValues holds the nine entries of a 3x3 Matrix.
     */
    public final float[] transformedPoints = new float[8];
    public final float[] matrixValues = new float[9];
    public final RectF bounds = new RectF();
    public final Matrix drawMatrix = new Matrix();
    public boolean flipX;
    public boolean flipY;
    public final float[] imageCorners = new float[8];
    public final float[] rotatedPoints = new float[8];

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * Gives the center in the sticker's own, untransformed coordinates: a 200 by 100 sticker gives
     * (100, 50).
     */
    public void getCenter(PointF pointF) {
        pointF.set(((float) getWidth()) * 1.0f * 0.5f, ((float) getHeight()) * 1.0f * 0.5f);
    }

    // Writes the four image corners as x/y pairs, mirrored according to the flip flags.
    public void fillCorners(float[] corners) {
        // Unflipped, the order is top-left, top-right, bottom-left, bottom-right. flipX swaps left
        // and right, so a 200 by 100 sticker gives 200,0 0,0 200,100 0,100. flipY swaps top and
        // bottom in the same way.
        if (this.flipX) {
            if (this.flipY) {
                corners[0] = (float) getWidth();
                corners[1] = (float) getHeight();
                corners[2] = 0.0f;
                corners[3] = (float) getHeight();
                corners[4] = (float) getWidth();
                corners[5] = 0.0f;
                corners[6] = 0.0f;
                corners[7] = 0.0f;
            } else {
                corners[0] = (float) getWidth();
                corners[1] = 0.0f;
                corners[2] = 0.0f;
                corners[3] = 0.0f;
                corners[4] = (float) getWidth();
                corners[5] = (float) getHeight();
                corners[6] = 0.0f;
                corners[7] = (float) getHeight();
            }
        } else if (this.flipY) {
            corners[0] = 0.0f;
            corners[1] = (float) getHeight();
            corners[2] = (float) getWidth();
            corners[3] = (float) getHeight();
            corners[4] = 0.0f;
            corners[5] = 0.0f;
            corners[6] = (float) getWidth();
            corners[7] = 0.0f;
        } else {
            corners[0] = 0.0f;
            corners[1] = 0.0f;
            corners[2] = (float) getWidth();
            corners[3] = 0.0f;
            corners[4] = 0.0f;
            corners[5] = (float) getHeight();
            corners[6] = (float) getWidth();
            corners[7] = (float) getHeight();
        }
    }

    /**
     * pointF serves as both scratch and result: its incoming value is replaced by the local
     * center, which drawMatrix then maps to screen coordinates. source and destination each need
     * at least two floats.
     */
    public void mapPoint(PointF pointF, float[] destination, float[] source) {
        getCenter(pointF);
        source[0] = pointF.x;
        source[1] = pointF.y;
        this.drawMatrix.mapPoints(destination, source);
        pointF.set(destination[0], destination[1]);
    }

    public float getMatrixValue(Matrix matrix, int i) {
        // Android's Matrix stores its values row by row, so index 0 is the x scale and index 1 the
        // x skew.
        matrix.getValues(this.matrixValues);
        return this.matrixValues[i];
    }

    // Returns whether the point lies inside the transformed image bounds once the matrix rotation is undone.
    public boolean contains(float[] point) {
        Matrix matrix = new Matrix();
        // For a rotation θ with scale s, index 0 holds s·cosθ and index 1 holds −s·sinθ. atan2
        // therefore gives −θ, and this matrix rotates by −θ, undoing the sticker's turn. At 30°,
        // the values 0.866s and −0.5s give atan2 = −30°, and the matrix rotates by −30°.
        matrix.setRotate(-((float) Math.toDegrees(-Math.atan2(getMatrixValue(this.drawMatrix, 1), getMatrixValue(this.drawMatrix, 0)))));
        fillCorners(this.imageCorners);
        this.drawMatrix.mapPoints(this.rotatedPoints, this.imageCorners);
        // The mapped corners and the touch point go through the same un-rotation, so the test
        // below compares them in one axis-aligned frame.
        matrix.mapPoints(this.transformedPoints, this.rotatedPoints);
        matrix.mapPoints(this.touchPoints, point);
        RectF rectF = this.bounds;
        float[] points = this.transformedPoints;
        // Starting the box at +infinity/−infinity lets the first corner set all four edges.
        rectF.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        int i = 1;
        while (true) {
            int length = points.length;
            if (i < length) {
                // i steps through 1, 3, 5 and 7, reading one x/y pair each time. Each coordinate
                // is rounded to one decimal before it widens the box, so 12.34 becomes 12.3.
                float x = ((float) Math.round(points[i - 1] * 10.0f)) / 10.0f;
                float y = ((float) Math.round(points[i] * 10.0f)) / 10.0f;
                rectF.left = x < rectF.left ? x : rectF.left;
                float top = rectF.top;
                if (y < rectF.top) {
                    top = y;
                }
                rectF.top = top;
                float right = rectF.right;
                if (x > rectF.right) {
                    right = x;
                }
                rectF.right = right;
                float bottom = rectF.bottom;
                if (y > rectF.bottom) {
                    bottom = y;
                }
                rectF.bottom = bottom;
                i += 2;
            } else {
                rectF.sort();
                // RectF.contains counts the left and top edges but not the right and bottom ones,
                // and it is false for an empty box.
                return this.bounds.contains(this.touchPoints[0], this.touchPoints[1]);
            }
        }
    }
}
