/*
 * Runs the document scan entry screen, where four buttons start a camera capture or a gallery pick
 * in single or multiple mode, and each choice runs through cropping, filtering and finally the
 * document screen. The steps are chained through onActivityResult by request codes: 1→10→98,
 * 2→12→99, 3→11→55 and 4→13→56, with the last code passed on as scanCode. The bitmap moves between
 * screens through the static BitmapHolder.bitmap and ActivityImageFilter.sourceBitmap rather than
 * through intents. The camera file lives in imageFile and survives recreation through the saved
 * instance state. onCreate also builds and starts a native ad load.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.talvaria.camerascanner.scanpro.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzadz;
import com.labters.documentscanner.ActivityCrop;

import java.io.File;
import java.io.IOException;

import unnamed.AdListenerAdapter;
import unnamed.AdListenerImpl;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilder;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdapterCreator;
import unnamed.AdsClient;
import unnamed.AppUtils;
import unnamed.BitmapHolder;
import unnamed.CameraHelper;
import unnamed.NativeAd;
import unnamed.NativeAdImpl;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoadedListenerAdapter;
import unnamed.NativeAdOptions;
import unnamed.Preconditions;
import unnamed.VideoController;
import unnamed.VideoOptions;
import unnamed.ViewUtils;

/**
 * Handles every button click itself through onClick, so each listener registration in onCreate
 * points back to this instance.
 */
public class ActivityScanDocument extends AppCompatActivity implements View.OnClickListener {
    public String tag=ActivityScanDocument.class.getSimpleName();
    public Toolbar toolbar;
    public TextView titleView;
    public ImageView backButton,helpButton;
    public ConstraintLayout backLayout;
    public Activity activity;
    public ImageView singleCameraButton,singleGalleryButton,multipleCameraButton,multipleGalleryButton;
    /**
     * Target file the camera app writes into; set by startCameraCapture and read back in
     * onActivityResult for request codes 1 and 2, so it must outlive a recreation of this
     * activity.
     */
    public File imageFile=null;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_document);
        // The camera app may outlive this screen; its file comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("imageFile") != null) {
            imageFile = new File(savedInstanceState.getString("imageFile"));
        }
        // Native ad loader is assembled step by step; remote failures are ignored
        String adUnitId = AdManager.ADMOB_N2;
        Preconditions.checkNotNull(this, "context cannot be null");
        // Each setter below may throw RemoteException, which is swallowed, so a failed call just
        // leaves that option unset and the load still proceeds.
        AdLoaderBuilder builder = AdsClient.INSTANCE.clientApi.createAdLoaderBuilder(this, adUnitId, new AdapterCreator());
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        try {
            builder.setUnifiedNativeAdListener(new NativeAdLoadedListenerAdapter(loadedListener));
        } catch (RemoteException e) {
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets in the native ad start without sound.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            builder.setNativeAdOptions(new zzadz(adOptions));
        } catch (RemoteException e) {
        }
        AdListenerImpl adListener = new AdListenerImpl(this);
        try {
            builder.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
        }
        // Stays null when buildAdLoader throws, and the check before loadAd then skips the request
        // entirely.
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

        // Kept as the context for the intents built in startImageFilter, onActivityResult and
        // onClick.
        activity=this;
        singleCameraButton=findViewById(R.id.asd_img_SingleCamera);
        singleGalleryButton=findViewById(R.id.asd_img_SingleGallery);
        multipleCameraButton=findViewById(R.id.asd_img_MultipleCamera);
        multipleGalleryButton=findViewById(R.id.asd_img_MultipleGallery);

        titleView=findViewById(R.id.lt_tv_Title);

        backLayout=findViewById(R.id.lt_cl_Back);
        toolbar=findViewById(R.id.lt_tb_Toolbar);
        helpButton=findViewById(R.id.lt_img_Help);
        backButton=findViewById(R.id.lt_img_Back);

        // The toolbar becomes the action bar before its custom title view is filled.
        setSupportActionBar(toolbar);
        titleView.setText(R.string.activity_scan_document_title);
        singleCameraButton.setOnClickListener(this);
        singleGalleryButton.setOnClickListener(this);
        multipleCameraButton.setOnClickListener(this);
        multipleGalleryButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        helpButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only written when a capture has started; onCreate reads the same "imageFile" key and
        // skips restoring when it is absent.
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getPath());
        }
    }


    /**
     * Registers each asset view on adView first, then fills it from nativeAd; missing body, call
     * to action, price, store and rating become INVISIBLE and keep their space, while a missing
     * icon becomes GONE. nativeAd must be a NativeAdImpl, because the icon is read through a cast.
     */
    public final void populateNativeAdView(NativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Set other ad assets.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon drawable is read from the NativeAdImpl field rather than through the NativeAd
        // interface, so any other NativeAd type throws ClassCastException here.
        NativeAdImpl adImpl = (NativeAdImpl) nativeAd;
        if (adImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called once every asset view is assigned and filled, so the ad is bound to the final
        // views.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // Lifecycle callbacks are attached only when the ad carries video; the end callback does
        // nothing.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

    /**
     * Called with 1 for single or 2 for multiple mode; the same code comes back in
     * onActivityResult. A new image file is created first and handed to the camera as a
     * FileProvider content Uri through EXTRA_OUTPUT, so the full image lands in imageFile.
     */
    public final void startCameraCapture(int code) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE, and
        // then only a toast is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                imageFile = CameraHelper.createImageFile(activity);
                String imagePath = imageFile.getAbsolutePath();
                if (imageFile != null) {
                    // The authority string has to match a FileProvider declared for this app, or
                    // getUriForFile throws and the catch below shows the message.
                    Uri imageUri = FileProvider.getUriForFile(this, "com.talvaria.camerascanner.scanpro.provider", imageFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                    startActivityForResult(takePictureIntent, code);
                }
            } catch (Exception ex) {
                showToast(getBaseContext(), ex.getMessage().toString());
            }

        } else {
            showToast(getBaseContext(), "Nullll");
        }
    }

    public final void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }


    //NAVIGATE SCREEN METHODS
    public final void startImageFilter(int code){
        ActivityImageFilter.sourceBitmap=BitmapHolder.bitmap;
        Intent documentIntent=new Intent(activity,ActivityImageFilter.class);
        startActivityForResult(documentIntent,code);
    }

    /**
     * Three separate if-chains run in order, and since their request codes are distinct, a given
     * result triggers at most one branch. For example, single camera goes 1 to crop 10, 10 to
     * filter 98, and 98 to ActivityDocument with scanCode 98.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViewUtils.logValue("onActivityResult: ", requestCode);
        // Camera results are decoded from imageFile rather than from data, because with
        // EXTRA_OUTPUT the image is written to the file, so these branches do not require data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = AppUtils.loadOrientedBitmap(imageFile);
            String logMessage = "onActivityResult: Bitmap: " + bitmap;
            BitmapHolder.bitmap = bitmap;
            Intent documentIntent=new Intent(activity,ActivityCrop.class);
            // Crop request 10 marks the single camera flow, and 12 on the branch below marks the
            // multiple camera flow.
            startActivityForResult(documentIntent,10);
        }else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = AppUtils.loadOrientedBitmap(imageFile);
            String logMessage = "onActivityResult: Bitmap: " + bitmap;
            BitmapHolder.bitmap = bitmap;
            Intent documentIntent=new Intent(activity,ActivityCrop.class);
            startActivityForResult(documentIntent,12);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            // Gallery picks return the chosen image as a Uri in data, so these branches need data
            // to be non-null; the bitmap is read through the content resolver.
            Uri mImageUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageUri);
                BitmapHolder.bitmap=bitmap;
                Intent documentIntent=new Intent(activity,ActivityCrop.class);
                startActivityForResult(documentIntent,11);
            } catch (IOException e) {
                e.printStackTrace();
                showToast(activity, "Something went wrong...");
            }
        }else if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            Uri mImageUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageUri);
                BitmapHolder.bitmap=bitmap;
                Intent documentIntent=new Intent(activity,ActivityCrop.class);
                // Crop request 13 marks the multiple gallery flow, while 11 above marks the single
                // one.
                startActivityForResult(documentIntent,13);
            } catch (IOException e) {
                e.printStackTrace();
                showToast(activity, "Something went wrong...");
            }
        }


        // A finished crop maps to a filter request code: 10→98, 12→99, 11→55 and 13→56.
        if(requestCode==10 && resultCode==RESULT_OK){
            startImageFilter(98);
        }
        else if(requestCode==12 && resultCode==RESULT_OK){
            startImageFilter(99);
        }
        else if(requestCode==11 && resultCode==RESULT_OK){
            startImageFilter(55);
        }
        else if(requestCode==13 && resultCode==RESULT_OK){
            startImageFilter(56);
        }

        // A finished filter returns its output as the "ResultUri" string extra, which goes to
        // ActivityDocument along with the request code as scanCode; that code is the only value
        // telling the four flows apart at this point.
        if(requestCode==98){
            if(resultCode== Activity.RESULT_OK){
                String result=data.getStringExtra("ResultUri");
                Uri resultUri = Uri.parse(result);
                Intent documentIntent=new Intent(activity,ActivityDocument.class);
                documentIntent.putExtra("uri",resultUri.toString());
                documentIntent.putExtra("scanCode",98);
                // Started without a result, so the chain ends here.
                startActivity(documentIntent);
            }
        }
        else if(requestCode==99){
            if(resultCode== Activity.RESULT_OK){
                String result=data.getStringExtra("ResultUri");
                Uri resultUri = Uri.parse(result);
                Intent documentIntent=new Intent(activity,ActivityDocument.class);
                documentIntent.putExtra("uri",resultUri.toString());
                documentIntent.putExtra("scanCode",99);
                startActivity(documentIntent);
            }
        }
        else if(requestCode==55){
            if(resultCode== Activity.RESULT_OK){
                String result=data.getStringExtra("ResultUri");
                Uri resultUri = Uri.parse(result);
                Intent documentIntent=new Intent(activity,ActivityDocument.class);
                documentIntent.putExtra("uri",resultUri.toString());
                documentIntent.putExtra("scanCode",55);
                startActivity(documentIntent);
            }
        }
        else if(requestCode==56){
            if(resultCode== Activity.RESULT_OK){
                String result=data.getStringExtra("ResultUri");
                Uri resultUri = Uri.parse(result);
                Intent documentIntent=new Intent(activity,ActivityDocument.class);
                documentIntent.putExtra("uri",resultUri.toString());
                documentIntent.putExtra("scanCode",56);
                startActivity(documentIntent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Camera buttons pass request codes 1 and 2, gallery buttons 3 and 4, and the code fixes
        // which crop, filter and scanCode chain follows.
        switch (v.getId()){
            case R.id.asd_img_SingleCamera:
                startCameraCapture(1);
                break;
            case R.id.asd_img_MultipleCamera:
                startCameraCapture(2);
                break;
            case R.id.asd_img_SingleGallery:
                Intent intentForSingleGallery = new Intent(Intent.ACTION_PICK);
                intentForSingleGallery.setType("image/*");
                startActivityForResult(intentForSingleGallery, 3);
                break;
            case R.id.asd_img_MultipleGallery:
                Intent intentForMultipleGallery = new Intent(Intent.ACTION_PICK);
                intentForMultipleGallery.setType("image/*");
                startActivityForResult(intentForMultipleGallery, 4);
                break;
            // Help opens the onboarding screen without waiting for a result.
            case R.id.lt_img_Help:
                Intent documentIntent=new Intent(activity,ActivityOnBoarding.class);
                startActivity(documentIntent);
                break;
            case R.id.lt_cl_Back:
                // A tap on the back area is forwarded to backButton's click handling, and then the
                // activity closes through onBackPressed.
                backButton.performClick();
                onBackPressed();
                break;
        }
    }
}
