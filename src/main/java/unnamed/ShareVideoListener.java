package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

public class ShareVideoListener implements View.OnClickListener {
    public final DocumentListHost screen;
    public final Dialog dialog;
    public final int index;

    public ShareVideoListener(DocumentListHost screen, Dialog dialog, int index) {
        this.screen = screen;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Uri selectedBookUri = FileProvider.getUriForFile(screen.activity, "com.talvaria.camerascanner.scanpro.provider", screen.items.get(index).file);
        String tag = screen.tag;
        String message = "sendVideo: " + selectedBookUri;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, selectedBookUri);
        screen.startActivity(shareIntent);
    }
}
