package unnamed;

import android.app.Dialog;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityMySignature;

/**
 * Close icon of the add-signature dialog.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final ActivityMySignature activity;
    public final Dialog dialog;

    public CloseDialogListener(ActivityMySignature activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
