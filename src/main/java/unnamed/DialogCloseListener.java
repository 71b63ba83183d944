/*
 * Reusable for any dialog, since it needs nothing from its owner.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close or cancel control of a dialog: dismisses the dialog and leaves its owner (the screen
 * or listener that built it) as it is.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The owner argument is not stored, so any object, even null, can be passed.
     */
    public DialogCloseListener(Object owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
