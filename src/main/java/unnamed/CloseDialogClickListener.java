package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog (the options, rename and delete-confirmation dialogs' close and cancel). */
public class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
