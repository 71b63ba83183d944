/*
 * BarcodeCallback for ActivityScanner that ends the screen on the first decoded result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.talvaria.camerascanner.scanpro.activity.ActivityScanner;

/**
 * Hands the decoded text back to the screen that opened ActivityScanner, under "QRresult".
 */
public class ScanResultCallback implements BarcodeCallback {
    public ActivityScanner activity;

    public ScanResultCallback(ActivityScanner activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // The text is also kept in the activity's scanResult field.
        activity.scanResult = result.getText();
        Intent intent = new Intent();
        intent.putExtra("QRresult", activity.scanResult);
        // The result is set before finish so the opening screen receives it with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
