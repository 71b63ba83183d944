package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

public class DeleteFileListener2 implements View.OnClickListener{
    public final DeleteFileListener listener;
    public final Dialog dialog;

    public DeleteFileListener2(DeleteFileListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        File file = listener.screen.items.get(listener.position).file;

        Boolean deleted = file.delete();

        if (deleted) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            listener.screen.tag.sendBroadcast(intent);
            listener.screen.items.remove(listener.position);
            listener.screen.adapter.notifyItemRemoved(listener.position);
            if (listener.screen.items != null && listener.screen.items.size() == 0) {
                listener.screen.notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
