/*
 * Runs only from the delete confirmation; the media index, the list and the empty view are touched
 * only after a successful delete.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/** "Delete" in the confirmation dialog of a file's options: deletes the file and drops its row. */
public class ConfirmDeleteListener implements View.OnClickListener{
    public final DocumentOptionsListener listener;
    public final Dialog dialog;

    public ConfirmDeleteListener(DocumentOptionsListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        File file = listener.file;

        // On failure delete returns false and nothing else changes, so the row stays.
        boolean deleted = file.delete();

        if (deleted) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            listener.adapter.context.sendBroadcast(intent);
            // Removes by the position captured when the options opened, and notifies the same
            // index so the view stays in step with the list.
            listener.adapter.items.remove(listener.position);
            listener.adapter.notifyItemRemoved(listener.position);
            // Shown only once the last row is gone.
            if (listener.notFoundLayout != null && listener.adapter.items.size() == 0) {
                listener.notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
