/*
 * Click handler for one entry of the add-signature dialog: it closes the dialog, then asks the
 * activity to start the camera.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityMySignature;

/**
 * Camera option of the add-signature dialog: the photo comes back under requestCodeCamera.
 */
public class CameraOptionListener implements View.OnClickListener {
    public final ActivityMySignature activity;
    public final Dialog dialog;

    public CameraOptionListener(ActivityMySignature activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the camera starts, so it is gone when the screen comes back.
        dialog.dismiss();
        activity.openCamera(activity.requestCodeCamera);
    }
}
