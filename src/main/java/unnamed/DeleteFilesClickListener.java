/*
 * Deletes every selected file in the host's document list when the view is clicked. It dismisses
 * the dialog, hides the options layout, gathers the selected entries' files, deletes each one and
 * broadcasts a media-scanner intent for each success. Each failure shows its own toast. The list
 * is then reloaded, and a success toast appears only when every deletion worked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class DeleteFilesClickListener implements View.OnClickListener
{
    public final DocumentListHost fragment;
    public final Dialog dialog;

    public DeleteFilesClickListener(DocumentListHost fragment, Dialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss(); //close dialog before delete
        fragment.optionsLayout.setVisibility(View.GONE);
        // The selection is copied before any deletion, so the later reload does not affect which
        // files are deleted.
        ArrayList<File> filesToDelete = new ArrayList<>();
        for (int i = 0; i < fragment.items.size(); i++)
        {
            if (fragment.items.get(i).selected)
            {
                filesToDelete.add(fragment.items.get(i).file);
            }
        }
        boolean deleted = true;
        for (int i = 0; i < filesToDelete.size(); i++)
        {
            File file = filesToDelete.get(i);
            if (file.delete())
            {
                // Asks the media scanner to rescan the deleted path so the media store stops
                // listing it.
                Intent scanMediaIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                scanMediaIntent.setData(Uri.fromFile(file));
                fragment.activity.sendBroadcast(scanMediaIntent);
            } else
            {
                deleted = false;
                Toast.makeText(fragment.activity, ViewUtils.builderOf("Problem while delete file:\n").append(file.getName()).toString(), Toast.LENGTH_SHORT).show();
            }
        }

        // Reloads after all deletions, whether or not any of them failed, so the list shows what
        // is still on disk.
        fragment.loadDocuments();
        // With nothing selected, deleted stays true and the success toast still shows.
        if (deleted)
        {
            Toast.makeText(fragment.activity, "Delete Succesfully", Toast.LENGTH_SHORT).show();
        }
    }
}
