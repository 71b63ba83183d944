/*
 * Runs an OCR flow. An image comes from the camera or from a file path in the launching intent,
 * then passes through a crop screen and a filter screen before text recognition. The screens share
 * the working bitmap through the static BitmapHolder.bitmap rather than intent extras, so each
 * step reads what the one before it left there. onActivityResult chains the steps by request code:
 * camera (27), then crop (28), then filter (1), then recognition. The recognized text is flattened
 * into one string on a background task and passed to ActivityDetectedText.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.talvaria.camerascanner.scanpro.R;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.labters.documentscanner.ActivityCrop;

import java.io.File;
import java.util.Collections;
import java.util.List;

import unnamed.a07;
import unnamed.c07;
import unnamed.ch6;
import unnamed.co5;
import unnamed.d07;
import unnamed.AppUtils;
import unnamed.lp5;
import unnamed.CameraHelper;
import unnamed.BitmapHolder;
import unnamed.ViewUtils;
import unnamed.qz6;
import unnamed.rp5;
import unnamed.ty6;
import unnamed.AdManager;
import unnamed.zz6;

public class ActivityOCR extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = ActivityOCR.class.getSimpleName();
    public ImageView cameraImage;
    public TextView titleText;
    public ConstraintLayout backLayout;
    public Toolbar toolbar;
    public ImageView helpImage;
    public Activity activity;
    public Bitmap bitmap;
    /**
     * Holds the words gathered from the recognition result. It is replaced in onPreExecute, so a
     * second run does not append to the text of the first.
     */
    public StringBuilder detectedText = new StringBuilder();
    /**
     * Set by the recognition success listener just before TextRecognitionTask starts, and read by
     * its doInBackground.
     */
    public d07 textResult;
    public ProgressDialog progressDialog;
    /**
     * The three request codes must stay distinct, because onActivityResult picks the next step
     * only by comparing against them.
     */
    public int filterRequestCode = 1;
    public int cameraRequestCode = 27;
    public int cropRequestCode = 28;
    /**
     * The file the camera app writes into. It is saved in onSaveInstanceState and restored in
     * onCreate, so the camera result can still find it if this activity is recreated while the
     * camera is open.
     */
    public File imageFile = null;
    public boolean fromMenu = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aocr_img_Camera:
                // resolveActivity returns null when no installed app handles image capture; in
                // that case only a toast is shown.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    try {
                        imageFile = CameraHelper.createImageFile(activity);
                        imageFile.getAbsolutePath();
                        if (imageFile != null) {
                            // The authority string must match a FileProvider declared for the app,
                            // or getUriForFile throws and the catch below shows the exception
                            // message.
                            Uri photoURI = FileProvider.getUriForFile(this, "com.talvaria.camerascanner.scanpro.provider", imageFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                            // Because EXTRA_OUTPUT is set, the camera writes the full image into
                            // imageFile, which is why the result handler reads that file and
                            // ignores the returned data.
                            startActivityForResult(intent, cameraRequestCode);
                        }
                    } catch (Exception ex) {
                        // Error occurred while creating the File
                        showToast(getBaseContext(), ex.getMessage().toString());
                    }
                } else
                    showToast(getBaseContext(), "Nullll");
                break;

            case R.id.lt_cl_Back:
                onBackPressed();
                break;

            case R.id.lt_img_Help:
                Intent helpIntent = new Intent(activity, ActivityOnBoarding.class);
                startActivity(helpIntent);
                break;

            default:
                break;
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Method Used to Show Toast with Specific Message
     *
     * @param context
     * @param msg     message which you want to show to the user
     */
    public final void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_c_r);
        // The camera app may outlive this screen; its file comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("imageFile") != null) {
            imageFile = new File(savedInstanceState.getString("imageFile"));
        }

        AdManager adManager = AdManager.getInstance(this);
        adManager.loadBanner(
                findViewById(R.id.banner_container),
                AdManager.ADMOB_B1,
                AdManager.FACEBOOK_B1);

        activity = this;

        cameraImage = findViewById(R.id.aocr_img_Camera);

        titleText = findViewById(R.id.lt_tv_Title);
        backLayout = findViewById(R.id.lt_cl_Back);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        helpImage = findViewById(R.id.lt_img_Help);

        setSupportActionBar(toolbar);

        titleText.setText(R.string.activity_ocr_title);
        // When opened from the menu with a "FilePath" extra, the camera step is skipped and the
        // decoded file goes straight to the crop screen through BitmapHolder.
        fromMenu = getIntent().getBooleanExtra("isFromMenu", false);
        if (fromMenu) {
            String filePath = getIntent().getStringExtra("FilePath");
            String filePathLog = "onCreate: " + filePath;
            bitmap = BitmapFactory.decodeFile(filePath);
            BitmapHolder.bitmap = bitmap;
            Intent cropIntent = new Intent(activity, ActivityCrop.class);
            startActivityForResult(cropIntent, cropRequestCode);
        }

        cameraImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        helpImage.setOnClickListener(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getPath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ViewUtils.builderOf("onActivityResult: request Code:  ").append(cameraRequestCode).toString();
        // Camera step done: the captured file is loaded with its orientation applied and placed in
        // BitmapHolder for the crop screen.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            Bitmap cameraBitmap = AppUtils.loadOrientedBitmap(imageFile);
            String bitmapLog = "onActivityResult: Bitmap: " + cameraBitmap;
            BitmapHolder.bitmap = cameraBitmap;
            Intent cropIntent = new Intent(activity, ActivityCrop.class);
            startActivityForResult(cropIntent, cropRequestCode);
        } else {
            if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
                // Crop step done: the cropped bitmap, which the crop screen left in BitmapHolder,
                // is handed to the filter screen through its static sourceBitmap.
                ActivityImageFilter.sourceBitmap = BitmapHolder.bitmap;

                Intent intent = new Intent(activity, ActivityImageFilter.class);
                intent.putExtra("isOCR", true);

                // The "isOCR" flag tells the filter screen it is part of this flow; its result
                // returns here under filterRequestCode.
                startActivityForResult(intent, filterRequestCode);
            } else {
                if (requestCode == filterRequestCode && resultCode == RESULT_OK) {

                    // Filter step done: the filtered bitmap is read back from BitmapHolder and
                    // saved before recognition starts.
                    bitmap = BitmapHolder.bitmap;
                    AppUtils.saveImage(activity, bitmap);

                    // A non-cancelable dialog blocks input while recognition runs; the success
                    // listener and the failure listener each dismiss it.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Please Wait");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    long startMs = SystemClock.elapsedRealtime();
                    qz6 image = new qz6(

                            bitmap, 0);

                    int byteCount = 0;

                    int height = -1;
                    int width = -1;
                    // getAllocationByteCount exists only from API 19, so on older devices
                    // byteCount stays 0 in the reported stats.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        byteCount = bitmap.getAllocationByteCount();
                    }

                    // Report the input image construction stats before recognition
                    final long latencyMs = SystemClock.elapsedRealtime() - startMs;
                    rp5 countStats =
                            new rp5(-1, 1, byteCount, height, width, latencyMs);
                    ty6.a()
                            .a(lp5.class)
                            .a(countStats, co5.INPUT_IMAGE_CONSTRUCTION);
                    // Recognition runs asynchronously; the result reaches this screen only through
                    // the two listeners registered below.
                    ch6<d07> recognitionTask =
                            new TextRecognizerImpl(ty6.a()).a(image);

                    // On success the result is stored in textResult before the task starts,
                    // because doInBackground reads that field.
                    recognitionTask.a((d07 recognizedText) -> {
                        progressDialog.dismiss();
                        textResult = recognizedText;
                        new TextRecognitionTask().execute();
                    });

                    // On failure the exception message is shown and the flow stops here.
                    recognitionTask.a((Exception e) -> {
                        progressDialog.dismiss();
                        showToast(activity, e.getMessage());
                    });
                }
            }
        }
    }

    /**
     * Flattens textResult into detectedText off the main thread, then opens the result screen. It
     * must be executed only after textResult is set.
     */
    public class TextRecognitionTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            detectedText = new StringBuilder();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please Wait");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Walks three levels: the blocks in the result's list, each block's lines, and each
            // line's elements.
            List<c07> textBlocks = Collections.unmodifiableList(textResult.a);

            for (int i = 0; i < textBlocks.size(); i++) {
                c07 block = textBlocks.get(i);
                List<a07> lines = block.b();
                for (int j = 0; j < lines.size(); j++) {
                    List<zz6> elements = lines.get(j).b();
                    for (int k = 0; k < elements.size(); k++) {
                        getLogTag();
                        String elementLog = "processTextRecognitionResult: " + elements.get(k).b();
                        // Every element is followed by a space and every line ends with a newline.
                        // For example, a block with lines of elements ["Hello", "world"] and
                        // ["Hi"] gives "Hello world \nHi \n".
                        detectedText.append(elements.get(k).b());
                        detectedText.append(" ");
                    }
                    detectedText.append("\n");
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            // An empty result is replaced with a fixed message, so the next screen always receives
            // some text.
            if (detectedText.length() == 0) {
                detectedText.append("No text Found in Image");
            } else {
                getLogTag();
                String detectedLog = "onActivityResult: Detected Text: " + detectedText.toString();
            }
            Intent intent = new Intent(activity, ActivityDetectedText.class);
            // The flattened text is the only data passed on, under AppUtils.KEY_DETECTED_TEXT.
            intent.putExtra(AppUtils.KEY_DETECTED_TEXT, detectedText.toString());
            startActivity(intent);
        }
    }


}
