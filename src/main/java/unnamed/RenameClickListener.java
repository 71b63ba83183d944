package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.karumi.dexter.R;

public class RenameClickListener extends DocumentOptionsListener {
    public final DocumentListHost this$0;
    public final Dialog val$showPopUpDialog;
    public final int val$position;

    public RenameClickListener(DocumentListHost documentListFragment, Dialog dialog, int i) {
        super(documentListFragment, dialog, i);
        this.this$0 = documentListFragment;
        this.val$showPopUpDialog = dialog;
        this.val$position = i;
    }

    @Override
    public void onClick(View view) {
        this.val$showPopUpDialog.dismiss();
        Dialog dialog = new Dialog(this.this$0.activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        final EditText editText = (EditText) ViewUtils.findDialogView(0,
                ViewUtils.setupDialog(dialog, 1, false, com.talvaria.camerascanner.scanpro.R.layout.dialog_layout_rename), dialog,
                com.talvaria.camerascanner.scanpro.R.id.dlr_edit_Name);
        Button button = (Button) dialog.findViewById(com.talvaria.camerascanner.scanpro.R.id.dlr_btn_Update);
        ImageView closeView = (ImageView) dialog.findViewById(com.talvaria.camerascanner.scanpro.R.id.dlr_img_Close);
        editText.setText(this.this$0.getFileName(this.this$0.items.get(this.val$position).file));
        editText.setSelection(editText.getText().toString().length());
        closeView.setOnClickListener(new DialogCloseListener(this, dialog));
        button.setOnClickListener(new RenameDocumentListener(this, dialog, editText));
    }
}
