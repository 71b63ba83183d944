/*
 * Click handler for a rename dialog's confirm button. It closes the dialog, and on a non-empty
 * name it renames the file within the same folder, keeping the old extension. On success it
 * updates the adapter row, deletes the old path's MediaStore row and broadcasts a media scan for
 * the new file. On an empty name or a failed rename it shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class RenameDocumentListener implements View.OnClickListener {
    public final DocumentOptionsListener owner;
    public final Dialog dialog;
    public final EditText input;

    public RenameDocumentListener(DocumentOptionsListener owner, Dialog dialog, EditText input) {
        this.owner = owner;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // Closed before validation, so an empty name also closes the dialog.
        dialog.dismiss();
        String documentName = input.getText().toString().trim();
        if (documentName.isEmpty()) {
            Toast.makeText(owner.adapter.context, "Please enter document name", Toast.LENGTH_SHORT).show();
            return;
        }
        String parentPath = owner.file.getParentFile().getAbsolutePath();
        String oldPath = owner.file.getAbsolutePath();
        // Takes the text from the last dot of the whole path, including the dot: for
        // /docs/scan1.pdf this is .pdf.
        String extension = oldPath.substring(oldPath.lastIndexOf("."));
        // Example: parent /docs, name Invoice, extension .pdf give /docs/Invoice.pdf.
        String newPath = parentPath + "/" + documentName + extension;
        File newFile = new File(newPath);

        // renameTo reports failure with false rather than an exception, which leads to the toast
        // below.
        if (owner.file.renameTo(newFile)) {
            Uri documentUri = Uri.fromFile(newFile);
            // Points the list item at the new file and redraws only that row.
            owner.adapter.items.get(owner.position).file = newFile;
            owner.adapter.notifyItemChanged(owner.position);

            // Delete old document from MediaStore
            owner.adapter.context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{owner.file.getAbsolutePath()});

            // Add new document to MediaStore
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(newFile);
            mediaScanIntent.setData(uri);
            // The broadcast asks the media scanner to index the file at its new path.
            owner.adapter.context.sendBroadcast(mediaScanIntent);
        } else {
            Toast.makeText(owner.adapter.context, "Problem while rename file:\n" + owner.file.getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
