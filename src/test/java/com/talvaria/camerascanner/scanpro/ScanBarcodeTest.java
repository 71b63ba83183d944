/*
 * Robolectric tests for the QR and barcode screens. Each test opens a screen, clicks its camera
 * button and builds the ActivityScanner it started. It then injects a decoded zxing Result through
 * the barcode view's own handler and feeds the scanner's result back to the screen to read its
 * dialog. decoded produces real decoder output by encoding text and reading the drawn pixels back.
 * The main looper must be idled after the scanner starts and after each message, because both the
 * setup work and the message run there. The refusal test skips the camera grant and denies
 * Dexter's request instead.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.karumi.dexter.DexterActivity;
import com.talvaria.camerascanner.scanpro.activity.ActivityScanBarcode;
import com.talvaria.camerascanner.scanpro.activity.ActivityScanQR;
import com.talvaria.camerascanner.scanpro.activity.ActivityScanner;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanBarcodeTest {

    /** What zxing reads from a code it drew itself: the camera's part. */
    private static Result decoded(BarcodeFormat format, String text, int width, int height) throws Exception {
        // The matrix has the requested size, and true marks a dark module.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: at width 200, pixel (3,1) is index 203. Dark modules become
                // opaque black and the rest opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // decode throws NotFoundException when nothing is read, so a bad fixture fails while the
        // cases are being built rather than later.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
    }

    /** The menu's intent for the screen, then a click on its camera button. */
    private static Activity openScreen(Class<? extends Activity> screen, int cameraId) {
        Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        activity.findViewById(cameraId).performClick();
        return activity;
    }

    private static ActivityScanner startScanner(Activity screen) {
        // peek, not get, leaves the start recorded, so returnToScreen can still consume it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(ActivityScanner.class.getName(), intent.getComponent().getClassName());
        // Built from the very intent the screen started, so its extras reach the scanner.
        ActivityScanner scanner = Robolectric.buildActivity(ActivityScanner.class, intent).setup().get();
        // Runs the work the scanner posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /** Hands the barcode view a decoded result the way its decoder thread does. */
    private static void deliver(ActivityScanner scanner, Result result) throws Exception {
        // Reads BarcodeView's private resultHandler by reflection; the test depends on that field
        // name.
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        // Sends the same message id a successful decode produces, carrying a BarcodeResult with
        // null source data.
        Message.obtain((Handler) field.get(scanner.barcodeView.getBarcodeView()),
                com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(result, null)).sendToTarget();
        // The handler runs on the main looper, so the message is processed only after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText returnToScreen(Activity screen, ActivityScanner scanner) {
        ShadowActivity shadow = shadowOf(scanner);
        // Pairs the screen's recorded start with the scanner's result code and intent.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.dlbt_edit_Information);
    }

    @Test
    public void scansQrCodeAndBarcodeAndCopiesTheText() throws Exception {
        // With the camera already granted, the scanner needs no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each row holds the screen class, its camera button id and a decoded result. The QR code
        // is 200x200, and CODE_128 is 400x100 because a 1D code needs width.
        Object[][] cases = {
                {ActivityScanQR.class, R.id.asqr_img_Camera, decoded(BarcodeFormat.QR_CODE, "https://example.org/qr", 200, 200)},
                {ActivityScanBarcode.class, R.id.asb_img_Camera, decoded(BarcodeFormat.CODE_128, "CODE128-4711", 400, 100)},
        };
        for (Object[] c : cases) {
            Activity screen = openScreen((Class<? extends Activity>) c[0], (Integer) c[1]);
            ActivityScanner scanner = startScanner(screen);
            Result result = (Result) c[2];
            deliver(scanner, result);
            // A decoded result finishes the scanner with RESULT_OK.
            assertTrue(scanner.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

            EditText text = returnToScreen(screen, scanner);
            assertEquals(result.getText(), text.getText().toString());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Copy puts the text on the clipboard, shows a toast and dismisses the dialog, as the
            // next three assertions check.
            dialog.findViewById(R.id.dlbt_btn_CopyText).performClick();
            ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(result.getText(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Information copied to clipboard...", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void backFromTheScannerShowsNoDataWithCopyDisabled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = openScreen(ActivityScanBarcode.class, R.id.asb_img_Camera);
        ActivityScanner scanner = startScanner(screen);
        // Leaving without a decode still returns a result to the screen.
        scanner.onBackPressed();

        EditText text = returnToScreen(screen, scanner);
        // The expected text matches the app's string exactly, spelling included.
        assertEquals("No Data Fount", text.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dlbt_btn_CopyText).isEnabled());
    }

    @Test
    public void refusedCameraPermissionShowsToastAndDecodesNothing() throws Exception {
        // No grant here, so the scanner asks through Dexter.
        Activity screen = openScreen(ActivityScanQR.class, R.id.asqr_img_Camera);
        ActivityScanner scanner = startScanner(screen);
        Intent dexterIntent = shadowOf(scanner).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Denies every requested permission, one entry per requested name.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permissions are necessary...", ShadowToast.getTextOfLatestToast());

        // After the denial, a delivered decode neither finishes the scanner nor sets a result.
        deliver(scanner, decoded(BarcodeFormat.QR_CODE, "ignored", 200, 200));
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getResultIntent());
    }
}
