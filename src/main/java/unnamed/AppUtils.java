/*
 * Static helpers for the scanner's screens: opening the store listing and a share chooser, copying
 * files and announcing them to the media scanner, saving and orienting bitmaps, clearing media
 * store rows and hiding the soft keyboard. The class holds only static members and shared
 * constants. The three storage paths are built once, when the class loads, under the external
 * storage root, with the signature and backup folders nested inside the image folder. The methods
 * are independent of each other, except that loadOrientedBitmap hands its rotations to
 * rotateBitmap.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.karumi.dexter.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public abstract class AppUtils {
    public static final String IMAGE_PATH = (Environment.getExternalStorageDirectory().getPath() + "/Cam Scanner");
    public static final String SIGNATURE_PATH = (Environment.getExternalStorageDirectory().getPath() + "/Cam Scanner/Signature");
    public static final String IMAGE_PATH_BACKUP = (Environment.getExternalStorageDirectory().getPath() + "/Cam Scanner/Backup");
    /**
     * One process-wide bitmap slot that starts null; no method in this class reads or writes it.
     */
    public static Bitmap cachedBitmap = null;
    public static String KEY_DETECTED_TEXT = "DETECTED_TEXT";
    public static String KEY_ONBOARDING_IMAGE = "ONBOARDING_IMAGE";
    public static String KEY_ONBOARDING_POSITION = "ONBOARDING_POSITION";
    public static final String TAG = "";

    public static void openMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=YOUR_APP_ID");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The context is cast to Activity, so callers must pass one. A device with no handler for
        // the market link lands in the catch and shows a long toast instead.
        try {
            ((Activity) context).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareApp(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "Download App to scan all documents: https://play.google.com/store/apps/details?id=YOUR_APP_ID\n\n");
            // The chooser offers every app that accepts text/plain. Any exception here is caught,
            // so sharing does not throw to the caller.
            context.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            StringBuilder message = ViewUtils.builderOf("shareApp: ");
            message.append(e.getMessage());
            message.toString();
        }
    }

    /**
     * Returns false with a toast when the source is missing. Otherwise it copies the bytes and
     * returns true, while failures to open or copy propagate as IOException.
     */
    public static boolean copyFile(File source, File destination, Context context) throws IOException {
        if (source.exists()) {
            FileOutputStream fileOutputStream = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(source);
                new File(String.valueOf(destination)).delete();
                fileOutputStream = new FileOutputStream(destination);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the input failed to open it is still null here; if the output failed, the
                // already opened input is closed before the exception is rethrown.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                throw e;
            }
            // Copies in 2048-byte chunks until read returns -1 at end of stream. For example, a
            // 5000-byte file typically takes reads of 2048, 2048 and 904.
            byte[] buffer = new byte[2048];
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            try {
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
            } finally {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                // The buffered output is closed before the raw stream so that its remaining
                // buffered bytes are flushed into the file.
                bufferedOutputStream.close();
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            // Announces the copied file to the media scanner so media apps can index it.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(destination));
            context.sendBroadcast(intent);
            return true;
        }
        Toast.makeText(context, "SourceFile is Missing", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static Uri saveImage(Context context, Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // The title is IMG_ followed by the current time as Date.toString renders it. insertImage
        // adds the bitmap to the shared image collection and returns its content URI as a string,
        // which is parsed back into a Uri.
        StringBuilder title = ViewUtils.builderOf("IMG_");
        title.append(Calendar.getInstance().getTime());
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title.toString(), null));
    }

    // Decodes the file and rotates it according to its EXIF orientation.
    public static Bitmap loadOrientedBitmap(File file) {
        Bitmap bitmap;
        try {
            ExifInterface exifData = new ExifInterface(file.getAbsolutePath());
            String orientation = exifData.getAttribute(ExifInterface.TAG_ORIENTATION);
            // Stays 0 when the tag is missing or not a number; 0 matches none of the rotation
            // constants, so the bitmap is returned as decoded.
            int orientationValue = 0;
            if (orientation != null) {
                try {
                    orientationValue = Integer.parseInt(orientation);
                } catch (NumberFormatException e) {
                }
            }
            Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Only the three pure rotations are applied; any other value, mirrored orientations
            // included, returns the decoded bitmap unrotated.
            if (orientationValue == ExifInterface.ORIENTATION_ROTATE_180) {
                bitmap = rotateBitmap(decodeFile, 180.0f);
            } else if (orientationValue == ExifInterface.ORIENTATION_ROTATE_90) {
                bitmap = rotateBitmap(decodeFile, 90.0f);
            } else if (orientationValue != ExifInterface.ORIENTATION_ROTATE_270) {
                bitmap = decodeFile;
            } else {
                bitmap = rotateBitmap(decodeFile, 270.0f);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            StringBuilder message = new StringBuilder();
            message.append("checkOrientation: ");
            message.append(e.getMessage());
            message.toString();
            return null;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap sizes the result to the rotated bounds, so a 400x300 bitmap turned 90
        // degrees comes back 300x400. The true flag filters the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Removes the file's media store row, trying the absolute path if the canonical one matched nothing.
    public static void deleteMediaEntry(ContentResolver contentResolver, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // delete returns the number of rows removed. Zero means no row stored the canonical form,
        // for example when the file was indexed through a path that contains a symbolic link.
        if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(path)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        // When nothing has focus, a new View created for the activity supplies the token. The 0
        // flag asks for no extra hide behaviour.
        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(activity) : currentFocus).getWindowToken(), 0);
    }
}
