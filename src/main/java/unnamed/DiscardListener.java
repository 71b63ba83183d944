/*
 * Closes the exit dialog and then finishes the activity, with no save step between.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityDocument;

/**
 * Discard in the exit dialog: the pages are dropped unsaved and the screen closes.
 */
public class DiscardListener implements View.OnClickListener {
    public final ActivityDocument activity;
    public final Dialog dialog;

    public DiscardListener(ActivityDocument activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before finish so the dialog is not left attached to a closing window.
        dialog.dismiss();
        activity.finish();
    }
}
