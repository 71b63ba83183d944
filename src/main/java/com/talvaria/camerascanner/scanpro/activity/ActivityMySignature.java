/*
 * Shows the one stored signature and lets the user replace it by camera, gallery or drawing. The
 * Add button opens a dialog whose options are handled by separate listener classes, each given
 * this activity and the dialog. Camera and gallery results are scaled to 500x500, left in the
 * static BitmapHolder.bitmap and sent to ActivityCrop. An OK crop result starts SaveSignatureTask,
 * which writes BitmapHolder.bitmap as a PNG off the UI thread and then reloads the preview.
 * signatureFile carries the camera's output path across that round trip.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.talvaria.camerascanner.scanpro.R;
import com.labters.documentscanner.ActivityCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

import unnamed.AppUtils;
import unnamed.BitmapHolder;
import unnamed.CameraHelper;
import unnamed.CameraOptionListener;
import unnamed.DialogCloseListener;
import unnamed.DrawOptionListener;
import unnamed.GalleryOptionListener;
import unnamed.AdManager;
import unnamed.ViewUtils;

public class ActivityMySignature extends AppCompatActivity implements View.OnClickListener {
    public Activity activity;
    public Button addBtn;
    /**
     * onActivityResult matches each result on these codes together with RESULT_OK: camera 1,
     * gallery 2, draw 3, crop 4. Any other pair, including a cancelled pick, is ignored.
     */
    public int requestCodeCamera = 1, requestCodeGallery = 2, requestCodeCrop = 4, requestCodeDraw = 3;
    public String TAG = ActivityMySignature.class.getSimpleName();
    public File signatureFile;
    public ImageView signatureView;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    public TextView titleTextView;
    public ConstraintLayout backBtn;
    public ImageView helpBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signature);
        // The camera app may outlive this screen; its file comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("signatureFile") != null) {
            signatureFile = new File(savedInstanceState.getString("signatureFile"));
        }
        ViewGroup adContainer = findViewById(R.id.banner_container);
        AdManager.getInstance(this).loadBanner(adContainer, AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);

        // initDebug tries to load the OpenCV libraries packaged with the app. Only if that fails
        // does initAsync bind to the OpenCV Manager and report back later through loaderCallback.
        // On success the callback is called directly, so both paths end in the same place.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, loaderCallback);
        } else {
            loaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }

        activity = this;
        signatureView = findViewById(R.id.ams_img_Signature);
        addBtn = findViewById(R.id.ams_btn_Add);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        titleTextView = findViewById(R.id.lt_tv_Title);
        backBtn = findViewById(R.id.lt_cl_Back);
        helpBtn = findViewById(R.id.lt_img_Help);

        setSupportActionBar(toolbar);
        titleTextView.setText(R.string.activity_my_signature_title);


        loadSignature();

        addBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // signatureFile is set only by openCamera or by the restore in onCreate, so the key is
        // absent until the camera has been used.
        if (signatureFile != null) {
            outState.putString("signatureFile", signatureFile.getPath());
        }
    }

    /**
     * This is a field initializer, so it exists before onCreate runs even though it is declared
     * below it. SUCCESS needs no work here; any other status is left to BaseLoaderCallback's own
     * handling.
     */
    public BaseLoaderCallback loaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };

    /**
     * Shows the first entry that listFiles returns. A missing or empty folder leaves the ImageView
     * unchanged, and a file that doesn't decode gives a null bitmap, which clears the view.
     */
    public final void loadSignature() {
        File dir = new File(AppUtils.SIGNATURE_PATH);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length != 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(files[0].getAbsolutePath());
                signatureView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Uses the same fixed file name as the draw screen, so every source replaces the one stored
     * signature. Returns false when the write failed.
     */
    public boolean saveSignature(Bitmap signatureBitmap) {
        File dir = new File(AppUtils.SIGNATURE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(AppUtils.SIGNATURE_PATH, getResources().getString(R.string.signature_file_name) + ".png");
        // Runs on SaveSignatureTask's worker thread. Unlike the draw screen's version it doesn't
        // call setHasAlpha. It returns true only after the write and the flush finish without an
        // exception.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            activity.sendBroadcast(mediaScanIntent);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ams_btn_Add:
                Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                LinearLayout cameraBtn = (LinearLayout) ViewUtils.findDialogView(0,
                        ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_add_signature), dialog,
                        R.id.dlas_ll_Camera);
                LinearLayout galleryBtn = dialog.findViewById(R.id.dlas_ll_Gallery);
                LinearLayout drawBtn = dialog.findViewById(R.id.dlas_ll_DrawSignature);
                ImageView closeBtn = dialog.findViewById(R.id.dlas_img_Close);
                // Each of the four dialog views gets its own listener object, built with this
                // activity and the dialog.
                closeBtn.setOnClickListener(new DialogCloseListener(ActivityMySignature.this, dialog));
                cameraBtn.setOnClickListener(new CameraOptionListener(ActivityMySignature.this, dialog));
                galleryBtn.setOnClickListener(new GalleryOptionListener(ActivityMySignature.this, dialog));
                drawBtn.setOnClickListener(new DrawOptionListener(ActivityMySignature.this, dialog));
                break;

            case R.id.lt_cl_Back:
                onBackPressed();

                break;
            case R.id.lt_img_Help:
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;
        }
    }


    public final void showToast(Context context, String string) {
        Toast.makeText(context, string, Toast.LENGTH_LONG).show();
    }



    public final void openCamera(int requestCode) {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE; then
        // only a toast is shown.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            try {
                signatureFile = CameraHelper.createImageFile(activity);
                signatureFile.getAbsolutePath();
                if (signatureFile != null) {
                    // The camera app receives a content URI from the FileProvider, not a file
                    // path, and writes the full-size photo into signatureFile. getUriForFile
                    // throws if no provider is registered under this authority, and the catch
                    // below turns that into a toast.
                    Uri photoUri = FileProvider.getUriForFile(this, "com.talvaria.camerascanner.scanpro.provider", signatureFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                    startActivityForResult(cameraIntent, requestCode);
                }
            } catch (Exception e) {
                showToast(getBaseContext(), e.getMessage().toString());
            }
        } else
            showToast(getBaseContext(), "Nullll");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is read back from signatureFile, where EXTRA_OUTPUT told the camera to write
        // it. createScaledBitmap forces exactly 500 by 500 whatever the aspect ratio: a 4000x3000
        // photo shrinks by 8 across and by 6 down, so its proportions change. ActivityCrop is
        // started with no extras, so the static BitmapHolder is the only handoff.
        if (requestCode == requestCodeCamera && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = BitmapFactory.decodeFile(signatureFile.getAbsolutePath());
            String logMessage = "onActivityResult: Bitmap: " + bitmap;
            BitmapHolder.bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);
            Intent intent = new Intent(activity, ActivityCrop.class);
            startActivityForResult(intent, requestCodeCrop);
        } else if (requestCode == requestCodeGallery && resultCode == Activity.RESULT_OK) {
            // The picked image's URI comes back in the result intent. getBitmap decodes it at full
            // size before the same 500x500 scaling, and a read failure shows a toast and skips the
            // crop.
            Uri galleryResultUrl = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), galleryResultUrl);
                bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);
                BitmapHolder.bitmap = bitmap;
                Intent intent = new Intent(activity, ActivityCrop.class);
                startActivityForResult(intent, requestCodeCrop);
            } catch (IOException e) {
                e.printStackTrace();
                showToast(activity, "Something went wrong...");
            }
        } else if (requestCode == requestCodeDraw && resultCode == Activity.RESULT_OK) {
            // The draw screen saves on its own and returns here through CLEAR_TOP, so no result is
            // awaited from it.
            startActivity(new Intent(activity, ActivityDrawSignature.class));
        } else if (requestCode == requestCodeCrop && resultCode == Activity.RESULT_OK) {
            // A successful crop is the only path that writes a camera or gallery signature;
            // cancelling the crop leaves the stored file as it was.
            new SaveSignatureTask().execute();
        }
    }

    /**
     * Writes BitmapHolder.bitmap to disk behind a progress dialog that can't be cancelled, then
     * reloads the preview, or says that the write failed.
     */
    public class SaveSignatureTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in the activity field so that onPostExecute can dismiss it.
            // setCancelable(false) stops the back key from closing it during the write.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please Wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // Reads the static holder when the task runs, so it saves whatever BitmapHolder.bitmap
            // holds at that moment.
            Bitmap bitmap = BitmapHolder.bitmap;
            return saveSignature(bitmap);
        }

        @Override
        public void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            progressDialog.dismiss();
            // The preview is reloaded on both outcomes and shows whichever file is first in the
            // folder afterwards.
            if (!saved) {
                showToast(activity, "Something went wrong...");
            }
            loadSignature();
        }
    }
}
