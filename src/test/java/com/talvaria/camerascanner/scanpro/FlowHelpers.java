/*
 * Plays the host's side of the camera and gallery flows in Robolectric and then drives the real
 * crop and filter screens. host() registers a media store provider, rebuilds FileProvider roots
 * and makes a camera app resolvable for ACTION_IMAGE_CAPTURE, so it must run before a screen asks
 * for a photo. capture() answers the screen's pending start-for-result as the camera or the
 * gallery, writes the photo bytes to the chosen URI and checks the upright bitmap the screen
 * leaves in BitmapHolder. cropAndFilter() then runs the crop screen and the filter screen the
 * caller starts, feeding each one's result back to the caller. waitFor() lets background work that
 * posts back to the main looper finish.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.labters.documentscanner.ActivityCrop;
import com.talvaria.camerascanner.scanpro.activity.ActivityImageFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BitmapHolder;
import unnamed.MediaStoreProvider;
import unnamed.UriUtils;

/** The host's part in the camera flows (camera app, gallery, media store) and a run through the real crop and filter screens. */
public class FlowHelpers {

    /**
     * The host's media store decodes the picture a URI names (Robolectric's own answers a blank
     * one). Registered for every run in robolectric.properties.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmaps {
        /**
         * Because of this shadow, getBitmap returns whatever bytes were last written to the URI,
         * decoded by BitmapFactory, which gives null if they are not an image; try-with-resources
         * closes the stream even when decoding throws.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** A media store, a camera app for ACTION_IMAGE_CAPTURE, and FileProvider roots in this test's own folders. */
    static void host() {
        // Authority "media" matches EXTERNAL_CONTENT_URI, so media store inserts and streams in
        // capture() reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // FileProvider keeps its parsed roots per authority in the static sCache; clearing it
        // makes the next FileProvider call rebuild them from the current test's folders instead of
        // reusing an earlier test's.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Registers a fake camera activity so a package-manager query for ACTION_IMAGE_CAPTURE
        // finds a match instead of nothing.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Polls up to 3000 times with 10 ms sleeps, about 30 s in all, idling the main looper each
     * round so callbacks posted from background threads can run.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever was posted during the final sleep, so the condition is read
        // once more before the assertion fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * JPEG at quality 95 is lossy, so colours read back from the file can drift a few levels; the
     * file is overwritten, not appended to.
     */
    static void save(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /**
     * Plays the camera (writes the photo to EXTRA_OUTPUT, tagged as turned a quarter if sideways)
     * or the gallery (returns a media URI), checks the screen hands the crop step the photo upright,
     * then runs crop and filter.
     */
    static ActivityImageFilter capture(Activity screen, Bitmap photo, boolean sideways) throws Exception {
        // Takes the screen's queued start-for-result; if there is none, the latest toast text
        // becomes the failure message, which shows why the screen refused.
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(ShadowToast.getTextOfLatestToast(), request);
        Intent result = null;
        // Camera case: the photo goes to the screen's own EXTRA_OUTPUT URI and the result intent
        // stays null, so the screen must read that URI itself.
        Uri target = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Any other request must be a gallery pick: an empty media row is inserted and its URI is
        // returned as the result's data.
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            assertEquals(Intent.ACTION_PICK, request.intent.getAction());
            target = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            result = new Intent().setData(target);
        }
        // The JPEG goes to a temp file first because ExifInterface rewrites tags on a file path;
        // the finished bytes are then copied to the target URI.
        File file = File.createTempFile("photo", ".jpg");
        save(photo, file);
        if (sideways) {
            ExifInterface exif = new ExifInterface(file.getPath());
            // EXIF orientation 6 means the stored pixels must be turned 90° clockwise to be
            // upright, so the pixel data stays in its original shape and only the tag tells the
            // screen to rotate.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
            exif.saveAttributes();
        }
        try (OutputStream out = screen.getContentResolver().openOutputStream(target)) {
            Files.copy(file.toPath(), out);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
        // A sideways photo must arrive with width and height swapped: a 260x186 photo tagged 6
        // must leave BitmapHolder.bitmap 186 wide and 260 high.
        assertEquals(sideways ? photo.getHeight() : photo.getWidth(), BitmapHolder.bitmap.getWidth());
        assertEquals(sideways ? photo.getWidth() : photo.getHeight(), BitmapHolder.bitmap.getHeight());
        return cropAndFilter(screen);
    }

    /** Runs the crop screen and the filter screen the caller starts, and hands their results back. */
    static ActivityImageFilter cropAndFilter(Activity screen) throws Exception {
        // The caller must start ActivityCrop next; the real crop activity is built from that same
        // intent so it sees the caller's extras.
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityCrop.class.getName(), request.intent.getComponent().getClassName());
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class, request.intent).setup().get();
        // Pressing crop sets the crop activity's result code and intent, which are delivered to
        // the caller as if the crop screen had returned.
        crop.findViewById(R.id.crop_btn_Crop).performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityImageFilter.class.getName(), request.intent.getComponent().getClassName());
        ActivityImageFilter filter = Robolectric.buildActivity(ActivityImageFilter.class, request.intent).setup().get();
        // The filter screen builds its adapter and hides its progress dialog only after background
        // filtering, so Done is pressed only once both have happened.
        waitFor(() -> filter.filterAdapter != null && !filter.progressDialog.isShowing());
        filter.findViewById(R.id.aif_img_Done).performClick();
        // Done saves in the background and finishes the activity at the end, so this waits for
        // finishing, not for the click.
        waitFor(filter::isFinishing);
        // The filtered image must still have a file path here; callers can check later whether
        // handling the result removed it.
        assertNotNull(UriUtils.getPathFromUri(screen, filtered(filter)));
        // Drops any start requests still queued, so the next getNextStartedActivityForResult sees
        // only what the caller starts in reply to this result.
        shadowOf(screen).clearNextStartedActivities();
        shadowOf(screen).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Runs work the caller posted while handling the filter result before its state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return filter;
    }

    /**
     * Reads the "ResultUri" string extra, so it needs a filter screen that has already set its
     * result; with no result intent this throws.
     */
    static Uri filtered(ActivityImageFilter filter) {
        return Uri.parse(shadowOf(filter).getResultIntent().getStringExtra("ResultUri"));
    }
}
