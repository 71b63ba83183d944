/*
 * Click listener for the Save button of ActivityDocument's exit dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityDocument;

/**
 * Save in the exit dialog: closes it and asks for the name to save the pages under as a PDF.
 */
public class SaveListener implements View.OnClickListener {
    public final ActivityDocument activity;
    public final Dialog dialog;

    public SaveListener(ActivityDocument activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The exit dialog is closed first so it does not stay beneath the save dialog.
        dialog.dismiss();
        activity.showSaveDialog(false);
    }
}
