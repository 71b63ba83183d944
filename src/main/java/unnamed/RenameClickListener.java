/*
 * Handles a click on the rename option for one document. It dismisses the options dialog and opens
 * an alert-styled rename dialog whose text field holds the current file name of the item at the
 * stored position. It then wires the dialog's close image to DialogCloseListener and its update
 * button to RenameDocumentListener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.karumi.dexter.R;

public class RenameClickListener extends DocumentOptionsListener {
    public final DocumentListHost host;

    public RenameClickListener(DocumentListHost host, Dialog dialog, int position) {
        super(host, dialog, position);
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The options dialog is closed first, so only the rename dialog stays on screen.
        dialog.dismiss();
        Dialog renameDialog = new Dialog(this.host.activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        final EditText editText = (EditText) ViewUtils.findDialogView(0,
                ViewUtils.setupDialog(renameDialog, 1, false, com.talvaria.camerascanner.scanpro.R.layout.dialog_layout_rename), renameDialog,
                com.talvaria.camerascanner.scanpro.R.id.dlr_edit_Name);
        Button button = renameDialog.findViewById(com.talvaria.camerascanner.scanpro.R.id.dlr_btn_Update);
        ImageView closeView = renameDialog.findViewById(com.talvaria.camerascanner.scanpro.R.id.dlr_img_Close);
        // position is the index given at construction, so it must still point at the same item in
        // host.items when the click arrives.
        editText.setText(this.host.getFileName(this.host.items.get(this.position).file));
        // Placing the cursor after the last character means typing extends the existing name
        // instead of replacing it.
        editText.setSelection(editText.getText().toString().length());
        closeView.setOnClickListener(new DialogCloseListener(this, renameDialog));
        button.setOnClickListener(new RenameDocumentListener(this, renameDialog, editText));
    }
}
