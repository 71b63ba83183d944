/*
 * Two static helpers with no shared state: one makes a uniquely named empty JPEG file for a camera
 * app to fill, the other shows a long toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The file a camera app writes its full-size photo to, and the toast the camera screens show.
 */
public class CameraHelper {

    // A new empty JPEG file under the app's own Pictures folder, named after the time it was taken.
    public static File createImageFile(Activity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique number after the prefix, so shots taken in the same second
        // still get separate files.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
