/*
 * Robolectric tests for the document flow: ActivityScanDocument, then the crop and filter screens,
 * then ActivityDocument, saving as images or PDF, and the document list. photo draws a skewed
 * white quad on a dark background for the detector to find. scanFirstPage clicks a scan button,
 * passes that photo to FlowHelpers.capture and checks the straightened sheet left in
 * ActivityImageFilter.sourceBitmap. It then builds the ActivityDocument that the scan screen
 * started. Pages are counted through the grid's adapter, and addPage captures again through the
 * add menu. FlowHelpers.host runs before every test.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.activity.ActivityDocListSample;
import com.talvaria.camerascanner.scanpro.activity.ActivityDocument;
import com.talvaria.camerascanner.scanpro.activity.ActivityImageFilter;
import com.talvaria.camerascanner.scanpro.activity.ActivityOnBoarding;
import com.talvaria.camerascanner.scanpro.activity.ActivityScanDocument;

import java.io.File;

import org.junit.Before;
import org.opencv.core.MatOfPoint2f;
import org.opencv.imgproc.Imgproc;
import java.time.Duration;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.DocumentScanner;

/** Scanning a document: ActivityScanDocument, the crop and filter screens, then ActivityDocument. */
@RunWith(RobolectricTestRunner.class)
public class ScanDocumentTest {

    @Before
    public void host() {
        FlowHelpers.host();
    }

    // A photo of a light sheet, a skewed quad, on a dark table.
    private static Bitmap photo() {
        // 320x240 leaves a dark margin on every side of the sheet.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A dark grey ground against the white sheet gives strong edges.
        canvas.drawColor(Color.rgb(40, 40, 40));
        Path sheet = new Path();
        // Corners (60,40), (270,50), (260,200), (50,190): the top edge is about 210 long and the
        // left edge about 150, the size scanFirstPage checks.
        sheet.moveTo(60, 40);
        sheet.lineTo(270, 50);
        sheet.lineTo(260, 200);
        sheet.lineTo(50, 190);
        sheet.close();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawPath(sheet, paint);
        return bitmap;
    }

    // From the main menu's "scan document" to ActivityDocument with its first page; the camera's photo is taken sideways.
    private static ActivityDocument scanFirstPage(int button) throws Exception {
        ActivityScanDocument scan = Robolectric.buildActivity(ActivityScanDocument.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityScanDocument.class)).setup().get();
        scan.findViewById(button).performClick();
        // Only the camera buttons produce a sideways photo; the flag goes to capture and drives
        // the axis swap below.
        boolean camera = button == R.id.asd_img_SingleCamera || button == R.id.asd_img_MultipleCamera;
        FlowHelpers.capture(scan, photo(), camera);
        // the sheet alone, straightened: about 210 x 150 (turned with the photo) and white
        Bitmap sheet = ActivityImageFilter.sourceBitmap;
        // A turned sheet has its axes swapped. For example, a 150x210 camera bitmap reads as
        // w=210, h=150.
        int w = camera ? sheet.getHeight() : sheet.getWidth(), h = camera ? sheet.getWidth() : sheet.getHeight();
        // Allows ±20 around 210x150; the message shows the actual size on failure.
        assertTrue(w + "x" + h, w > 190 && w < 230 && h > 130 && h < 170);
        // ORing in 0xFF000000 forces full alpha, so only the RGB channels are compared with white.
        assertEquals(Color.WHITE, sheet.getPixel(sheet.getWidth() / 2, sheet.getHeight() / 2) | 0xFF000000);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ActivityDocument.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityDocument.class, next).setup().get();
    }

    private static int pages(ActivityDocument document) {
        RecyclerView grid = document.findViewById(R.id.ad_rc_Document);
        // The adapter's item count is the page count.
        return grid.getAdapter().getItemCount();
    }

    private static void addPage(ActivityDocument document, int button) throws Exception {
        // Add opens the source choice; the second click picks camera or gallery.
        document.findViewById(R.id.ad_fb_Add).performClick();
        document.findViewById(button).performClick();
        FlowHelpers.capture(document, photo(), false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleCameraAndSingleGalleryGiveOnePageWithoutAdd() throws Exception {
        for (int button : new int[]{R.id.asd_img_SingleCamera, R.id.asd_img_SingleGallery}) {
            ActivityDocument document = scanFirstPage(button);
            // The scan code passed on: 98 for the single camera and 55 for the single gallery.
            assertEquals(button == R.id.asd_img_SingleCamera ? 98 : 55, document.scanCode);
            assertEquals(1, pages(document));
            // Single scans hide the add button.
            assertEquals(View.GONE, document.findViewById(R.id.ad_fb_Add).getVisibility());
        }
    }

    @Test
    public void multipleScanAddsPagesUpToFourAndDeleteBringsAddBack() throws Exception {
        ActivityDocument document = scanFirstPage(R.id.asd_img_MultipleGallery);
        assertEquals(56, document.scanCode);
        View add = document.findViewById(R.id.ad_fb_Add);
        addPage(document, R.id.ad_fb_Camera);
        addPage(document, R.id.ad_fb_Gallery);
        // Three pages still allow adding.
        assertEquals(View.VISIBLE, add.getVisibility());
        addPage(document, R.id.ad_fb_Gallery);
        assertEquals(4, pages(document));
        // At four pages the add button hides.
        assertEquals(View.GONE, add.getVisibility());
        // Deleting index 3 asks first; confirming drops the count to three and brings add back.
        document.onDeleteItem(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.dldc_btn_Delete).performClick();
        assertEquals(View.VISIBLE, add.getVisibility());

        ActivityDocument camera = scanFirstPage(R.id.asd_img_MultipleCamera);
        // The multiple camera gives scan code 99, and add is visible on its first page.
        assertEquals(99, camera.scanCode);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ad_fb_Add).getVisibility());
    }

    @Test
    public void deletingAPageAsksFirstAndCancelKeepsIt() throws Exception {
        ActivityDocument document = scanFirstPage(R.id.asd_img_MultipleGallery);
        addPage(document, R.id.ad_fb_Gallery);
        Uri second = document.documentUris.get(1);
        RecyclerView grid = document.findViewById(R.id.ad_rc_Document);
        // The grid must be measured and laid out, or findViewHolderForAdapterPosition returns
        // null.
        grid.measure(1000, 2000);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idp_img_Delete).performClick();
        // Cancel keeps both pages.
        ShadowDialog.getLatestDialog().findViewById(R.id.dldc_btn_Cancel).performClick();
        assertEquals(2, pages(document));

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idp_img_Delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dldc_btn_Delete).performClick();
        assertEquals(1, pages(document));
        assertEquals(1, document.documentUris.size());
        // Deleting the first page leaves the second, now at index 0.
        assertEquals(second, document.documentUris.get(0));
    }

    private static EditText saveDialog(ActivityDocument document, int button, String name) {
        document.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText nameEdit = dialog.findViewById(R.id.dlsd_edit_Name);
        nameEdit.setText(name);
        dialog.findViewById(R.id.dlsd_btn_Save).performClick();
        // Lets the save work posted to the main looper finish before the checks.
        idle();
        return nameEdit;
    }

    @Test
    public void savesPagesAsImagesAndRefusesTakenNames() throws Exception {
        ActivityDocument one = scanFirstPage(R.id.asd_img_SingleGallery);
        // A name of only spaces is refused with a toast.
        saveDialog(one, R.id.ad_ll_SaveImage, "  ");
        assertEquals("Please enter document name", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix avoids names left by earlier runs.
        String name = "receipt" + System.nanoTime();
        saveDialog(one, R.id.ad_ll_SaveImage, name);
        // A single page is saved as name.jpg, with no page suffix.
        assertNotNull(BitmapFactory.decodeFile(AppUtils.IMAGE_PATH + "/" + name + ".jpg"));
        assertEquals(ActivityDocListSample.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        assertTrue(one.isFinishing());

        ActivityDocument two = scanFirstPage(R.id.asd_img_MultipleGallery);
        addPage(two, R.id.ad_fb_Gallery);
        // A pre-existing name_2.jpg makes a two-page save under name collide, so the name field
        // shows an error.
        new File(AppUtils.IMAGE_PATH, name + "_2.jpg").createNewFile();
        assertNotNull(saveDialog(two, R.id.ad_ll_SaveImage, name).getError());
        String other = name + "b";
        saveDialog(two, R.id.ad_ll_SaveImage, other);
        // Multi-page saves use _1, _2 suffixes.
        assertNotNull(BitmapFactory.decodeFile(AppUtils.IMAGE_PATH + "/" + other + "_1.jpg"));
        assertNotNull(BitmapFactory.decodeFile(AppUtils.IMAGE_PATH + "/" + other + "_2.jpg"));

        ActivityDocument pdf = scanFirstPage(R.id.asd_img_MultipleGallery);
        // An existing name.pdf makes the PDF save under name collide.
        new File(AppUtils.IMAGE_PATH, name + ".pdf").createNewFile();
        assertNotNull(saveDialog(pdf, R.id.ad_ll_SavePdf, name).getError());
        addPage(pdf, R.id.ad_fb_Gallery);
        saveDialog(pdf, R.id.ad_ll_SavePdf, other);
        // Advances the main looper clock 10 ms so delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // PDFBox reads back the written file; both pages must be there.
        try (PDDocument saved = PDDocument.load(new File(AppUtils.IMAGE_PATH, other + ".pdf"))) {
            assertEquals(2, saved.getNumberOfPages());
        }
        Intent list = shadowOf(pdf).getNextStartedActivity();
        assertEquals(ActivityDocListSample.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("isOpenPdf", false));
        ActivityDocListSample docs = Robolectric.buildActivity(ActivityDocListSample.class, list).setup().get();
        // The list fills asynchronously; waits until its adapter exists.
        FlowHelpers.waitFor(() -> docs.documentListFragment.adapter != null);
        assertTrue(docs.documentListFragment.items.stream().anyMatch(item -> item.file.getName().equals(other + ".pdf")));
    }

    @Test
    public void backWithPagesOffersCloseDiscardOrSave() throws Exception {
        ActivityDocument document = scanFirstPage(R.id.asd_img_SingleCamera);
        document.findViewById(R.id.lt_cl_Back).performClick();
        // Close dismisses the back dialog and keeps the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlecws_img_Close).performClick();
        assertFalse(document.isFinishing());
        document.onBackPressed();
        // Save leads to the name dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlecws_btn_Save).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dlsd_edit_Name));
        document.onBackPressed();
        // Discard finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlecws_btn_Discard).performClick();
        assertTrue(document.isFinishing());

        document.findViewById(R.id.lt_img_Help).performClick();
        assertEquals(ActivityOnBoarding.class.getName(), shadowOf(document).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedDocumentKeepsItsPagesAndTakesTheCameraPhoto() throws Exception {
        // Built from a scanned document's intent, so the controller can recreate it.
        ActivityController<ActivityDocument> controller = Robolectric.buildActivity(ActivityDocument.class,
                scanFirstPage(R.id.asd_img_MultipleGallery).getIntent()).setup();
        addPage(controller.get(), R.id.ad_fb_Gallery);
        controller.get().findViewById(R.id.ad_fb_Add).performClick();
        controller.get().findViewById(R.id.ad_fb_Camera).performClick();
        // Writes the photo where the camera would, before the activity is recreated.
        FlowHelpers.save(photo(), controller.get().photoFile);
        // After recreation, the two pages and the pending camera file must survive.
        ActivityDocument document = controller.recreate().get();
        assertEquals(2, pages(document));
        // Null data: the photo is taken from the file already written, and the page count grows to
        // three.
        document.onActivityResult(document.cameraRequestCode, Activity.RESULT_OK, null);
        FlowHelpers.cropAndFilter(document);
        assertEquals(3, pages(document));
    }

    @Test
    public void aSheetTooFaintForEdgesIsFoundByThresholding() {
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // A 128 rectangle on 126 grey differs by only 2, too faint for edges per the test name;
        // the quad is still found.
        photo.eraseColor(Color.rgb(126, 126, 126));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(128, 128, 128));
        new Canvas(photo).drawRect(60, 40, 260, 200, paint);
        MatOfPoint2f quad = new DocumentScanner().findDocumentQuad(photo);
        assertNotNull(quad);
        // The 200x160 rectangle has an area of 32000, with a tolerance of 2000.
        assertEquals(200 * 160, Imgproc.contourArea(quad), 2000);
    }

    @Test
    public void withoutACameraAppTheScreenSaysSo() {
        // Removes the resolver entry for "camera.app", so no activity answers the capture intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "camera.app");
        ActivityScanDocument scan = Robolectric.buildActivity(ActivityScanDocument.class).setup().get();
        scan.findViewById(R.id.asd_img_SingleCamera).performClick();
        assertNull(shadowOf(scan).getNextStartedActivity());
        // No activity started, and the toast text is exactly as shown.
        assertEquals("Nullll", ShadowToast.getTextOfLatestToast());
    }
}
