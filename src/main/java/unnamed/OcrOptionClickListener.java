/*
 * Option listener from the file-options dialog: after DocumentOptionsListener's own onClick, it
 * starts ActivityOCR on the row's file.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityOCR;

/** "OCR" of a file's options: reads the file's text in ActivityOCR. */
public class OcrOptionClickListener extends DocumentOptionsListener {

    public OcrOptionClickListener(DocumentListHost host, Dialog dialog, int position) {
        super(host, dialog, position);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = new Intent(adapter.context, ActivityOCR.class);
        // isFromMenu set to true and FilePath as an absolute path are the extras ActivityOCR
        // receives.
        intent.putExtra("isFromMenu", true);
        intent.putExtra("FilePath", file.getAbsolutePath());
        adapter.context.startActivity(intent);
    }
}
