/*
 * Robolectric tests of ActivityImageFilter that check its output against pixel values computed
 * independently, by arithmetic or by OpenCV. photo() draws a known page; open() hands it in
 * through the static sourceBitmap, as the scan flows do, and waits for the background thumbnail
 * and default-filter work. choose() lays out the filter list so a row can be clicked, waits for
 * filtering and checks the row is selected. Other tests cover brightness and contrast written into
 * the saved file, saving through the media store, the leave dialog, and the OpenCV Bitmap/Mat
 * conversion rules the filters depend on.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.activity.ActivityImageFilter;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BitmapHolder;
import unnamed.UriUtils;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {

    /**
     * As gray, PAPER is 0.299·200 + 0.587·180 + 0.114·160 ≈ 183.7, so 184, and INK is 30; these
     * are the two levels the filters work on.
     */
    static final int PAPER = Color.rgb(200, 180, 160), INK = Color.rgb(30, 30, 30);

    @Before
    public void mediaStore() {
        FlowHelpers.host();
    }

    /** Paper (gray 184) with 4 px ink strokes (gray 30) and a 24 px ink square at (80..103, 40..63). */
    static Bitmap photo() {
        // Vertical stroke x 20..23, y 10..109; horizontal stroke y 20..23, x 30..69; so (21, 50)
        // lies on ink, (5, 5) on paper and (91, 51) inside the square.
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PAPER);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                boolean stroke = (x >= 20 && x < 24 && y >= 10 && y < 110) || (y >= 20 && y < 24 && x >= 30 && x < 70);
                if (stroke || (x >= 80 && x < 104 && y >= 40 && y < 64)) {
                    bitmap.setPixel(x, y, INK);
                }
            }
        }
        return bitmap;
    }

    /** Starts the screen the way the scan flows do, and waits for the thumbnails and default filter. */
    static ActivityImageFilter open(boolean ocr) throws InterruptedException {
        // The screen reads the static sourceBitmap when it is created, so it must be set before
        // building; it stays shared across tests, and each open() replaces it.
        ActivityImageFilter.sourceBitmap = photo();
        // "isOCR" changes the filter order and which filter is preselected, as
        // ocrModePreselectsGrayscale shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageFilter.class).putExtra("isOCR", ocr);
        ActivityImageFilter activity = Robolectric.buildActivity(ActivityImageFilter.class, intent).setup().get();
        FlowHelpers.waitFor(() -> activity.filterAdapter != null && !activity.progressDialog.isShowing());
        return activity;
    }

    static Bitmap shown(ActivityImageFilter activity) {
        return ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
    }

    static void choose(ActivityImageFilter activity, int position) throws InterruptedException {
        // Robolectric lays nothing out on its own, so the list is measured at 480 wide and at most
        // 200 high to create view holders for the scrolled-to row.
        RecyclerView list = activity.filterList;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        FlowHelpers.waitFor(() -> !activity.progressDialog.isShowing());
        // Laid out again after filtering so the rebound row reflects the new selection before
        // isSelected is read.
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.isSelected());
    }

    /**
     * Alpha must be exactly opaque, while each colour channel may differ by up to 4 to absorb
     * rounding and JPEG loss; the hex message shows both colours.
     */
    static void assertRgb(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(message, 255, Color.alpha(actual));
        assertEquals(message, Color.red(expected), Color.red(actual), 4);
        assertEquals(message, Color.green(expected), Color.green(actual), 4);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 4);
    }

    /**
     * Joins the filter names in list order, marking the selected one with "*".
     */
    static String names(ActivityImageFilter activity) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < activity.filterItems.size(); i++) {
            names.append(activity.filterItems.get(i).name).append(activity.filterItems.get(i).isSelectedFilter ? "*" : "").append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void filtersShowTheirOpenCvResults() throws Exception {
        ActivityImageFilter activity = open(false);
        assertEquals("None Auto* Clear Grayscale B&W1 B&W2 B&W3 B&W4 B&W5 B&W6 B&W7", names(activity));
        assertEquals(11, activity.filterList.getAdapter().getItemCount());
        // Thumbnails are made 120 px wide from the 160 px source.
        assertEquals(120, activity.filterItems.get(3).thumb.getWidth());
        // Auto (preselected): gray levels 30..183 stretched to 0..255 on each colour channel
        assertRgb(Color.rgb(255, 250, 217), shown(activity).getPixel(5, 5));
        // Ink at gray 30, the bottom of the range, maps to 0 on every channel.
        assertRgb(Color.BLACK, shown(activity).getPixel(21, 50));

        choose(activity, 2); // Clear: paper divided by its own background estimate
        assertRgb(Color.WHITE, shown(activity).getPixel(5, 5));
        // Ink divided by the paper background: 30·255/184 ≈ 42.
        assertRgb(Color.rgb(42, 42, 42), shown(activity).getPixel(21, 50));
        choose(activity, 3); // Grayscale
        assertRgb(Color.rgb(184, 184, 184), shown(activity).getPixel(5, 5));
        assertRgb(Color.rgb(30, 30, 30), shown(activity).getPixel(21, 50));
        choose(activity, 0); // None
        // None shows the source bitmap object itself, not a filtered copy.
        assertSame(ActivityImageFilter.sourceBitmap, shown(activity));

        // Each pair is a list position and a signed block size: positive means THRESH_BINARY,
        // negative means THRESH_BINARY_INV with the absolute size, always with constant 10.
        int[][] thresholds = {{4, 9}, {5, 19}, {6, 29}, {7, 39}, {8, 99}, {9, -29}, {10, -79}};
        for (int[] t : thresholds) {
            choose(activity, t[0]);
            // The expected image is recomputed from the same source with adaptiveThreshold and
            // compared exactly on every third pixel.
            Mat gray = new Mat();
            Utils.bitmapToMat(ActivityImageFilter.sourceBitmap, gray);
            Imgproc.cvtColor(gray, gray, Imgproc.COLOR_RGBA2GRAY);
            Imgproc.adaptiveThreshold(gray, gray, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C,
                    t[1] > 0 ? Imgproc.THRESH_BINARY : Imgproc.THRESH_BINARY_INV, Math.abs(t[1]), 10);
            Bitmap shown = shown(activity);
            for (int y = 0; y < 120; y += 3) {
                for (int x = 0; x < 160; x += 3) {
                    int v = (int) gray.get(y, x)[0];
                    assertEquals("B&W " + t[1] + " at " + x + "," + y, Color.rgb(v, v, v), shown.getPixel(x, y));
                }
            }
            // thin strokes are ink and paper is paper; inside the 24 px square only blocks under 24 see no paper
            int paper = t[1] > 0 ? Color.WHITE : Color.BLACK;
            // ~paper | 0xFF000000 flips RGB but keeps alpha opaque: ~WHITE gives 0, so opaque
            // black, and ~BLACK gives 0x00FFFFFF, so opaque white.
            assertEquals(paper, shown.getPixel(5, 5));
            assertEquals(~paper | 0xFF000000, shown.getPixel(21, 50));
            // At (91, 51) the square's edges are 11 or 12 px away; with block 19 the window x
            // 82..100 is all ink, the mean 30 minus 10 gives 20, and 30 > 20 reads as paper, while
            // block 29 reaches paper, raising the mean and turning the pixel to ink.
            assertEquals(Math.abs(t[1]) < 24 ? paper : ~paper | 0xFF000000, shown.getPixel(91, 51));
        }
    }

    @Test
    public void autoOnABlankPageUsesTheFallbackGain() {
        // Loads native OpenCV directly, since applyAutoContrast is called here without starting
        // the screen.
        assertTrue(OpenCVLoader.initDebug());
        Bitmap blank = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A uniform gray-100 page has no spread to stretch; with the fallback, 100·1.9 − 80 = 110
        // on every channel.
        blank.eraseColor(Color.rgb(100, 100, 100));
        // gain 1.9, offset -80
        assertRgb(Color.rgb(110, 110, 110), ActivityImageFilter.applyAutoContrast(blank).getPixel(5, 5));
    }

    @Test
    public void ocrModePreselectsGrayscale() throws Exception {
        ActivityImageFilter activity = open(true);
        // In OCR mode Grayscale moves to position 1 and is preselected, and Auto takes position 3,
        // which is why choose(activity, 3) then gives Auto's colours.
        assertEquals("None Grayscale* Clear Auto B&W1 B&W2 B&W3 B&W4 B&W5 B&W6 B&W7", names(activity));
        assertRgb(Color.rgb(184, 184, 184), shown(activity).getPixel(5, 5));
        choose(activity, 3);
        assertRgb(Color.rgb(255, 250, 217), shown(activity).getPixel(5, 5));
    }

    @Test
    public void brightnessAndContrastAreBakedIntoTheSavedImage() throws Exception {
        ActivityImageFilter activity = open(false);
        // None is chosen first so the saved pixels are the source pixels with only the adjustment
        // applied, which keeps the expected values simple.
        choose(activity, 0);
        View panel = activity.adjustmentLayout;
        // Opening the adjustment panel hides the filter list.
        activity.findViewById(R.id.aif_img_Brightness).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, activity.filterList.getVisibility());

        // a drag: contrast to 50 (gain 0.5), brightness to 170 (offset +20)
        activity.contrastSeekBar.setProgress(50);
        // The handler is invoked directly with fromUser true, as a drag would report, after
        // setProgress has moved the bar.
        activity.onProgressChanged(activity.contrastSeekBar, 50, true);
        activity.brightnessSeekBar.setProgress(170);
        activity.onProgressChanged(activity.brightnessSeekBar, 170, true);
        assertEquals("Brightness: 170", activity.progressText.getText().toString());
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) activity.previewImage.getColorFilter()).getColorMatrix(matrix);
        // In the 4x5 ColorMatrix, entry 0 is the red scale and entry 4 the red offset: contrast 50
        // gives 50/100 = 0.5 and brightness 170 gives 170−150 = +20, so 100 and 150 are the
        // neutral values Reset restores.
        assertEquals(0.5f, matrix.getArray()[0], 1e-6);
        assertEquals(20f, matrix.getArray()[4], 1e-6);

        activity.findViewById(R.id.aif_tv_Reset).performClick();
        assertNull(activity.previewImage.getColorFilter());
        assertEquals(150, activity.brightnessSeekBar.getProgress());
        assertEquals(100, activity.contrastSeekBar.getProgress());

        activity.contrastSeekBar.setProgress(50);
        activity.onProgressChanged(activity.contrastSeekBar, 50, true);
        activity.brightnessSeekBar.setProgress(170);
        activity.onProgressChanged(activity.brightnessSeekBar, 170, true);
        activity.findViewById(R.id.aif_img_Done).performClick(); // first Done only closes the panel
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.aif_img_Done).performClick();
        FlowHelpers.waitFor(activity::isFinishing);

        Bitmap saved = BitmapFactory.decodeFile(UriUtils.getPathFromUri(activity, FlowHelpers.filtered(activity)));
        // Paper (200, 180, 160)·0.5 + 20 = (120, 110, 100), and ink 30·0.5 + 20 = 35, so the saved
        // file carries the adjustment, not just the preview.
        assertRgb(Color.rgb(120, 110, 100), saved.getPixel(5, 5));
        assertRgb(Color.rgb(35, 35, 35), saved.getPixel(91, 51));
    }

    @Test
    public void doneSavesThroughTheMediaStore() throws Exception {
        ActivityImageFilter activity = open(false);
        // Done without a choice saves the preselected Auto result.
        activity.findViewById(R.id.aif_img_Done).performClick();
        FlowHelpers.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri resultUri = FlowHelpers.filtered(activity);
        // The result is a media store content URI, answered by the provider host() registered
        // under "media".
        assertTrue(resultUri.toString(), resultUri.toString().startsWith("content://media/external/images/media/"));
        File file = new File(UriUtils.getPathFromUri(activity, resultUri));
        assertTrue(file.length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The saved image keeps the source's full 160 px width, not the thumbnail's 120.
        assertEquals(160, saved.getWidth());
        assertRgb(Color.rgb(255, 250, 217), saved.getPixel(5, 5)); // the Auto filter shown on screen
        // After saving, BitmapHolder and AppUtils.cachedBitmap refer to the same bitmap object.
        assertSame(BitmapHolder.bitmap, unnamed.AppUtils.cachedBitmap);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void backAndCloseAskBeforeLeaving() throws Exception {
        ActivityImageFilter activity = open(false);
        // Back opens a leave dialog; its Close button only dismisses it and the screen stays open.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dlecws_img_Close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The toolbar back button leads to the same dialog; Discard finishes the screen with
        // RESULT_CANCELED.
        activity.findViewById(R.id.lt_cl_Back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlecws_btn_Discard).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A fresh screen is needed because the first one is finishing; Save in the leave dialog
        // saves the way Done does and returns RESULT_OK.
        ActivityImageFilter second = open(false);
        second.findViewById(R.id.aif_img_Close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlecws_btn_Save).performClick();
        FlowHelpers.waitFor(second::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertNotNull(UriUtils.getPathFromUri(second, FlowHelpers.filtered(second)));
    }

    @Test
    public void bitmapMatConversionRules() {
        // bitmapToMat yields 8-bit 4-channel data in RGBA order, which is why the threshold check
        // can convert with COLOR_RGBA2GRAY.
        assertTrue(OpenCVLoader.initDebug());
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.argb(255, 10, 20, 30));
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        assertEquals(CvType.CV_8UC4, mat.type());
        assertArrayEquals(new double[]{10, 20, 30, 255}, mat.get(0, 0), 0);

        // matToBitmap accepts 1, 3 or 4 channels of the bitmap's size: one gray value fills R, G
        // and B, and alpha comes out opaque.
        Utils.matToBitmap(new Mat(1, 2, CvType.CV_8UC1, new Scalar(77)), bitmap);
        assertEquals(Color.rgb(77, 77, 77), bitmap.getPixel(1, 0));
        Utils.matToBitmap(new Mat(1, 2, CvType.CV_8UC3, new Scalar(1, 2, 3)), bitmap);
        assertEquals(Color.rgb(1, 2, 3), bitmap.getPixel(1, 0));
        Utils.matToBitmap(new Mat(1, 2, CvType.CV_8UC4, new Scalar(4, 5, 6, 255)), bitmap);
        assertEquals(Color.rgb(4, 5, 6), bitmap.getPixel(1, 0));

        // A 2x2 Mat does not fit the 2x1 bitmap, and 16-bit depth is refused; both throw
        // CvException.
        assertThrows(CvException.class, () -> Utils.matToBitmap(new Mat(2, 2, CvType.CV_8UC1), bitmap));
        assertThrows(CvException.class, () -> Utils.matToBitmap(new Mat(1, 2, CvType.CV_16UC1), bitmap));
    }
}
