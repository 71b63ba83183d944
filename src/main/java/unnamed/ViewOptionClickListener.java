/*
 * Opens one listed document in another app. After the base listener's click, it builds an
 * ACTION_VIEW intent on the file's FileProvider URI with a read grant and starts it from the
 * adapter's context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

/** "View" of a file's options: opens a viewer on the file's content URI. */
public class ViewOptionClickListener extends DocumentOptionsListener {

    public ViewOptionClickListener(DocumentListHost host, Dialog dialog, int position) {
        super(host, dialog, position);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type follows the name's ending: b.pdf gives application/pdf, and anything else, such
        // as a.jpg, gives image/jpg.
        intent.setDataAndType(FileProvider.getUriForFile(adapter.context, "com.talvaria.camerascanner.scanpro.provider", file),
                file.getName().endsWith("pdf") ? "application/pdf" : "image/jpg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.context.startActivity(intent);
    }
}
