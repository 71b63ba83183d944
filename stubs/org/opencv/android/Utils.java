// Stand-in for OpenCV's Android bitmap bridge (org.opencv.android.Utils), which no registry serves
// for the JVM: Bitmap <-> Mat with the same conversions as OpenCV's own.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /**
     * Any bitmap becomes a CV_8UC4 Mat of its size in RGBA byte order.
     */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        // The bitmap's config is not checked, in either method; OpenCV's own accepts only
        // ARGB_8888 and RGB_565 and throws otherwise.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] bytes = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            bytes[4 * i] = (byte) (p >> 16);
            bytes[4 * i + 1] = (byte) (p >> 8);
            bytes[4 * i + 2] = (byte) p;
            bytes[4 * i + 3] = (byte) (p >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, bytes);
    }

    /**
     * Writes a CV_8UC1 (gray), CV_8UC3 (RGB) or CV_8UC4 (RGBA) Mat into a bitmap of the same size;
     * anything else throws.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int type = mat.type();
        if (mat.dims() != 2 || mat.rows() != height || mat.cols() != width) {
            throw new CvException("matToBitmap: Mat " + mat.cols() + "x" + mat.rows() + " does not fit bitmap " + width + "x" + height);
        }
        if (type != CvType.CV_8UC1 && type != CvType.CV_8UC3 && type != CvType.CV_8UC4) {
            throw new CvException("matToBitmap: unsupported Mat type " + CvType.typeToString(type));
        }
        int channels = mat.channels();
        byte[] bytes = new byte[width * height * channels];
        mat.get(0, 0, bytes);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * channels;
            int r = bytes[o] & 0xff;
            int g = channels == 1 ? r : bytes[o + 1] & 0xff;
            int b = channels == 1 ? r : bytes[o + 2] & 0xff;
            int a = channels == 4 ? bytes[o + 3] & 0xff : 0xff;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
