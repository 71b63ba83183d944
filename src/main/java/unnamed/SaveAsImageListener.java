/*
 * Click listener for the passport save dialog: onClick asks checkName for a target file, writes
 * the bitmap as a JPEG and closes the dialog. checkName is static and shared with
 * SaveAsPdfListener, which only swaps the extension and the writer.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talvaria.camerascanner.scanpro.activity.ActivityScanPassport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Save as image in the passport's save dialog: writes the filtered passport as name.jpg under
 * AppUtils.IMAGE_PATH.
 */
public class SaveAsImageListener implements View.OnClickListener {
    public final ActivityScanPassport activity;
    public final EditText nameEdit;
    public final Dialog dialog;
    public final Bitmap bitmap;

    public SaveAsImageListener(ActivityScanPassport activity, EditText nameEdit, Dialog dialog, Bitmap bitmap) {
        this.activity = activity;
        this.nameEdit = nameEdit;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        File file = SaveAsImageListener.checkName(activity, nameEdit, dialog, ".jpg");
        if (file == null) {
            return;
        }
        // Quality 100 is the highest JPEG setting; try-with-resources closes the stream even when
        // writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dialog closes after a failed write too, and the failure is only printed.
        dialog.dismiss();
    }

    /**
     * The name checks of the save dialogs: an empty name closes the dialog with a toast, a name
     * whose file exists keeps it open with an error on the field. Otherwise the file to write.
     */
    static File checkName(ActivityScanPassport activity, EditText nameEdit, Dialog dialog, String extension) {
        // Trimming turns "  scan " into "scan" and makes a name of only spaces empty.
        String fileName = nameEdit.getText().toString().trim();
        if (fileName.isEmpty()) {
            dialog.dismiss();
            Toast.makeText(activity, "Please enter document name", Toast.LENGTH_SHORT).show();
            return null;
        }
        File file = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(fileName, extension));
        // The dialog stays open here so a new name can be typed.
        if (file.exists()) {
            nameEdit.setError("File name already exist use another one");
            nameEdit.requestFocus();
            return null;
        }
        // Parent folders are made so FileOutputStream can create the file.
        file.getParentFile().mkdirs();
        return file;
    }
}
