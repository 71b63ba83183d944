/*
 * Closes the options dialog, then looks in the signature folder: if it lists at least one file,
 * the editor is started for the item at the captured position; if the folder is empty or
 * unreadable, the signature screen opens instead. Both are started from the host fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityEditImage;
import com.talvaria.camerascanner.scanpro.activity.ActivityMySignature;

import java.io.File;

/**
 * "Edit" of a file's options: opens the image editor on the file once a signature is saved, else
 * the signature screen.
 */
public class EditOptionClickListener implements View.OnClickListener {

    public final DocumentListHost host;
    public final Dialog dialog;
    public final int position;

    public EditOptionClickListener(DocumentListHost host, Dialog dialog, int position) {
        this.host = host;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only the folder's existence and listing matter here; which signature file is present
        // does not change the target.
        File file = new File(AppUtils.SIGNATURE_PATH);
        Intent intent;
        // When the signature folder does not exist, clicking only dismisses the dialog.
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error or when the path is not a directory; that
            // case opens the signature screen. When a signature file exists, the editor opens with
            // the selected item's file.
            if (files != null && files.length != 0) {
                BitmapFactory.decodeFile(files[0].getAbsolutePath());
                intent = new Intent(host.activity, ActivityEditImage.class);
                intent.putExtra("ImageFile",
                        host.items.get(position).file.getAbsolutePath());
                host.startActivity(intent);
            } else {
                intent = new Intent(host.activity, ActivityMySignature.class);
                host.startActivity(intent);
            }
        }
    }
}
