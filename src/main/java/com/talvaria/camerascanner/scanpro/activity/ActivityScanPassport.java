/*
 * Captures one passport photo with the camera, runs it through the crop and filter screens, and
 * offers to save the result as an image or a PDF. onClick starts the camera writing into
 * photoFile, and onActivityResult chains capture, crop and filter through request codes 1, 2 and
 * 23. The bitmap is handed to the next screen through BitmapHolder.bitmap and
 * ActivityImageFilter.sourceBitmap. The filtered image is decoded and passed to
 * SaveAsImageListener and SaveAsPdfListener on the buttons of a naming dialog. photoFile survives
 * recreation through the saved state, and onCreate also shows a banner ad.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.talvaria.camerascanner.scanpro.R;
import com.labters.documentscanner.ActivityCrop;

import java.io.File;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BitmapHolder;
import unnamed.CameraHelper;
import unnamed.AdManager;
import unnamed.DialogCloseListener;
import unnamed.SaveAsImageListener;
import unnamed.SaveAsPdfListener;
import unnamed.UriUtils;
import unnamed.ViewUtils;

public class ActivityScanPassport extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;
    public ImageView imgCamera;
    public Toolbar toolbar;
    public TextView tvTitle;
    public ConstraintLayout clBack;
    public ImageView imgHelp;

    /**
     * onActivityResult matches these by equality, so they must stay distinct.
     */
    public int filterRequest = 23;
    public int cameraRequest = 1;
    public int cropRequest = 2;

    public String tag = ActivityScanPassport.class.getSimpleName();
    /**
     * Written by the camera app and read by the capture branch; saved in onSaveInstanceState so it
     * survives recreation while the camera runs.
     */
    public File photoFile = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequest && resultCode == Activity.RESULT_OK) { //CAPTURE
            Bitmap bitmap = AppUtils.loadOrientedBitmap(photoFile);
            BitmapHolder.bitmap = bitmap;
            Intent intent = new Intent(activity, ActivityCrop.class);
            startActivityForResult(intent, cropRequest);
        } else if (requestCode == cropRequest && resultCode == Activity.RESULT_OK) { //CROP
            ActivityImageFilter.sourceBitmap = BitmapHolder.bitmap;
            Intent intent = new Intent(activity, ActivityImageFilter.class);
            startActivityForResult(intent, filterRequest);
        } else if (requestCode == filterRequest && resultCode == Activity.RESULT_OK) {
            String resultUriString = data.getStringExtra("ResultUri");
            Uri outputFileUri = Uri.parse(resultUriString);
            // The bitmap is decoded before AppUtils.deleteMediaEntry is called for the same file,
            // and both save listeners receive this decoded bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(UriUtils.getPathFromUri(activity, outputFileUri));
            File file = new File(Objects.requireNonNull(UriUtils.getPathFromUri(activity, outputFileUri)));
            AppUtils.deleteMediaEntry(activity.getContentResolver(), file);
            // A new dialog is built for each filter result, and its three buttons get listeners
            // bound to this dialog, the name field and the bitmap.
            Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            final EditText nameEdit = (EditText) ViewUtils.findDialogView(0,
                    ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_save_passport), dialog,
                    R.id.dlsp_edit_Name);
            final Button saveImageBtn = dialog.findViewById(R.id.dlsp_btn_SaveAsImage);
            final Button savePdfBtn = dialog.findViewById(R.id.dlsp_btn_SaveAsPDF);
            final ImageView close = dialog.findViewById(R.id.dlsp_img_Close);

            nameEdit.requestFocus();

            saveImageBtn.setOnClickListener(new SaveAsImageListener(this, nameEdit, dialog, bitmap));

            savePdfBtn.setOnClickListener(new SaveAsPdfListener(this, nameEdit, dialog, bitmap));

            close.setOnClickListener(new DialogCloseListener(this, dialog));

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.asp_img_Camera:
                // The camera writes into a FileProvider URI for a fresh photoFile rather than
                // returning the image in the intent; if no camera app resolves, or creating the
                // file throws, a toast is shown instead.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    try {
                        photoFile = CameraHelper.createImageFile(activity);
                        photoFile.getAbsolutePath();
                        if (photoFile != null) {
                            Uri outputFileUri = FileProvider.getUriForFile(ActivityScanPassport.this, "com.talvaria.camerascanner.scanpro.provider", photoFile);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                            startActivityForResult(cameraIntent, cameraRequest);
                        }
                    } catch (Exception e) {
                        CameraHelper.showToast(getBaseContext(), e.getMessage().toString());
                    }
                } else
                    CameraHelper.showToast(getBaseContext(), "Nullll");
                break;
            case R.id.lt_img_Help:
                Intent i = new Intent(activity, ActivityOnBoarding.class);
                startActivity(i);
                break;
            case R.id.lt_cl_Back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_passport);
        // The camera app may outlive this screen; its file comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        // Shows a banner in banner_container, given one unit id from each of two ad networks.
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);
        activity = ActivityScanPassport.this;
        imgCamera = findViewById(R.id.asp_img_Camera);
        tvTitle = findViewById(R.id.lt_tv_Title);
        clBack = findViewById(R.id.lt_cl_Back);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        imgHelp = findViewById(R.id.lt_img_Help);
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.activity_scan_passport_title);
        imgCamera.setOnClickListener(this);
        clBack.setOnClickListener(this);
        imgHelp.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

}
