package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The close control of a screen's dialog: dismisses the dialog and leaves the screen as it is.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DialogCloseListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
