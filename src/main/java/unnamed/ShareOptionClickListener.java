/*
 * Shares one listed document from its options dialog. On click it closes the dialog, turns the
 * row's file into a content URI through FileProvider, and starts an ACTION_SEND intent that
 * carries that URI.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

/** "Share" of a file's options: sends the file's content URI to another app. */
public class ShareOptionClickListener implements View.OnClickListener {
    public final DocumentListHost screen;
    public final Dialog dialog;
    public final int index;

    public ShareOptionClickListener(DocumentListHost screen, Dialog dialog, int index) {
        this.screen = screen;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The index is read against screen.items at click time, not when the dialog opened.
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        Uri fileUri = FileProvider.getUriForFile(screen.activity, "com.talvaria.camerascanner.scanpro.provider", screen.items.get(index).file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // The intent is started as is, with no chooser around it, and carries only a read grant.
        screen.startActivity(shareIntent);
    }
}
