/*
 * Extends DocumentOptionsListener, so the file, adapter and position are fixed when the options
 * open; onClick closes the options dialog through super and then opens a confirmation whose Delete
 * and Cancel buttons get their own listeners.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Button;
import android.view.View;

import com.talvaria.camerascanner.scanpro.R;

/** "Delete" of a file's options: asks first; ConfirmDeleteListener deletes. */
public class DeleteFileListener extends DocumentOptionsListener {

    public DeleteFileListener(DocumentListHost screen, Dialog dialog, int position) {
        super(screen, dialog, position);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Dialog confirm = new Dialog(adapter.context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        Button cancelButton = (Button) ViewUtils.findDialogView(0,
                ViewUtils.setupDialog(confirm, 1, false, R.layout.dialog_layout_delete_confirmation), confirm, R.id.dldc_btn_Cancel);
        // This object is handed on, so the confirmation acts on its file and position.
        confirm.findViewById(R.id.dldc_btn_Delete).setOnClickListener(new ConfirmDeleteListener(this, confirm));
        cancelButton.setOnClickListener(new DialogCloseListener(this, confirm));
    }
}
