/*
 * Runnable that ends ActivityImageFilter once its image is saved; activity.resultUri must already
 * be set, or toString throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.talvaria.camerascanner.scanpro.activity.ActivityImageFilter;

/**
 * After the adjusted image is saved: hands back its URI ("ResultUri") and the bitmap
 * (BitmapHolder.bitmap), then closes the progress dialog and the screen on the UI thread.
 */
public class SaveCompleteRunnable implements Runnable {

    public final ActivityImageFilter activity;

    public SaveCompleteRunnable(ActivityImageFilter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("ResultUri", activity.resultUri.toString());
        // The bitmap travels through a static field rather than the intent.
        BitmapHolder.bitmap = AppUtils.cachedBitmap;
        // The result is set before finish so the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        // runOnUiThread runs at once on the UI thread and posts from any other thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
                activity.finish();
            }
        });
    }
}
