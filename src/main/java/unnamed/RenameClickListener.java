package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.karumi.dexter.R;

public class RenameClickListener implements View.OnClickListener {
    public final DocumentListFragment this$0;
    public final Dialog val$showPopUpDialog;
    public final int val$position;

    public RenameClickListener(DocumentListFragment documentListFragment, Dialog dialog, int i) {
        this.this$0 = documentListFragment;
        this.val$showPopUpDialog = dialog;
        this.val$position = i;
    }

    @Override
    public void onClick(View view) {
        this.val$showPopUpDialog.dismiss();
        Dialog dialog = new Dialog(this.this$0.activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        final EditText editText = (EditText) Outlined.findInDialog(0,
                Outlined.setUpDialog(dialog, 1, false, com.talvaria.camerascanner.scanpro.R.layout.dialog_layout_rename), dialog,
                com.talvaria.camerascanner.scanpro.R.id.dlr_edit_Name);
        Button button = (Button) dialog.findViewById(com.talvaria.camerascanner.scanpro.R.id.dlr_btn_Update);
        ImageView closeView = (ImageView) dialog.findViewById(com.talvaria.camerascanner.scanpro.R.id.dlr_img_Close);
        editText.setText(this.this$0.getFileName(this.this$0.items.get(this.val$position).file));
        editText.setSelection(editText.getText().toString().length());
        closeView.setOnClickListener(new RenameCloseListener(this, dialog));
        button.setOnClickListener(new RenameUpdateListener(this, dialog, editText));
    }
}
