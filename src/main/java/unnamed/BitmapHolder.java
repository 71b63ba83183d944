/*
 * A single static slot: each write replaces the image that all screens read.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The image handed from one screen to the next (camera or gallery, crop, filter, OCR).
 */
public class BitmapHolder {

    public static Bitmap bitmap;
}
