/*
 * Subclass of SaveAsImageListener that keeps its fields and name check but writes a PDF instead of
 * a JPEG.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.talvaria.camerascanner.scanpro.activity.ActivityScanPassport;

import java.io.File;
import java.io.IOException;

/**
 * Save as PDF in the passport's save dialog: writes the filtered passport as a one-page name.pdf
 * under AppUtils.IMAGE_PATH, the page at the bitmap's size.
 */
public class SaveAsPdfListener extends SaveAsImageListener {

    public SaveAsPdfListener(ActivityScanPassport activity, EditText nameEdit, Dialog dialog, Bitmap bitmap) {
        super(activity, nameEdit, dialog, bitmap);
    }

    @Override
    public void onClick(View view) {
        File file = checkName(activity, nameEdit, dialog, ".pdf");
        if (file == null) {
            return;
        }
        try {
            // writePdf with a single bitmap gives one page, numbered 1.
            PdfSaveRunnable.writePdf(file, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closes the dialog even after a failed write, which is only printed.
        dialog.dismiss();
    }
}
