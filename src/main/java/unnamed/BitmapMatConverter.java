/*
 * Each call allocates a new Mat and lets OpenCV's Utils.bitmapToMat fill it; the caller owns the
 * result.
 */
package unnamed;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * Turns a bitmap into the RGBA OpenCV matrix that DocumentScanner works on.
 */
public class BitmapMatConverter {

    public static Mat toMat(Bitmap bitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        return mat;
    }
}
