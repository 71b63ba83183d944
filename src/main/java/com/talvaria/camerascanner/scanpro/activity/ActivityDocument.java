/*
 * Collects scanned page images as a list of URIs, shows them in a two-column grid, and saves them
 * as JPEG files or one PDF. The first page comes from the "uri" extra, and more pages come from
 * the camera or the gallery. Each new page passes through ActivityCrop by way of the static
 * BitmapHolder.bitmap, then through ActivityImageFilter by way of its static sourceBitmap, and the
 * filter's "ResultUri" result is added to the list. The scanCode extra decides whether adding is
 * offered; for codes 99 and 56 the add button is hidden once the list holds more than three pages.
 * The page list and the camera's output file are kept in the saved instance state, and save,
 * delete and back each open a dialog whose buttons drive the next step.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.labters.documentscanner.ActivityCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BitmapHolder;
import unnamed.CameraHelper;
import unnamed.DialogCloseListener;
import unnamed.DiscardListener;
import unnamed.DocumentAdapter;
import unnamed.DocumentAdapterListener;
import unnamed.PdfSaveRunnable;
import unnamed.PostSaveRunnable;
import unnamed.SaveListener;
import unnamed.ViewUtils;

public class ActivityDocument extends AppCompatActivity implements View.OnClickListener, DocumentAdapterListener {
    //VARIABLES
    public Activity activity;
    /**
     * addButton toggles the visibility of cameraButton and galleryButton.
     */
    public FloatingActionButton addButton, cameraButton, galleryButton;
    public RecyclerView documentRecycler;
    public LinearLayout saveImageLayout;
    public LinearLayout savePdfLayout;
    public String uriString;
    /**
     * Read from the "scanCode" extra, which defaults to 99; it selects which add buttons onCreate,
     * onDeleteItem and refreshDocumentList show.
     */
    public int scanCode;
    public Uri documentUri;
    /**
     * Pages in display order; index i here matches grid position i, and saveImages names its files
     * by this same index.
     */
    public ArrayList<Uri> documentUris = new ArrayList<Uri>();
    /**
     * True while the camera and gallery buttons are hidden; each click on addButton flips it.
     */
    public boolean isFabMenuClosed = true;
    public DocumentAdapter documentAdapter;
    /**
     * Request codes checked in onActivityResult; the filter screen uses the literal code 1 instead
     * of a field.
     */
    public int cameraRequestCode = 25;
    public int galleryRequestCode = 26;
    public int cropRequestCode = 10;

    //TOOLBAR
    public Toolbar toolbar;
    public TextView titleText;
    public ConstraintLayout backLayout;
    public ImageView helpImage;
    public ImageView backImage;

    /**
     * Set when the camera is launched and read when its result arrives, so it must outlive
     * recreation through onSaveInstanceState.
     */
    public File photoFile = null;
    public String tag = ActivityDocument.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        // The camera app may outlive this screen; its file comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        activity = ActivityDocument.this;
        addButton = (FloatingActionButton) findViewById(R.id.ad_fb_Add);
        cameraButton = (FloatingActionButton) findViewById(R.id.ad_fb_Camera);
        galleryButton = (FloatingActionButton) findViewById(R.id.ad_fb_Gallery);
        documentRecycler = (RecyclerView) findViewById(R.id.ad_rc_Document);
        saveImageLayout = (LinearLayout) findViewById(R.id.ad_ll_SaveImage);
        savePdfLayout = (LinearLayout) findViewById(R.id.ad_ll_SavePdf);


        titleText = (TextView) findViewById(R.id.lt_tv_Title);
        backLayout = (ConstraintLayout) findViewById(R.id.lt_cl_Back);
        toolbar = (Toolbar) findViewById(R.id.lt_tb_Toolbar);
        helpImage = (ImageView) findViewById(R.id.lt_img_Help);
        backImage = (ImageView) findViewById(R.id.lt_img_Back);

        setSupportActionBar(toolbar);
        titleText.setText(R.string.activity_document_list_title);

        //GET ALL DATA FROM INTENT
        uriString = getIntent().getStringExtra("uri");
        // A missing extra gives 99, which shows the add button.
        scanCode = getIntent().getIntExtra("scanCode", 99);

        // The first page always comes from the "uri" extra and goes in before any added pages. A
        // recreated screen gets back its whole page list from the saved state.
        documentUri = Uri.parse(uriString);
        if (savedInstanceState != null) {
            // Restores the list written by onSaveInstanceState under the same "documentUris" key.
            documentUris = savedInstanceState.getParcelableArrayList("documentUris");
        } else {
            documentUris.add(documentUri);
        }

        // Codes 98 and 55 hide all three buttons, and codes 99 and 56 show only addButton; any
        // other code leaves the layout's own visibility.
        if (scanCode == 98 || scanCode == 55) {
            addButton.setVisibility(View.GONE);
            cameraButton.setVisibility(View.GONE);
            galleryButton.setVisibility(View.GONE);
        } else if (scanCode == 99 || scanCode == 56) {
            addButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.GONE);
            cameraButton.setVisibility(View.GONE);
        }

        // Builds the grid and applies the add-button limit for the page count the screen starts
        // with.
        refreshDocumentList();

        addButton.setOnClickListener(ActivityDocument.this);
        galleryButton.setOnClickListener(ActivityDocument.this);
        cameraButton.setOnClickListener(ActivityDocument.this);
        savePdfLayout.setOnClickListener(ActivityDocument.this);
        saveImageLayout.setOnClickListener(ActivityDocument.this);

        backLayout.setOnClickListener(ActivityDocument.this);
        helpImage.setOnClickListener(ActivityDocument.this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only once a camera capture has been started.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
        outState.putParcelableArrayList("documentUris", documentUris);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Decodes the captured file with its orientation applied, then hands it to ActivityCrop
        // through the static BitmapHolder.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            Bitmap bitmap = AppUtils.loadOrientedBitmap(photoFile);
            String logMessage = "onActivityResult: Bitmap: " + bitmap;

            BitmapHolder.bitmap = bitmap;
            startActivityForResult(new Intent(activity, ActivityCrop.class), cropRequestCode);

        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK && data != null) {
            // The picked image is decoded in full from its content URI; an IOException shows a
            // toast and the crop step does not start.
            Uri pickedUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedUri);
                BitmapHolder.bitmap = bitmap;
                startActivityForResult(new Intent(activity, ActivityCrop.class), cropRequestCode);
            } catch (IOException e) {
                e.printStackTrace();
                showToast(activity, "Something went wrong...");
            }
        } else if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            // ActivityCrop returns its result in the same BitmapHolder.bitmap, which is passed on
            // to the filter screen as a static field.
            Bitmap bitmap = BitmapHolder.bitmap;

            ActivityImageFilter.sourceBitmap = bitmap;
            startActivityForResult(new Intent(activity, ActivityImageFilter.class), 1);
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The filter screen returns the saved page as a string extra; the page goes at the end
            // of the list, and the grid and add-button rule are then rebuilt.
            Uri imageUri = Uri.parse(data.getStringExtra("ResultUri"));
            if (imageUri != null) {
                documentUris.add(imageUri);
                refreshDocumentList();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lt_img_Help:
                //ON CLICK HELP BUTTON TO SHOW ON BOARDING ACTIVITY
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;

            case R.id.lt_cl_Back:
                //ON CLICK BACK BUTTON AVAILABLE DOCUMENTS
                backImage.performClick();
                onBackPressed();
                break;

            // Only resets the flag; it does not change the add buttons' visibility or icon.
            case R.id.ad_fb_Camera:

                isFabMenuClosed = true;

                // Below Jelly Bean this case does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // Continues only if some installed app can handle the image-capture intent.
                    if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                        try {
                            // photoFile is set before the camera starts, so onActivityResult can
                            // read the full-size image back from it.
                            photoFile = CameraHelper.createImageFile(activity);
                            photoFile.getAbsolutePath();
                            // Continue only if the File was successfully created
                            if (photoFile != null) {
                                // Wraps the file in a content URI under this app's FileProvider
                                // authority so the camera app can write to it through
                                // EXTRA_OUTPUT.
                                Uri photoURI = FileProvider.getUriForFile(this, "com.talvaria.camerascanner.scanpro.provider", photoFile);

                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                // Asks the camera app for the back-facing camera; the extra is
                                // only a hint to the app that receives it.
                                cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
                                startActivityForResult(cameraIntent, cameraRequestCode);
                            }
                        } catch (Exception e) {
                            // Any failure while creating the file or starting the camera is shown
                            // as a long toast with its message.
                            showToast(getBaseContext(), e.getMessage().toString());
                        }

                    } else {
                        showToast(getBaseContext(), "Nullll");
                    }
                }
                break;

            case R.id.ad_fb_Gallery:

                isFabMenuClosed = true;

                // Lets the user pick any image; the result comes back under galleryRequestCode.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, galleryRequestCode);
                break;

            case R.id.ad_fb_Add:

                // Opening the menu shows camera and gallery and switches the icon to close;
                // closing it reverses both.
                if (isFabMenuClosed) {
                    cameraButton.setVisibility(View.VISIBLE);
                    galleryButton.setVisibility(View.VISIBLE);
                    addButton.setImageResource(R.drawable.ic_close);
                    isFabMenuClosed = false;
                } else {
                    cameraButton.setVisibility(View.GONE);
                    galleryButton.setVisibility(View.GONE);
                    addButton.setImageResource(R.drawable.ic_plus);
                    isFabMenuClosed = true;
                }
                break;

            case R.id.ad_ll_SaveImage:
                showSaveDialog(true);
                break;

            case R.id.ad_ll_SavePdf:
                showSaveDialog(false);
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // With no pages the normal back runs; otherwise a confirmation dialog opens, and its
        // discard, save and close buttons decide what happens next.
        if (documentUris == null || documentUris.size() == 0) {

            super.onBackPressed();

        } else {

            Dialog simpleDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            // Sets up the dialog with the exit-confirmation layout and gets its discard button;
            // the other two views are looked up in the same dialog.
            Button discardBtn = (Button) ViewUtils.findDialogView(0, ViewUtils.setupDialog(simpleDialog, 1, true, R.layout.dialog_layout_exit_confirmation_without_save), simpleDialog, R.id.dlecws_btn_Discard);

            Button saveBtn = (Button) simpleDialog.findViewById(R.id.dlecws_btn_Save);
            ImageView cancelImg = (ImageView) simpleDialog.findViewById(R.id.dlecws_img_Close);

            cancelImg.setOnClickListener(new DialogCloseListener(this, simpleDialog));
            discardBtn.setOnClickListener(new DiscardListener(this, simpleDialog));
            saveBtn.setOnClickListener(new SaveListener(this, simpleDialog));
        }
    }

    @Override
    public void onDeleteItem(int position) {
        // Deletion waits for the confirm dialog; cancel only dismisses it.
        Dialog simpleDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        Button cancelBtn = (Button) ViewUtils.findDialogView(0, ViewUtils.setupDialog(simpleDialog, 1, false, R.layout.dialog_layout_delete_confirmation), simpleDialog, R.id.dldc_btn_Cancel);
        Button deleteBtn = (Button) simpleDialog.findViewById(R.id.dldc_btn_Delete);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();

                // The page is removed from the list and from the adapter at the same position,
                // keeping list index and grid position in step.
                documentUris.remove(position);
                documentAdapter.removeItem(position);
                documentAdapter.notifyDataSetChanged();

                // Repeats the page limit from refreshDocumentList; for example, deleting from 4
                // pages to 3 shows addButton again with the plus icon.
                if (scanCode == 99 || scanCode == 56) {
                    if (documentUris.size() <= 3) {
                        addButton.setVisibility(View.VISIBLE);
                        addButton.setImageResource(R.drawable.ic_plus);
                        galleryButton.setVisibility(View.GONE);
                        cameraButton.setVisibility(View.GONE);
                    } else {
                        addButton.setVisibility(View.GONE);
                        galleryButton.setVisibility(View.GONE);
                        cameraButton.setVisibility(View.GONE);
                    }
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();
            }
        });
    }

    /**
     * Reapplies the page limit, then builds a new adapter over the current list; for example, 3
     * pages keep addButton visible and a fourth page hides it.
     */
    public final void refreshDocumentList() {

        if (scanCode == 99 || scanCode == 56) {
            if (documentUris.size() <= 3) {
                addButton.setVisibility(View.VISIBLE);
                addButton.setImageResource(R.drawable.ic_plus);
                galleryButton.setVisibility(View.GONE);
                cameraButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.GONE);
                galleryButton.setVisibility(View.GONE);
                cameraButton.setVisibility(View.GONE);
            }
        }

        // The activity is passed as the adapter's listener, so grid delete requests come back to
        // onDeleteItem.
        documentAdapter = new DocumentAdapter(documentUris, ActivityDocument.this, (DocumentAdapterListener) activity);
        documentRecycler.setAdapter(documentAdapter);
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        documentRecycler.setLayoutManager(layoutManager);
    }

    public final void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public final void showSaveDialog(boolean isImage) {
        // Checks the adapter's count rather than the list; an empty grid gives a toast and no
        // dialog.
        if (documentAdapter.getItemCount() != 0) {

            Dialog simpleDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            EditText nameEdt = (EditText) ViewUtils.findDialogView(0, ViewUtils.setupDialog(simpleDialog, 1, false, R.layout.dialog_layout_save_document), simpleDialog, R.id.dlsd_edit_Name);
            Button btnSave = (Button) simpleDialog.findViewById(R.id.dlsd_btn_Save);
            ImageView cancelImg = (ImageView) simpleDialog.findViewById(R.id.dlsd_img_Close);

            nameEdt.requestFocus();

            // A SaveClickListener subclass, so the save runnables receive a listener that also
            // carries this screen and the name dialog.
            btnSave.setOnClickListener(new SaveClickListener(simpleDialog) {
                @Override
                public void onClick(View view) {

                    // Surrounding spaces are trimmed, so a name made only of spaces counts as
                    // empty.
                    String mFileName = nameEdt.getText().toString().trim();

                    // An empty name closes the dialog and shows a toast; the user must open it
                    // again.
                    if (mFileName.isEmpty()) {
                        simpleDialog.dismiss();
                        Toast.makeText(activity, "Please enter document name", Toast.LENGTH_SHORT).show();
                    } else if (isImage) {
                        AppUtils.hideKeyboard(activity);

                        boolean fileExist = false;

                        // With several pages, every page's target file is checked; for example,
                        // name "scan" checks scan_<itemName>.jpg for each page, and the first one
                        // found stops the loop.
                        if (documentUris.size() > 1) {
                            for (int i = 0; i < documentUris.size(); i++) {
                                String itemName = documentAdapter.getItemName(i);
                                File file = new File(AppUtils.IMAGE_PATH, mFileName + "_" + itemName + ".jpg");

                                if (file.exists()) {
                                    fileExist = true;
                                    break;
                                } else {
                                    fileExist = false;
                                }
                            }
                        } else {
                            // A single page uses the plain name with the .jpg extension added by
                            // buildFileName.
                            File file = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(mFileName, ".jpg"));
                            if (file.exists()) {
                                fileExist = true;
                            } else {
                                fileExist = false;
                            }
                        }

                        // On a clash the dialog stays open with an error on the name field, so the
                        // user can retry.
                        if (fileExist) {
                            nameEdt.setError("File name already exist use another one");
                            nameEdt.requestFocus();
                        } else {
                            AppUtils.hideKeyboard(activity);

                            ProgressDialog progressDialog = new ProgressDialog(activity);
                            progressDialog.setMessage("Please Wait...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // In this image branch the name dialog is not dismissed before the
                            // progress dialog shows; the posted runnable runs on this same thread
                            // after the click handler returns.
                            new Handler().postDelayed(new PostSaveRunnable(this, mFileName, progressDialog), 5L);
                        }

                    } else {
                        AppUtils.hideKeyboard(activity);

                        // The PDF name is also checked in AppUtils.IMAGE_PATH, the same folder
                        // used for images.
                        File file = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(mFileName, ".pdf"));

                        if (file.exists()) {
                            nameEdt.setError("File name already exist use another one");
                            nameEdt.requestFocus();
                        } else {
                            // Here the name dialog closes before the progress dialog is shown.
                            simpleDialog.dismiss();

                            ProgressDialog progressDialog = new ProgressDialog(activity);
                            progressDialog.setMessage("Please Wait...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // The PDF runnable receives the listener, the progress dialog and the
                            // already-checked target file.
                            new Handler().postDelayed(new PdfSaveRunnable(this, progressDialog, file), 5L);
                        }
                    }
                }
            });

            cancelImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    simpleDialog.dismiss();
                }
            });
        } else {
            Toast.makeText(activity, "No document to save", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The save button's listener. The save runnables reach this screen and the name dialog
     * through it.
     */
    public abstract class SaveClickListener implements View.OnClickListener {
        /**
         * Links the listener back to its screen so the save runnables, which receive the listener,
         * can reach the activity.
         */
        public final ActivityDocument outer = ActivityDocument.this;
        /**
         * The name dialog the listener belongs to.
         */
        public final Dialog dialog;

        public SaveClickListener(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Writes the pages as JPEG files in AppUtils.IMAGE_PATH: one page as name.jpg, several as
     * name_itemName.jpg.
     */
    public final void saveImages(String name) {
        // Creates the folder and any missing parent folders; if it already exists, nothing
        // changes.
        new File(AppUtils.IMAGE_PATH).mkdirs();
        for (int i = 0; i < documentUris.size(); i++) {
            // The name rule must match the clash check in showSaveDialog; for example, one page
            // named "scan" gives the plain name with .jpg added by buildFileName.
            String fileName = documentUris.size() > 1 ? name + "_" + documentAdapter.getItemName(i) + ".jpg" : ViewUtils.buildFileName(name, ".jpg");
            // try-with-resources closes each stream, even when decoding or compression throws.
            try (FileOutputStream out = new FileOutputStream(new File(AppUtils.IMAGE_PATH, fileName))) {
                // Each page is decoded again from its URI and written at JPEG quality 100.
                MediaStore.Images.Media.getBitmap(getContentResolver(), documentUris.get(i)).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                // A failed page is only logged, and the loop goes on to the next page.
                e.printStackTrace();
            }
        }
    }
}
