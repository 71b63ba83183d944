/*
 * Drives the signature screens under Robolectric: showing the stored signature, adding one from
 * the camera or the gallery through the crop screen, drawing one, and stamping it onto a page
 * image. Every test starts with the signature folder deleted. The screens pass pictures to the
 * crop screen through the static BitmapHolder.bitmap, and the crop screen puts its result back
 * there, so the tests check that field between steps. After each click that opens or closes a
 * dialog, the main looper is idled so posted work runs before the next assertion. Colours read
 * back from JPEG files are compared with a tolerance because JPEG is lossy.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.labters.documentscanner.ActivityCrop;
import com.talvaria.camerascanner.scanpro.activity.ActivityDrawSignature;
import com.talvaria.camerascanner.scanpro.activity.ActivityEditImage;
import com.talvaria.camerascanner.scanpro.activity.ActivityMySignature;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    /**
     * The folder and file the signature screens read and write; the tests decode signature.png
     * straight from here to check what was saved.
     */
    File dir = new File(AppUtils.SIGNATURE_PATH);
    File signature = new File(dir, "signature.png");

    @Before
    public void emptyFolder() {
        // Deletes only the files directly inside the folder before the folder itself, so a test
        // that creates the folder never sees an earlier test's signature.png.
        FlowHelpers.host();
        if (dir.exists()) {
            for (File f : dir.listFiles()) {
                f.delete();
            }
            dir.delete();
        }
        // Runs AsyncTask background work inline on the calling thread, so a save or load has
        // finished by the time the click or idle() call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Creates the parent folders first because emptyFolder removes the signature folder. Quality
     * 100 keeps JPEG loss small; PNG ignores the quality and is lossless, which is why exact
     * colour checks use PNG inputs.
     */
    static void write(File file, Bitmap bitmap, Bitmap.CompressFormat format) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
    }

    /**
     * A single-colour ARGB_8888 bitmap, so any pixel inside it has a known colour.
     */
    static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Runs everything queued on the paused main looper, for example dialog clicks and results
     * posted by the screens.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null when the signature view has no drawable, which is what a screen with no stored
     * signature shows; otherwise the cast requires a BitmapDrawable.
     */
    static Bitmap shown(ActivityMySignature activity) {
        BitmapDrawable drawable = (BitmapDrawable) activity.signatureView.getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    /**
     * Works on whichever dialog was shown last, so it must be called right after the dialog it
     * targets has opened.
     */
    static View clickInDialog(int id) {
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    @Test
    public void mySignatureShowsTheStoredSignatureOrNothing() throws Exception {
        // With no file present the view stays empty. Then a 40×20 red PNG is written and a fresh
        // screen must show it at its own width, with the exact red because PNG is lossless.
        assertNull(shown(Robolectric.buildActivity(ActivityMySignature.class).setup().get()));
        write(signature, solid(40, 20, Color.RED), Bitmap.CompressFormat.PNG);
        Bitmap bitmap = shown(Robolectric.buildActivity(ActivityMySignature.class).setup().get());
        assertEquals(40, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
    }

    @Test
    public void addFromCameraCropsAndSavesTheSignature() throws Exception {
        // Photo path: add → chooser dialog → camera. Picking camera must close the dialog and
        // start an image-capture intent.
        ActivityMySignature activity = Robolectric.buildActivity(ActivityMySignature.class).setup().get();
        activity.addBtn.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickInDialog(R.id.dlas_ll_Camera);
        assertFalse(dialog.isShowing());

        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Robolectric has no camera, so the test writes the photo itself to the file the screen
        // expects before it delivers RESULT_OK.
        write(activity.signatureFile, solid(800, 600, Color.BLUE), Bitmap.CompressFormat.JPEG);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCrop.class.getName(), crop.getComponent().getClassName());
        // An 800×600 photo must reach the crop screen as 500×500, so the screen resizes to a fixed
        // square rather than keeping the aspect ratio.
        assertEquals(500, BitmapHolder.bitmap.getWidth());
        assertEquals(500, BitmapHolder.bitmap.getHeight());

        // Runs the real crop screen on the intent it was handed. It takes BitmapHolder.bitmap in
        // onCreate and, on Crop, replaces it with the corrected bitmap and sets RESULT_OK.
        ActivityCrop cropScreen = Robolectric.buildActivity(ActivityCrop.class, crop).setup().get();
        cropScreen.findViewById(R.id.crop_btn_Crop).performClick();
        // Passes the crop screen's own result code back, so the signature screen's handling of a
        // completed crop runs. The saved file must then match the cropped width and be shown at
        // once.
        shadowOf(activity).receiveResult(crop, shadowOf(cropScreen).getResultCode(), null);
        idle();
        Bitmap saved = BitmapFactory.decodeFile(signature.getPath());
        assertEquals(BitmapHolder.bitmap.getWidth(), saved.getWidth());
        assertClose(Color.BLUE, saved.getPixel(250, 250));
        assertClose(Color.BLUE, shown(activity).getPixel(250, 250));
    }

    @Test
    public void cameraSignatureArrivesAfterTheScreenIsRecreated() throws Exception {
        // Calls openCamera directly, then recreates the screen, as a rotation would, before the
        // result arrives. The new instance must still find the photo the old one asked the camera
        // to write.
        ActivityController<ActivityMySignature> controller = Robolectric.buildActivity(ActivityMySignature.class).setup();
        controller.get().openCamera(controller.get().requestCodeCamera);
        write(controller.get().signatureFile, solid(800, 600, Color.YELLOW), Bitmap.CompressFormat.JPEG);
        ActivityMySignature activity = controller.recreate().get();
        activity.onActivityResult(activity.requestCodeCamera, Activity.RESULT_OK, null);
        assertClose(Color.YELLOW, BitmapHolder.bitmap.getPixel(250, 250));
    }

    @Test
    public void addFromGalleryGoesToTheCropScreen() throws Exception {
        // Gallery path: picking the gallery option must start ACTION_PICK. A 300×900 green PNG is
        // returned as a file Uri, and it must reach the crop screen squeezed to 500×500 with green
        // at its centre.
        ActivityMySignature activity = Robolectric.buildActivity(ActivityMySignature.class).setup().get();
        activity.addBtn.performClick();
        idle();
        clickInDialog(R.id.dlas_ll_Gallery);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(AppUtils.IMAGE_PATH, "picked.png");
        write(picked, solid(300, 900, Color.GREEN), Bitmap.CompressFormat.PNG);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCrop.class.getName(), crop.getComponent().getClassName());
        assertEquals(500, BitmapHolder.bitmap.getWidth());
        assertEquals(500, BitmapHolder.bitmap.getHeight());
        assertEquals(Color.GREEN, BitmapHolder.bitmap.getPixel(250, 250));
    }

    @Test
    public void drawSignatureSavesTheStrokesAndReturnsToMySignature() throws Exception {
        // Opens the draw screen through the same chooser dialog, from the intent the signature
        // screen started.
        ActivityMySignature my = Robolectric.buildActivity(ActivityMySignature.class).setup().get();
        my.addBtn.performClick();
        idle();
        clickInDialog(R.id.dlas_ll_DrawSignature);
        Intent intent = shadowOf(my).getNextStartedActivity();
        ActivityDrawSignature activity = Robolectric.buildActivity(ActivityDrawSignature.class, intent).setup().get();

        // Done with an empty pad must show the prompt toast and write no file.
        activity.doneBtn.performClick();
        assertEquals("Draw Signature...", ShadowToast.getTextOfLatestToast());
        assertFalse(signature.exists());

        View pad = activity.signatureView;
        // obtain(downTime, eventTime, action, x, y, metaState): a straight horizontal stroke from
        // x 20 to 120 at y 40.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 40, 0));
        // Clearing must drop the first stroke, so only the second one at y 80 survives into the
        // file.
        activity.clearBtn.performClick();
        assertFalse(activity.signatureView.hasSignature());
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 80, 0));
        activity.doneBtn.performClick();

        // The file must be as wide as the pad, black on the kept stroke at (70, 80), and fully
        // transparent where the cleared stroke was at (70, 40). Afterwards the screen must return
        // to the signature list with CLEAR_TOP.
        Bitmap saved = BitmapFactory.decodeFile(signature.getPath());
        assertEquals(pad.getWidth(), saved.getWidth());
        assertEquals(Color.BLACK, saved.getPixel(70, 80));
        assertEquals(0, Color.alpha(saved.getPixel(70, 40)));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMySignature.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void editImageSavesTheImageWithTheSignatureDrawnIn() throws Exception {
        // A 100×50 red signature and a 200×200 blue page. The page path goes in through the
        // "ImageFile" extra.
        write(signature, solid(100, 50, Color.RED), Bitmap.CompressFormat.PNG);
        File image = new File(AppUtils.IMAGE_PATH, "page.jpg");
        write(image, solid(200, 200, Color.BLUE), Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent().putExtra("ImageFile", image.getPath());
        ActivityEditImage activity = Robolectric.buildActivity(ActivityEditImage.class, intent).setup().get();
        activity.addSignatureBtn.performClick();
        idle();
        // The sticker view's size is read after the signature is added; the saved file must have
        // exactly this size rather than the page's 200×200.
        int w = activity.mStickerView.getWidth(), h = activity.mStickerView.getHeight();
        activity.helpBtn.performClick();

        assertTrue(activity.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        assertEquals(w, saved.getWidth());
        assertEquals(h, saved.getHeight());
        // The signature must sit at the centre. The point 3w/8 above the centre must still show
        // page blue, so the signature must not reach that high. The top edge row at y 2 must be
        // white.
        assertClose(Color.RED, saved.getPixel(w / 2, h / 2));
        assertClose(Color.BLUE, saved.getPixel(w / 2, h / 2 - w * 3 / 8));
        assertClose(Color.WHITE, saved.getPixel(w / 2, 2));
    }

    @Test
    public void editImageWithoutASignature() throws Exception {
        // none.jpg is never written, so this screen is also run with a page file that does not
        // exist.
        Intent intent = new Intent().putExtra("ImageFile", new File(AppUtils.IMAGE_PATH, "none.jpg").getPath());
        ActivityEditImage activity = Robolectric.buildActivity(ActivityEditImage.class, intent).setup().get();
        // With no signature folder, asking for the signature adds no sticker and starts no screen.
        activity.addSignatureBtn.performClick();
        idle();
        assertEquals(0, activity.mStickerView.stickers.size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the folder exists without signature.png, setting up a new edit screen on its own
        // must start the signature screen.
        dir.mkdirs();
        activity = Robolectric.buildActivity(ActivityEditImage.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMySignature.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha. For example, 0xFF0000FF
     * against 0xFF0503F8 gives 5 + 3 + 7 = 15, which is under 30 and passes. On failure the
     * message is the actual colour in hex.
     */
    static void assertClose(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual), d < 30);
    }
}
