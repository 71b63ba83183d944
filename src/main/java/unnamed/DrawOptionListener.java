/*
 * Closes the add-signature dialog and starts the drawing screen for a result under
 * requestCodeDraw.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityDrawSignature;
import com.talvaria.camerascanner.scanpro.activity.ActivityMySignature;

/**
 * Draw option of the add-signature dialog: opens the drawing pad under requestCodeDraw.
 */
public class DrawOptionListener implements View.OnClickListener {
    public final ActivityMySignature activity;
    public final Dialog dialog;

    public DrawOptionListener(ActivityMySignature activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Started from the activity, not the dialog, so the result comes back to
        // ActivityMySignature after the dialog is gone.
        activity.startActivityForResult(new Intent(activity, ActivityDrawSignature.class), activity.requestCodeDraw);
    }
}
