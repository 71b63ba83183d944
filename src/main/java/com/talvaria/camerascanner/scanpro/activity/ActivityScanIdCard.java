/*
 * Lets the user capture or pick the front and back of an ID card, runs each side through a crop
 * screen and a filter screen, and saves both sides as two JPEGs or as a two-page PDF. Each side
 * moves through a chain of activity results. A camera or gallery result becomes a bitmap, which
 * reaches the crop screen through the static BitmapHolder.bitmap and the filter screen through
 * ActivityImageFilter.sourceBitmap. The filter's output file is then decoded into frontBitmap or
 * backBitmap. The save options appear only once both isFrontSet and isBackSet are true, and
 * showSaveDialog writes the two stored bitmaps, while onCreate also loads a native ad into the
 * ad_view layout.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.talvaria.camerascanner.scanpro.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzadz;
import com.labters.documentscanner.ActivityCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import unnamed.AdListenerAdapter;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilder;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdsClient;
import unnamed.AdapterCreator;
import unnamed.AppUtils;
import unnamed.BitmapHolder;
import unnamed.CameraHelper;
import unnamed.NativeAdImpl;
import unnamed.NativeAdLoadedListenerAdapter;
import unnamed.NativeAd;
import unnamed.NativeAdOptions;
import unnamed.Preconditions;
import unnamed.UriUtils;
import unnamed.VideoController;
import unnamed.VideoOptions;
import unnamed.ViewUtils;

public class ActivityScanIdCard extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, assigned in onCreate and used as the context for helpers, intents and
     * dialogs, so it must be set before any click or result handler runs.
     */
    public Activity activity;
    /**
     * Set only when a filter result for that side comes back RESULT_OK, and never cleared, so
     * retaking one side later leaves the save options visible.
     */
    public boolean isFrontSet = false;
    public boolean isBackSet = false;
    /**
     * Decoded from the filter screen's output file and read by showSaveDialog; null until that
     * side's filter step has succeeded.
     */
    public Bitmap frontBitmap;
    public Bitmap backBitmap;

    public ImageView imgFrontCamera, imgFrontGallery, imgBackCamera, imgBackGallery, imgFront, imgBack;
    public LinearLayout llSaveOption, llSaveImage, llSavePdf;
    public Toolbar toolbar;
    public TextView tvTitle;
    public ConstraintLayout clBack;
    public ImageView imgHelp;

    // request codes of the capture, crop and filter steps for both sides of the card
    public int frontCameraFilterRequest = 11;
    /**
     * onActivityResult tells the side, source and step apart only by these values, so they must
     * all stay distinct; e.g. the front camera path runs 1 to crop 5 to filter 11.
     */
    public int frontCameraRequest = 1;
    public int frontGalleryFilterRequest = 13;
    public int frontGalleryRequest = 3;
    public int backCameraFilterRequest = 12;
    public int backCameraRequest = 2;
    public int backGalleryFilterRequest = 14;
    public int backGalleryRequest = 4;
    public int frontCameraCropRequest = 5;
    public int frontGalleryCropRequest = 6;
    public int backCameraCropRequest = 7;
    public int backGalleryCropRequest = 8;

    public String tag = ActivityScanIdCard.class.getSimpleName();
    /**
     * The file the camera app writes into, shared by launchCamera and the two camera branches of
     * onActivityResult; both sides use this one field, so only one capture can be in flight at a
     * time.
     */
    public File photoFile = null;
    public NativeAd nativeAd;

    /**
     * Writes the bitmap as a full-quality JPEG under AppUtils.IMAGE_PATH, creating the directory
     * on first use. Returns false when the write failed.
     */
    public boolean saveImageToGallery(String filename, Bitmap bmp, String suffix) {

        // If mkdirs fails, the FileOutputStream below throws FileNotFoundException, which is
        // caught, so the method returns false.
        File fileDir = new File(AppUtils.IMAGE_PATH);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        // FileOutputStream replaces any file already at this path.
        File file = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(filename, suffix, ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The media scan broadcast is sent only after compress and flush have finished, so
            // gallery apps index a complete file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the camera with EXTRA_OUTPUT set to a FileProvider URI for a new file, so the photo
     * is written to photoFile rather than returned in the result intent, which is why the camera
     * branches of onActivityResult read photoFile. When no camera app resolves, or creating the
     * file or URI throws, a toast is shown and no activity is started.
     */
    public final void launchCamera(int requestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = CameraHelper.createImageFile(activity);
                photoFile.getAbsolutePath();
                if (photoFile != null) {
                    // The authority must match a provider declared in the manifest, and the file
                    // must lie under one of its configured paths, or getUriForFile throws
                    // IllegalArgumentException, which the catch below turns into a toast.
                    Uri outputFileUri = FileProvider.getUriForFile(ActivityScanIdCard.this, "com.talvaria.camerascanner.scanpro.provider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                    startActivityForResult(cameraIntent, requestCode);
                }
            } catch (Exception e) {
                CameraHelper.showToast(getBaseContext(), e.getMessage().toString());
            }
        } else
            CameraHelper.showToast(getBaseContext(), "Nullll");
    }

    /**
     * Passes the bitmap through a static field instead of the intent, which avoids the size limits
     * on intent extras; the request code tells onActivityResult which side and source the crop
     * belongs to.
     */
    public final void openCrop(Bitmap bmp, int requestCode) {
        BitmapHolder.bitmap = bmp;
        Intent cropIntent = new Intent(activity, ActivityCrop.class);
        startActivityForResult(cropIntent, requestCode);
    }

    /**
     * Hands on whatever BitmapHolder.bitmap holds when the crop screen returns, so this must run
     * only after that crop result.
     */
    public final void openImageFilter(int requestCode) {
        ActivityImageFilter.sourceBitmap = BitmapHolder.bitmap;
        Intent filterIntent = new Intent(activity, ActivityImageFilter.class);
        startActivityForResult(filterIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results don't check data, because the image is read from photoFile, which
        // onCreate restores if the activity was recreated meanwhile.
        if (requestCode == frontCameraRequest && resultCode == Activity.RESULT_OK) {
            Bitmap bmp = AppUtils.loadOrientedBitmap(photoFile);
            openCrop(bmp, frontCameraCropRequest);
        } else if (requestCode == backCameraRequest && resultCode == Activity.RESULT_OK) {
            Bitmap bmp = AppUtils.loadOrientedBitmap(photoFile);
            openCrop(bmp, backCameraCropRequest);
        } else if (requestCode == frontGalleryRequest && resultCode == Activity.RESULT_OK && data != null) {

            // An IOException while decoding the picked image ends the chain with a toast, and no
            // crop is started.
            Uri uri = data.getData();
            try {
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                openCrop(bmp, frontGalleryCropRequest);
            } catch (IOException e) {
                e.printStackTrace();
                CameraHelper.showToast(activity, "Something went wrong...");
            }
        } else if (requestCode == backGalleryRequest && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            try {
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                openCrop(bmp, backGalleryCropRequest);
            } catch (IOException e) {
                e.printStackTrace();
                CameraHelper.showToast(activity, "Something went wrong...");
            }
        } else if (requestCode == frontGalleryCropRequest && resultCode == Activity.RESULT_OK) {
            openImageFilter(frontGalleryFilterRequest);
        } else if (requestCode == backCameraCropRequest && resultCode == Activity.RESULT_OK) {
            openImageFilter(backCameraFilterRequest);
        } else if (requestCode == backGalleryCropRequest && resultCode == Activity.RESULT_OK) {
            openImageFilter(backGalleryFilterRequest);
        } else if (requestCode == frontCameraCropRequest && resultCode == Activity.RESULT_OK) {
            openImageFilter(frontCameraFilterRequest);
        } else if (requestCode == frontCameraFilterRequest || requestCode == frontGalleryFilterRequest) {
            if (resultCode == Activity.RESULT_OK) {
                String resultUriString = data.getStringExtra("ResultUri");
                Uri outputFileUri = Uri.parse(resultUriString);
                imgFront.setVisibility(View.VISIBLE);
                // The file is decoded before AppUtils.deleteMediaEntry is called for it below, so
                // this order must be kept.
                frontBitmap = BitmapFactory.decodeFile(UriUtils.getPathFromUri(activity, outputFileUri));
                imgFront.setImageBitmap(frontBitmap);
                isFrontSet = true;
                File file = new File(Objects.requireNonNull(UriUtils.getPathFromUri(activity, outputFileUri)));
                AppUtils.deleteMediaEntry(activity.getContentResolver(), file);
            }
        } else if (requestCode == backCameraFilterRequest || requestCode == backGalleryFilterRequest) {
            if (resultCode == Activity.RESULT_OK) {
                imgBack.setVisibility(View.VISIBLE);
                String resultUriString = data.getStringExtra("ResultUri");
                Uri outputFileUri = Uri.parse(resultUriString);
                imgFront.setVisibility(View.VISIBLE);
                backBitmap = BitmapFactory.decodeFile(UriUtils.getPathFromUri(activity, outputFileUri));
                imgBack.setImageBitmap(backBitmap);
                isBackSet = true;
                File file = new File(Objects.requireNonNull(UriUtils.getPathFromUri(activity, outputFileUri)));
                AppUtils.deleteMediaEntry(activity.getContentResolver(), file);
            }
        }

        // This runs after every result, even ones that match no branch, and shows the save options
        // only once both sides have a bitmap.
        if (isFrontSet && isBackSet) {
            llSaveOption.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.asic_img_FrontPageCamera: {
                launchCamera(frontCameraRequest);
                break;
            }
            case R.id.asic_img_BackPageCamera: {
                launchCamera(backCameraRequest);
                break;
            }
            case R.id.asic_img_FrontPageGallery:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, frontGalleryRequest);
                break;
            case R.id.asic_img_BackPageGallery:
                // The intent variable declared in the previous case is in scope for the whole
                // switch, so it is reassigned here.
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, backGalleryRequest);
                break;
            case R.id.asic_ll_SaveImage:
                showSaveDialog(true);
                break;
            case R.id.asic_ll_SavePdf:
                showSaveDialog(false);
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
        setContentView(R.layout.activity_scan_id_card);
        // The camera app may outlive this screen; its file comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        activity = ActivityScanIdCard.this;
        imgFrontCamera = findViewById(R.id.asic_img_FrontPageCamera);
        imgFrontGallery = findViewById(R.id.asic_img_FrontPageGallery);
        imgBackCamera = findViewById(R.id.asic_img_BackPageCamera);
        imgBackGallery = findViewById(R.id.asic_img_BackPageGallery);
        imgFront = findViewById(R.id.asic_img_Front);
        imgBack = findViewById(R.id.asic_img_Back);
        llSaveOption = findViewById(R.id.asic_ll_save_option);
        llSaveImage = findViewById(R.id.asic_ll_SaveImage);
        llSavePdf = findViewById(R.id.asic_ll_SavePdf);
        tvTitle = findViewById(R.id.lt_tv_Title);
        clBack = findViewById(R.id.lt_cl_Back);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        imgHelp = findViewById(R.id.lt_img_Help);

        String adUnitId = AdManager.ADMOB_N2;
        Preconditions.checkNotNull(this, "context cannot be null");
        AdLoaderBuilder builder = AdsClient.INSTANCE.clientApi.createAdLoaderBuilder(this, adUnitId, new AdapterCreator());
        // failures while configuring the ad loader are ignored
        try {
            builder.setUnifiedNativeAdListener(new NativeAdLoadedListenerAdapter(
                    unifiedNativeAd -> {
                        // Runs when a native ad has loaded and fills the ad_view layout through
                        // populateAdView.
                        populateAdView(unifiedNativeAd, findViewById(R.id.ad_view));
                    }));
        } catch (RemoteException e) {
        }

        VideoOptions.Builder videoSettingsBuilder = new VideoOptions.Builder();
        // Video ads start without sound.
        videoSettingsBuilder.startMuted = true;
        VideoOptions videoSettings = videoSettingsBuilder.build();

        NativeAdOptions.Builder adSettingsBuilder = new NativeAdOptions.Builder();
        adSettingsBuilder.videoOptions = videoSettings;
        NativeAdOptions adSettings = adSettingsBuilder.build();

        try {
            builder.setNativeAdOptions(new zzadz(adSettings));
        } catch (RemoteException e) {
        }

        try {
            builder.setAdListener(new AdListenerAdapter(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }));
        } catch (RemoteException e) {
        }

        // If building the loader throws, adLoader stays null and no ad request is sent, so the
        // screen works without an ad.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, builder.buildAdLoader());
        } catch (RemoteException e) {
            adLoader = null;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.requestData.addTestDevice("YOUR_TEST_DEVICE_ID");
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest(requestBuilder));
        }

        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.activity_scan_id_card_title);

        imgFrontCamera.setOnClickListener(this);
        imgFrontGallery.setOnClickListener(this);
        imgBackCamera.setOnClickListener(this);
        imgBackGallery.setOnClickListener(this);
        llSaveImage.setOnClickListener(this);
        llSavePdf.setOnClickListener(this);
        llSaveImage.setOnClickListener(this);
        llSavePdf.setOnClickListener(this);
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

    /**
     * Image mode saves both sides as JPEGs and hides the radio group; PDF mode writes one file and
     * shows the group. Validation errors keep the dialog open, except that an empty name closes
     * it.
     */
    public final void showSaveDialog(final boolean isImage) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        final EditText nameEdit = (EditText) ViewUtils.findDialogView(0,
                ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_save_id_document), dialog,
                R.id.dlsd_edit_Name);
        final Button saveBtn = dialog.findViewById(R.id.dlsd_btn_Save);
        final ImageView close = dialog.findViewById(R.id.dlsd_img_Close);
        RadioButton singlePage = dialog.findViewById(R.id.dlsid_rb_SinglePage);
        RadioButton twoPage = dialog.findViewById(R.id.dlsid_rb_TwoPage);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        if (isImage) {
            radioGroup.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
        }

        nameEdit.requestFocus();

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fileName = nameEdit.getText().toString().trim();
                // An empty name dismisses the dialog and shows a toast, so the user has to tap a
                // save option again.
                if (fileName.isEmpty()) {
                    dialog.dismiss();
                    Toast.makeText(ActivityScanIdCard.this, "Please enter document name", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // In image mode, an existing file for either side blocks the save. The error
                    // appears on the name field and the dialog stays open for another name.
                    if (isImage) {
                        File fileFront = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(fileName, "_front.jpg"));
                        File fileBack = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(fileName, "_back.jpg"));
                        if (fileFront.exists() || fileBack.exists()) {
                            nameEdit.setError("File name already exist use another one");
                            nameEdit.requestFocus();
                            return;
                        }
                    } else {
                        File file = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(fileName, ".pdf"));
                        if (file.exists()) {
                            nameEdit.setError("File name already exist use another one");
                            nameEdit.requestFocus();
                            return;
                        }
                    }
                }

                if (isImage) {
                    dialog.dismiss();
                }


                AppUtils.openMarket(activity);
                // The progress dialog can't be cancelled, and it is dismissed only after the
                // posted save work below has run.
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                if (isImage) {
                    // Handler() binds to the main looper of this click handler, so the save runs
                    // on the UI thread after a 5 ms delay and blocks it while it runs.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        // Both sides are always written: the front result is stored first, and the
                        // back call is the left operand, so short-circuiting never skips it; if
                        // either write fails, one toast is shown.
                        boolean saved = saveImageToGallery(fileName, frontBitmap, "_front");
                        if (!saveImageToGallery(fileName, backBitmap, "_back") || !saved) {
                            CameraHelper.showToast(activity, "Something went wrong...");
                        }
                        progressDialog.dismiss();
                    }, 5);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        // Both bitmaps are non-null here, because the save options only appear
                        // once isFrontSet and isBackSet are both true.
                        File file = new File(AppUtils.IMAGE_PATH, ViewUtils.buildFileName(fileName, ".pdf"));
                        // one page per side of the card
                        PdfDocument document = new PdfDocument();
                        Bitmap[] sides = {frontBitmap, backBitmap};
                        for (int index = 0; index < sides.length; index++) {
                            Bitmap side = sides[index];
                            // Each page takes its bitmap's pixel size as its size in points, with
                            // page numbers 1 and 2, so the front and back can differ in size.
                            PdfDocument.Page page = document.startPage(
                                    new PdfDocument.PageInfo.Builder(side.getWidth(), side.getHeight(), index + 1).create());
                            page.getCanvas().drawBitmap(side, 0, 0, null);
                            document.finishPage(page);
                        }
                        // A write failure is only printed: no toast is shown, and the document is
                        // still closed and the progress dialog dismissed.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            document.writeTo(out);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        document.close();
                        progressDialog.dismiss();
                    }, 5);

                }

            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Registers each asset view by id, fills it from the ad, and hides views whose asset is null;
     * INVISIBLE keeps their layout space, but a missing icon uses GONE. The ad must be a
     * NativeAdImpl, because the icon is read from that class's icon field.
     */
    public final void populateAdView(NativeAd ad, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        NativeAdImpl nativeAdImpl = (NativeAdImpl) ad;
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been registered and filled, so the view knows all of
        // them when the ad is attached.
        adView.setNativeAd(ad);

        VideoController videoController = ad.getVideoController();
        // Lifecycle callbacks are set only when the ad has video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }
}
