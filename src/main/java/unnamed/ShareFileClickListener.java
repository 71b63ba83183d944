package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareFileClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DocumentListHost host;
    public final File file;

    public ShareFileClickListener(DocumentListHost host, Dialog dialog, File file) {
        this.host = host;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        Uri fileUri = FileProvider.getUriForFile(host.activity,
                "com.talvaria.camerascanner.scanpro.provider", file);
        // set intent to share files with another app
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        // This flag lets the receiving app read the content URI without its own storage
        // permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The wildcard type lets any app that accepts ACTION_SEND be offered.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

        host.activity.startActivity(shareIntent);
    }
}
