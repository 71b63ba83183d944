/*
 * Closes the add-signature dialog and starts the system image picker for a result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.talvaria.camerascanner.scanpro.activity.ActivityMySignature;

/**
 * Gallery option of the add-signature dialog: the picked image's uri comes back under
 * requestCodeGallery.
 */
public class GalleryOptionListener implements View.OnClickListener {
    public final ActivityMySignature activity;
    public final Dialog dialog;

    public GalleryOptionListener(ActivityMySignature activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // ACTION_PICK over the external images collection lets the user choose one media store
        // image; its content uri comes back as the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, activity.requestCodeGallery);
    }
}
