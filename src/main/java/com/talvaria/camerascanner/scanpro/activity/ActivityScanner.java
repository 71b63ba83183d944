/*
 * Camera screen that asks for the CAMERA permission through Dexter and, once it is granted,
 * decodes one barcode with the zxing-based DecoratedBarcodeView. The decoded result goes to a
 * ScanResultCallback built with this activity. The view is paused and resumed along with the
 * activity lifecycle. Pressing back finishes with RESULT_CANCELED, which ActivityScanQR turns into
 * its no-data dialog.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaria.camerascanner.scanpro.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import unnamed.ScanResultCallback;

public class ActivityScanner extends AppCompatActivity {

    public Activity activity;
    public DecoratedBarcodeView barcodeView;
    public String scanResult;

    public static final String TAG = "ActivityScanner";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        activity = this;


        barcodeView = findViewById(R.id.as_Barcode);

        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // decodeSingle stops after the first barcode. Decoding starts only
                            // from this callback, so without permission the view never decodes.
                            barcodeView.decodeSingle(new ScanResultCallback(ActivityScanner.this));
                        } else {
                            // On denial the screen stays open; the user leaves with back, which
                            // reports a cancel.
                            Toast.makeText(ActivityScanner.this.activity, "Permissions are necessary...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues the request without showing any rationale, so the system
                        // prompt is shown again.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera preview while the activity is not in the foreground; onResume restarts
        // it.
        barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the camera once more as the activity is torn down.
        barcodeView.pause();
    }

    @Override
    public void onBackPressed() {
        // Passes an empty Intent rather than null. ActivityScanQR keys its no-data dialog on
        // RESULT_CANCELED alone.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
