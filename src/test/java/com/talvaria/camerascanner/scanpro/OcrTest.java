/*
 * Runs the text-recognition flow under Robolectric, from the OCR screen through capture, crop and
 * the grayscale filter, and checks the text shown on the detected-text screen. photo draws a
 * synthetic page and scan drives the whole flow with it, using FlowHelpers to capture, save and
 * wait. Further tests cover the copy button and starting from a saved file, which opens the crop
 * screen first.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;


import com.labters.documentscanner.ActivityCrop;
import com.talvaria.camerascanner.scanpro.activity.ActivityDetectedText;
import com.talvaria.camerascanner.scanpro.activity.ActivityImageFilter;
import com.talvaria.camerascanner.scanpro.activity.ActivityOCR;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.BitmapHolder;

/** Issue 10: text recognition (ActivityOCR, Tesseract behind the recogniser) and the detected-text screen. */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    /**
     * FlowHelpers.host runs before every test, so each flow starts from the same shared setup.
     */
    @Before
    public void host() {
        FlowHelpers.host();
    }

    /** A photo of a white page on a dark desk, with lines of large black words. */
    static Bitmap photo(String... lines) {
        // The page is a white rectangle inset 60 px on a 1000 x 700 dark background. Text
        // baselines start at y 260 and step by 140, so two lines sit at 260 and 400, both inside
        // the page.
        Bitmap bitmap = Bitmap.createBitmap(1000, 700, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(60, 50, 40));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(60, 60, 940, 640, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(80);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 120, 260 + 140 * i, paint);
        }
        return bitmap;
    }

    /** Camera -> crop -> filter (OCR mode) -> recognition; returns the text the detected-text screen shows. */
    static String scan(String... lines) throws Exception {
        ActivityOCR ocr = Robolectric.buildActivity(ActivityOCR.class).setup().get();
        ocr.findViewById(R.id.aocr_img_Camera).performClick();
        ActivityImageFilter filter = FlowHelpers.capture(ocr, photo(lines), false);
        // In OCR mode the filter screen preselects the Grayscale filter at index 1.
        assertTrue(filter.filterItems.get(1).isSelectedFilter);
        assertEquals("Grayscale", filter.filterItems.get(1).name);
        // Recognition runs asynchronously, so the test polls until the OCR screen starts its next
        // activity, and by then the progress dialog must be closed.
        FlowHelpers.waitFor(() -> shadowOf(ocr).peekNextStartedActivity() != null);
        assertFalse(ocr.progressDialog.isShowing());
        // The detected-text screen is built from the intent the OCR screen actually started, so
        // the text travels through the real extras.
        ActivityDetectedText shown = Robolectric.buildActivity(ActivityDetectedText.class, shadowOf(ocr).getNextStartedActivity()).setup().get();
        return shown.detectedTextView.getText().toString();
    }

    @Test
    public void scannedPageShowsItsWordsLineByLine() throws Exception {
        // Each recognised line is followed by a space and a newline.
        assertEquals("HELLO WORLD \nSCAN THIS PAGE \n", scan("HELLO WORLD", "SCAN THIS PAGE"));
    }

    @Test
    public void pageWithoutTextSaysSo() throws Exception {
        // With no lines drawn, the screen shows a fixed message in place of recognised text.
        assertEquals("No text Found in Image", scan());
    }

    @Test
    public void copyPutsTheWholeTextOnTheClipboard() {
        Intent intent = new Intent().putExtra(AppUtils.KEY_DETECTED_TEXT, "HELLO WORLD \nSCAN THIS PAGE \n");
        ActivityDetectedText screen = Robolectric.buildActivity(ActivityDetectedText.class, intent).setup().get();
        screen.findViewById(R.id.adt_btn_CopyText).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO WORLD \nSCAN THIS PAGE \n", clipboard.getText().toString());
        assertEquals("Information copied to clipboard...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileFromTheImageListStartsAtTheCropStep() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.jpg");
        FlowHelpers.save(photo("HELLO"), file);
        // These extras mark a file picked from the image list, and the screen then goes straight
        // to cropping without asking for the camera.
        Intent intent = new Intent().putExtra("isFromMenu", true).putExtra("FilePath", file.getAbsolutePath());
        ActivityOCR ocr = Robolectric.buildActivity(ActivityOCR.class, intent).setup().get();
        IntentForResult crop = shadowOf(ocr).getNextStartedActivityForResult();
        assertEquals(ActivityCrop.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is started for a result with the OCR screen's own request code, and the
        // full 1000 x 700 image is placed in BitmapHolder for it.
        assertEquals(ocr.cropRequestCode, crop.requestCode);
        assertEquals(1000, BitmapHolder.bitmap.getWidth());
        assertEquals(700, BitmapHolder.bitmap.getHeight());
    }
}
