/*
 * Puts the unfiltered source into the activity's result field and the preview view in one step.
 */
package unnamed;

import com.talvaria.camerascanner.scanpro.activity.ActivityImageFilter;

/**
 * Filter position 0 ("None"): shows the unfiltered source and hands it on as the result, so that
 * the preview task's onPostExecute shows and caches it.
 */
public class FilterPreviewRunnable implements Runnable {

    public final ActivityImageFilter activity;

    public FilterPreviewRunnable(ActivityImageFilter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both now refer to the same Bitmap object, so the result is not a copy.
        activity.filteredBitmap = ActivityImageFilter.sourceBitmap;
        ActivityImageFilter.getPreviewView(activity).setImageBitmap(ActivityImageFilter.sourceBitmap);
    }
}
