/*
 * Robolectric tests of the ID card and passport scan screens, run end to end through FlowHelpers:
 * each side or page is captured by camera or gallery, cropped and filtered, then saved as JPEG or
 * PDF through a name dialog. The setup registers the host pieces and empties AppUtils.IMAGE_PATH,
 * so name clashes and file counts depend only on the current test. photo() draws synthetic cards
 * whose colours let assertions tell front from back. size() and pageSizes() turn bitmaps and PDF
 * pages into width x height strings that can be compared directly.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvaria.camerascanner.scanpro.activity.ActivityScanIdCard;
import com.talvaria.camerascanner.scanpro.activity.ActivityScanPassport;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.BitmapHolder;
import unnamed.UriUtils;

@RunWith(RobolectricTestRunner.class)
public class IdCardPassportTest {

    @Before
    public void host() {
        FlowHelpers.host();
        // AppUtils.IMAGE_PATH stays the first test's folder: start each test with no files in it
        File[] saved = new File(AppUtils.IMAGE_PATH).listFiles();
        // listFiles returns null when the folder does not exist yet, which the loop guards
        // against; only the entries directly inside the folder are deleted.
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    /** A photo of a w x h card in the given colour, with a dark line of text, on a dark table. */
    static Bitmap photo(int w, int h, int card) {
        // The canvas is 60 px larger each way, leaving a 30 px dark border around the card:
        // photo(200, 126, …) is 260x186.
        Bitmap bitmap = Bitmap.createBitmap(w + 60, h + 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Paint paint = new Paint();
        paint.setColor(card);
        canvas.drawRect(30, 30, 30 + w, 30 + h, paint);
        paint.setColor(Color.rgb(30, 30, 30));
        // A 4 px dark bar across the middle half of the card; for w=200, h=126 it covers x 80..180
        // and y 93..97.
        canvas.drawRect(30 + w / 4, 30 + h / 2, 30 + 3 * w / 4, 34 + h / 2, paint);
        return bitmap;
    }

    /**
     * URI of the back side's filter result, set by idCardWithBothSides and read by the first test;
     * being static, each call overwrites it.
     */
    static Uri filtered;

    /**
     * The front comes from the camera and the back from the gallery, so one run covers both
     * request kinds that capture() answers; the save row must stay hidden while only the front is
     * present.
     */
    static ActivityScanIdCard idCardWithBothSides() throws Exception {
        ActivityScanIdCard screen = Robolectric.buildActivity(ActivityScanIdCard.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityScanIdCard.class)).setup().get();
        screen.findViewById(R.id.asic_img_FrontPageCamera).performClick();
        FlowHelpers.capture(screen, photo(200, 126, Color.rgb(220, 200, 180)), false);
        assertEquals(View.GONE, screen.findViewById(R.id.asic_ll_save_option).getVisibility());
        screen.findViewById(R.id.asic_img_BackPageGallery).performClick();
        filtered = FlowHelpers.filtered(FlowHelpers.capture(screen, photo(160, 100, Color.rgb(180, 200, 220)), false));
        return screen;
    }

    /**
     * Fails if the view is hidden and throws ClassCastException if its drawable is not a
     * BitmapDrawable.
     */
    static Bitmap shown(Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Fills the name in the most recent dialog, presses the given button and idles, then returns
     * the dialog so the caller can check whether it closed.
     */
    static Dialog save(Activity screen, int option, int button, String name) {
        screen.findViewById(option).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dlsd_edit_Name)).setText(name);
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void idCardSidesByCameraAndGalleryShowAndBringTheSaveRow() throws Exception {
        ActivityScanIdCard screen = idCardWithBothSides();
        // assertSame checks that the views show the very bitmap objects the screen holds, not
        // copies.
        assertSame(screen.frontBitmap, shown(screen, R.id.asic_img_Front));
        assertSame(screen.backBitmap, shown(screen, R.id.asic_img_Back));
        // each side comes back through crop and filter with its own colours; the filter's media entries are gone
        assertTrue(Color.red(screen.frontBitmap.getPixel(5, 5)) > Color.blue(screen.frontBitmap.getPixel(5, 5)));
        assertTrue(Color.blue(screen.backBitmap.getPixel(5, 5)) > Color.red(screen.backBitmap.getPixel(5, 5)));
        assertNull(UriUtils.getPathFromUri(screen, filtered));
        // The save row appears only once both sides are present, unlike after the front alone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.asic_ll_save_option).getVisibility());
    }

    @Test
    public void idCardSavesTwoImagesOrATwoPagePdf() throws Exception {
        ActivityScanIdCard screen = idCardWithBothSides();

        // A name of only whitespace counts as empty: the dialog closes and a toast appears instead
        // of a file.
        Dialog dialog = save(screen, R.id.asic_ll_SaveImage, R.id.dlsd_btn_Save, " ");
        assertFalse(dialog.isShowing());
        assertEquals("Please enter document name", ShadowToast.getTextOfLatestToast());

        // Saving as images hides the PDF options and writes one JPEG per side, each at the side's
        // full pixel size.
        dialog = save(screen, R.id.asic_ll_SaveImage, R.id.dlsd_btn_Save, "card");
        assertEquals(View.GONE, dialog.findViewById(R.id.radioGroup).getVisibility());
        assertEquals(size(screen.frontBitmap), size(BitmapFactory.decodeFile(AppUtils.IMAGE_PATH + "/card_front.jpg")));
        assertEquals(size(screen.backBitmap), size(BitmapFactory.decodeFile(AppUtils.IMAGE_PATH + "/card_back.jpg")));

        // Reusing a name already on disk keeps the dialog open with an error on the name field, so
        // nothing is overwritten.
        dialog = save(screen, R.id.asic_ll_SaveImage, R.id.dlsd_btn_Save, "card");
        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(R.id.dlsd_edit_Name)).getError());

        // A PDF gets one page per side, front first, each page sized to its bitmap's pixels; the
        // next assertion makes sure the two sizes differ, so the page order is really checked.
        dialog = save(screen, R.id.asic_ll_SavePdf, R.id.dlsd_btn_Save, "card");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.radioGroup).getVisibility());
        assertEquals(size(screen.frontBitmap) + size(screen.backBitmap), pageSizes("card.pdf"));
        assertNotEquals(size(screen.frontBitmap), size(screen.backBitmap));

        // card.pdf now exists, so the same name is refused for a PDF too.
        dialog = save(screen, R.id.asic_ll_SavePdf, R.id.dlsd_btn_Save, "card");
        assertNotNull(((EditText) dialog.findViewById(R.id.dlsd_edit_Name)).getError());
    }

    /**
     * The trailing space lets sizes be joined and compared with pageSizes(): a 2x3 and a 4x5
     * bitmap give "2x3 4x5 ".
     */
    static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight() + " ";
    }

    /** The saved PDF's pages, in order, as width x height. */
    static String pageSizes(String name) throws Exception {
        StringBuilder sizes = new StringBuilder();
        // Media box sizes are truncated to int; try-with-resources closes the document even if an
        // assertion would fail later.
        try (PDDocument pdf = PDDocument.load(new File(AppUtils.IMAGE_PATH, name))) {
            for (PDPage page : pdf.getPages()) {
                sizes.append((int) page.getMediaBox().getWidth()).append('x').append((int) page.getMediaBox().getHeight()).append(' ');
            }
        }
        return sizes.toString();
    }

    /**
     * After the camera capture, crop and filter, the passport screen must be showing its save
     * dialog.
     */
    static Dialog scanPassport(ActivityScanPassport screen) throws Exception {
        screen.findViewById(R.id.asp_img_Camera).performClick();
        FlowHelpers.capture(screen, photo(180, 128, Color.rgb(200, 220, 200)), false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void passportSavesAsImageOrPdfAndCloses() throws Exception {
        ActivityScanPassport screen = Robolectric.buildActivity(ActivityScanPassport.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityScanPassport.class)).setup().get();
        Dialog dialog = scanPassport(screen);
        ((EditText) dialog.findViewById(R.id.dlsp_edit_Name)).setText("passport");
        // Saving as an image closes the dialog; the JPEG's width must be within 2 px of the card's
        // 180, not the photo's 240, so the crop removed the border.
        dialog.findViewById(R.id.dlsp_btn_SaveAsImage).performClick();
        assertFalse(dialog.isShowing());
        Bitmap jpg = BitmapFactory.decodeFile(AppUtils.IMAGE_PATH + "/passport.jpg");
        assertEquals(180, jpg.getWidth(), 2);

        // Second pass: the image name "passport" is taken, so the dialog stays with an error, but
        // a PDF of the same name is still accepted and its single page matches the JPEG's size.
        dialog = scanPassport(screen);
        EditText name = dialog.findViewById(R.id.dlsp_edit_Name);
        name.setText("passport");
        dialog.findViewById(R.id.dlsp_btn_SaveAsImage).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(name.getError());
        dialog.findViewById(R.id.dlsp_btn_SaveAsPDF).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(size(jpg), pageSizes("passport.pdf"));

        // Close dismisses the dialog without saving anything.
        dialog = scanPassport(screen);
        dialog.findViewById(R.id.dlsp_img_Close).performClick();
        assertFalse(dialog.isShowing());

        dialog = scanPassport(screen);
        dialog.findViewById(R.id.dlsp_btn_SaveAsImage).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Please enter document name", ShadowToast.getTextOfLatestToast());
        // Exactly passport.jpg and passport.pdf exist, so the close and empty-name passes wrote
        // nothing; subfolders are not counted.
        assertEquals(2, new File(AppUtils.IMAGE_PATH).listFiles(File::isFile).length);
    }

    @Test
    public void passportPhotoArrivesAfterTheScreenIsRecreated() throws Exception {
        // No camera result is delivered here: the test writes the photo straight into photoFile,
        // recreates the activity and calls onActivityResult on the new instance with null data.
        ActivityController<ActivityScanPassport> controller = Robolectric.buildActivity(ActivityScanPassport.class).setup();
        controller.get().findViewById(R.id.asp_img_Camera).performClick();
        FlowHelpers.save(photo(180, 128, Color.WHITE), controller.get().photoFile);
        ActivityScanPassport screen = controller.recreate().get();
        screen.onActivityResult(screen.cameraRequest, Activity.RESULT_OK, null);
        // The new instance still finds the photo file, so BitmapHolder holds the uncropped 240 px
        // wide picture (180 + 60 border).
        assertEquals(240, BitmapHolder.bitmap.getWidth());
    }
}
