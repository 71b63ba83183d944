/*
 * Lets the user pick a document filter for the static sourceBitmap, tune brightness and contrast,
 * and save the result. On start, LoadFiltersTask renders each filter onto a 120x120 thumbnail for
 * the horizontal list, then runs FilterPreviewTask for position 1, the item marked selected.
 * FilterPreviewTask recomputes the chosen filter at full size off the UI thread and stores a
 * mutable copy in AppUtils.cachedBitmap, the shared working image. The seek bars only tint the
 * preview through an ImageView color filter; ApplyAdjustmentTask bakes the same matrix into
 * cachedBitmap, saves it into resultUri and then starts SaveCompleteRunnable.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;

import java.util.ArrayList;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

import unnamed.AppUtils;
import unnamed.FilterItem;
import unnamed.FilterListAdapter;
import unnamed.FilterPreviewRunnable;
import unnamed.FilterClickListener;
import unnamed.SaveCompleteRunnable;
import unnamed.ViewUtils;

public class ActivityImageFilter extends AppCompatActivity implements FilterClickListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Set to this in onCreate; used as the Context for dialogs, toasts, intents and the adapter.
     */
    public Activity activity;

    /**
     * 120x120 copy of sourceBitmap made in LoadFiltersTask.onPreExecute; every thumbnail filter
     * reads it, and the "None" item shows it as is.
     */
    public Bitmap scaledBitmap;
    /**
     * Full-size result of the last FilterPreviewTask; set to null before each run, so a null after
     * doInBackground means no filter produced an image.
     */
    public Bitmap filteredBitmap = null;
    /**
     * Read from the "isOCR" intent extra. It swaps list positions 1 and 3 between Auto and
     * Grayscale, and whichever sits at position 1 is preselected and applied first.
     */
    public boolean ocrMode = false;

    /**
     * Input image, set before this activity starts; onCreate copies it at once, so it must not be
     * null by then. Being static, it outlives the activity instance.
     */
    public static Bitmap sourceBitmap;
    public static String path;

    public ImageView previewImage;
    public RecyclerView filterList;
    public ArrayList<FilterItem> filterItems;
    public FilterListAdapter filterAdapter;
    public ProgressDialog progressDialog;

    /**
     * Set on the background thread by ApplyAdjustmentTask before SaveCompleteRunnable is started.
     */
    public Uri resultUri;

    //Brightness and contrast adjustment
    public SeekBar brightnessSeekBar;
    /**
     * Progress runs 0..200 with 100 as neutral; divided by 100 it becomes the RGB scale factor, so
     * 200 doubles each channel and 0 leaves only the brightness offset.
     */
    public SeekBar contrastSeekBar;
    public ImageView brightnessImage;
    /**
     * Panel holding both seek bars. While it is VISIBLE the filter list is GONE, and the Close and
     * Done buttons only switch back instead of exiting or saving.
     */
    public ConstraintLayout adjustmentLayout;
    public TextView resetText;
    public TextView progressText;
    public ImageView closeImage;
    public ImageView doneImage;

    //TopBar
    public Toolbar toolbar;
    public TextView titleText;
    public ImageView helpImage;
    public ConstraintLayout backLayout;

    public String tag = ActivityImageFilter.class.getSimpleName();


    /**
     * Allocated when the OpenCV loader reports success.
     */
    public Mat openCvMat;
    /**
     * Receives the loader status; any status other than SUCCESS is passed to the base class
     * handling.
     */
    public BaseLoaderCallback openCvLoaderCallback = new BaseLoaderCallback(ActivityImageFilter.this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    openCvMat = new Mat();
                    break;
                default:
                    super.onManagerConnected(status);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);

        this.activity = this;

        filterList = (RecyclerView) findViewById(R.id.aif_rc_Filters);
        previewImage = (ImageView) findViewById(R.id.aif_img_Image);
        brightnessSeekBar = (SeekBar) findViewById(R.id.aif_sb_Brightness);
        contrastSeekBar = (SeekBar) findViewById(R.id.aif_sb_Contrast);
        brightnessImage = (ImageView) findViewById(R.id.aif_img_Brightness);
        adjustmentLayout = (ConstraintLayout) findViewById(R.id.aif_cl_BRAdjustment);
        resetText = (TextView) findViewById(R.id.aif_tv_Reset);
        progressText = (TextView) findViewById(R.id.aif_tv_Progress);
        closeImage = (ImageView) findViewById(R.id.aif_img_Close);
        doneImage = (ImageView) findViewById(R.id.aif_img_Done);

        toolbar = (Toolbar) findViewById(R.id.lt_tb_Toolbar);
        titleText = (TextView) findViewById(R.id.lt_tv_Title);
        helpImage = (ImageView) findViewById(R.id.lt_img_Help);
        backLayout = (ConstraintLayout) findViewById(R.id.lt_cl_Back);

        // Must be read before LoadFiltersTask runs, since its background step picks the thumbnail
        // order from it.
        ocrMode = getIntent().getBooleanExtra("isOCR", false);

        // initDebug tries to load the OpenCV native libraries packaged with the app; only if that
        // fails is the asynchronous loader asked, otherwise the success callback is called
        // directly. Every filter method works on OpenCV Mats, so this comes before LoadFiltersTask
        // is started.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, openCvLoaderCallback);
        } else {
            openCvLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }

        setSupportActionBar(toolbar);

        titleText.setText(R.string.activity_image_filter_title);


        // Runs in the background and, when done, installs the adapter and starts FilterPreviewTask
        // for position 1; until then the preview shows the unfiltered source.
        new LoadFiltersTask().execute();

        previewImage.setImageBitmap(sourceBitmap);
        // Seeds the working image with a mutable copy so Done or Save has something to adjust even
        // before any filter finishes.
        AppUtils.cachedBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);

        // Brightness runs 0..200 with 150 as neutral: translate = progress - 150, so the offset
        // added to each channel ranges from -150 to +50. Both bars start at their neutral values,
        // giving scale 1 and offset 0, which changes nothing.
        brightnessSeekBar.setMax(200);
        brightnessSeekBar.setProgress(150);
        contrastSeekBar.setMax(200);
        contrastSeekBar.setProgress(100);

        brightnessSeekBar.setOnSeekBarChangeListener(this);
        contrastSeekBar.setOnSeekBarChangeListener(this);
        brightnessImage.setOnClickListener(this);
        resetText.setOnClickListener(this);
        doneImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        helpImage.setOnClickListener(this);
    }


    /**
     * Called by the adapter with the tapped position: marks only that item selected, refreshes the
     * list, then renders the same filter at full size in the background. Positions match the order
     * in which LoadFiltersTask added items, which the switch in FilterPreviewTask mirrors.
     */
    @Override
    public void onImageFilterClick(int position) {
        for (int i = 0; i < filterItems.size(); i++) {
            if (i == position) {
                ViewUtils.logValue("OnImageFilterClick: if: ", position);
                filterItems.get(i).isSelectedFilter = true;
            } else {
                ViewUtils.logValue("OnImageFilterClick: else: ", position);
                filterItems.get(i).isSelectedFilter = false;
            }
        }
        filterAdapter.notifyDataSetChanged();


        new FilterPreviewTask().execute(position);


    }

    /**
     * Only touch changes repaint; the Reset button's setProgress calls arrive with fromUser false
     * and so leave the cleared color filter alone. Each change passes both bars' current values,
     * since the matrix needs scale and offset together.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == brightnessSeekBar) {
            if (fromUser) {
                progressText.setText("Brightness: " + progress);
                applyColorAdjustment(previewImage, contrastSeekBar.getProgress(), progress);
            }
        } else if (seekBar == contrastSeekBar) {
            if (fromUser) {
                progressText.setText("Contrast: " + progress);
                applyColorAdjustment(previewImage, progress, brightnessSeekBar.getProgress());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches the toolbar and adjustment-panel buttons by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aif_img_Brightness:
                // The brightness icon toggles between the filter list and the adjustment panel;
                // opening the panel labels the progress text with the brightness value.
                if (adjustmentLayout.getVisibility() == View.GONE) {
                    filterList.setVisibility(View.GONE);
                    progressText.setText("Brightness: " + brightnessSeekBar.getProgress());
                    adjustmentLayout.setVisibility(View.VISIBLE);
                } else {
                    filterList.setVisibility(View.VISIBLE);
                    adjustmentLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.aif_tv_Reset:
                // Removes only the on-screen tint; the bars move back to the neutral 150 and 100
                // so a later Done bakes in no change.
                previewImage.setColorFilter(null);
                brightnessSeekBar.setProgress(150);
                contrastSeekBar.setProgress(100);
                progressText.setText("Brightness: " + brightnessSeekBar.getProgress());
                break;

            case R.id.aif_img_Close:
                // With the panel open, Close just hides it and keeps the current tint; otherwise
                // it asks before leaving.
                if (adjustmentLayout.getVisibility() == View.GONE) {
                    showExitDialog();
                } else {
                    filterList.setVisibility(View.VISIBLE);
                    adjustmentLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.aif_img_Done:
                // With the panel closed, Done bakes the bar values into cachedBitmap and saves;
                // with it open, Done just returns to the filter list.
                if (adjustmentLayout.getVisibility() == View.GONE) {
                    new ApplyAdjustmentTask().execute();
                } else {
                    filterList.setVisibility(View.VISIBLE);
                    adjustmentLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.lt_img_Help:
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;

            // Routed through onBackPressed so the toolbar back button also shows the exit dialog.
            case R.id.lt_cl_Back:
                onBackPressed();
                break;
        }

    }

    /**
     * Confirmation shown on back or close: the close icon keeps the user here, Discard finishes
     * without saving, and Save runs the same ApplyAdjustmentTask as Done. The buttons are looked
     * up after setContentView, which fills the dialog with its layout.
     */
    public final void showExitDialog() {
        final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_layout_exit_confirmation_without_save);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        Button discard = (Button) dialog.findViewById(R.id.dlecws_btn_Discard);
        Button save = (Button) dialog.findViewById(R.id.dlecws_btn_Save);
        ImageView close = (ImageView) dialog.findViewById(R.id.dlecws_img_Close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                new ApplyAdjustmentTask().execute();
            }
        });

    }

    /**
     * Renders the filter at the given list position at full size from sourceBitmap off the UI
     * thread, then shows it and copies it into AppUtils.cachedBitmap. A non-cancelable progress
     * dialog blocks input while it runs; the tasks share the progressDialog field, each creating
     * one before and dismissing it after.
     */
    public class FilterPreviewTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared first so a case that sets nothing is seen as no result in onPostExecute.
            filteredBitmap = null;
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait");
            progressDialog.setTitle("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Integer... integers) {

            // Case numbers must stay in step with the item order in
            // LoadFiltersTask.doInBackground, including the OCR swap of positions 1 and 3.
            switch (integers[0]) {
                case 0:
                    // Position 0 (None) computes nothing here and posts FilterPreviewRunnable to
                    // the UI thread instead.
                    runOnUiThread(new FilterPreviewRunnable(ActivityImageFilter.this));
                    break;

                case 1:
                    // In OCR mode position 1 is Grayscale and position 3 is Auto, matching the
                    // thumbnail order.
                    if (ocrMode) {
                        if ((sourceBitmap) != null) {
                            filteredBitmap = applyGrayscale(sourceBitmap);
                        }
                    } else {
                        if ((sourceBitmap) != null) {
                            filteredBitmap = applyAutoContrast(sourceBitmap);
                        }
                    }

                    break;

                case 2:
                    if ((sourceBitmap) != null) {
                        filteredBitmap = applyClearFilter(sourceBitmap);
                    }
                    break;


                case 3:
                    if (ocrMode) {
                        if ((sourceBitmap) != null) {
                            filteredBitmap = applyAutoContrast(sourceBitmap);
                        }
                    } else {
                        if ((sourceBitmap) != null) {
                            filteredBitmap = applyGrayscale(sourceBitmap);
                        }
                    }
                    break;

                case 4:
                    if ((sourceBitmap) != null) {
                        // Positions 4 to 8 are B&W1 to B&W5; a larger odd block size averages a
                        // wider neighbourhood, so broader shading is tolerated.
                        filteredBitmap = applyAdaptiveThreshold(sourceBitmap, 9);
                    }
                    break;

                case 5:
                    if ((sourceBitmap) != null) {
                        filteredBitmap = applyAdaptiveThreshold(sourceBitmap, 19);
                    }
                    break;

                case 6:
                    if ((sourceBitmap) != null)
                        filteredBitmap = applyAdaptiveThreshold(sourceBitmap, 29);

                    break;

                case 7:
                    if ((sourceBitmap) != null) {
                        filteredBitmap = applyAdaptiveThreshold(sourceBitmap, 39);
                    }
                    break;

                case 8:
                    if ((sourceBitmap) != null) {
                        filteredBitmap = applyAdaptiveThreshold(sourceBitmap, 99);
                    }
                    break;

                case 9:
                    if ((sourceBitmap) != null) {
                        // Positions 9 and 10 are the inverted variants, giving light strokes on a
                        // dark page.
                        filteredBitmap = applyInverseThreshold(sourceBitmap, 29);
                    }
                    break;

                case 10:
                    if ((sourceBitmap) != null) {
                        filteredBitmap = applyInverseThreshold(sourceBitmap, 79);
                    }
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();


            // A copy, not the displayed bitmap, becomes the working image that ApplyAdjustmentTask
            // reads.
            if (filteredBitmap != null) {
                getPreviewView(ActivityImageFilter.this).setImageBitmap(filteredBitmap);
                AppUtils.cachedBitmap = filteredBitmap.copy(filteredBitmap.getConfig(), true);
            } else {
                Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
                getPreviewView(ActivityImageFilter.this).setImageBitmap(sourceBitmap);
                AppUtils.cachedBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);

            }
        }
    }

    /**
     * Builds the thumbnail list: the UI-thread pre step scales the source and creates the empty
     * list, the background step adds one filtered thumbnail per filter, and the post step installs
     * the adapter.
     */
    public class LoadFiltersTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait");
            progressDialog.setTitle("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();


            if (sourceBitmap != null) {
                // Squashed to 120x120 regardless of aspect ratio and without filtering. If
                // sourceBitmap is null, scaledBitmap stays null on a fresh instance and no items
                // are added.
                scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, 120, 120, false);
            }


            filterItems = new ArrayList<>();


        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Exactly one item is created with the selected flag, at position 1, which is the
            // position onPostExecute then applies at full size. The positions here define the
            // indices FilterPreviewTask switches on.
            if (filterItems != null && scaledBitmap != null) {

                if (ocrMode) {
                    filterItems.add(new FilterItem(scaledBitmap, "None", false));
                    filterItems.add(new FilterItem(applyGrayscale(scaledBitmap), "Grayscale", true));
                    filterItems.add(new FilterItem(applyClearFilter(scaledBitmap), "Clear", false));
                    filterItems.add(new FilterItem(applyAutoContrast(scaledBitmap), "Auto", false));
                    // Block sizes count pixels, so on the 120x120 thumbnail 99 covers most of the
                    // image while on a larger source it covers a smaller share.
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 9), "B&W1", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 19), "B&W2", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 29), "B&W3", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 39), "B&W4", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 99), "B&W5", false));
                    filterItems.add(new FilterItem(applyInverseThreshold(scaledBitmap, 29), "B&W6", false));
                    filterItems.add(new FilterItem(applyInverseThreshold(scaledBitmap, 79), "B&W7", false));
                } else {
                    filterItems.add(new FilterItem(scaledBitmap, "None", false));
                    filterItems.add(new FilterItem(applyAutoContrast(scaledBitmap), "Auto", true));
                    filterItems.add(new FilterItem(applyClearFilter(scaledBitmap), "Clear", false));
                    filterItems.add(new FilterItem(applyGrayscale(scaledBitmap), "Grayscale", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 9), "B&W1", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 19), "B&W2", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 29), "B&W3", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 39), "B&W4", false));
                    filterItems.add(new FilterItem(applyAdaptiveThreshold(scaledBitmap, 99), "B&W5", false));
                    filterItems.add(new FilterItem(applyInverseThreshold(scaledBitmap, 29), "B&W6", false));
                    filterItems.add(new FilterItem(applyInverseThreshold(scaledBitmap, 79), "B&W7", false));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // The adapter is only created here, and onImageFilterClick uses both filterItems and
            // filterAdapter, so taps are only possible once this has run.
            if (filterItems != null && filterItems.size() != 0) {
                getFilterList(ActivityImageFilter.this).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                // The activity itself is the click listener, so taps come back to
                // onImageFilterClick.
                filterAdapter = new FilterListAdapter(filterItems, activity, (FilterClickListener) activity);
                getFilterList(ActivityImageFilter.this).setAdapter(filterAdapter);

                // Applies the preselected position 1 at full size so the preview matches the
                // highlighted thumbnail.
                new FilterPreviewTask().execute(1);

            }
        }
    }

    /**
     * Turns the on-screen tint into pixels: applies the current contrast and brightness matrix to
     * AppUtils.cachedBitmap, replaces cachedBitmap with the result, saves it, then starts
     * SaveCompleteRunnable on a new thread.
     */
    public class ApplyAdjustmentTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait");
            progressDialog.setTitle("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Bitmap adjustedBitmap = null;

            // Same mapping as applyColorAdjustment. Example: contrast 150 and brightness 170 give
            // scale 1.5 and translate 20, so a channel value of 100 becomes 170 and 200 becomes
            // 320, clamped to 255.
            float contrast = contrastSeekBar.getProgress();
            float brightness = brightnessSeekBar.getProgress();
            float scale = contrast / 100.0f;
            float translate = brightness - 150.0f;

            if ((AppUtils.cachedBitmap) != null) {
                // ColorMatrix rows are R, G, B and A, each with four multipliers and an added
                // offset; R, G and B are scaled and shifted equally, while alpha is kept.
                ColorMatrix adjustMatrix = new ColorMatrix(new float[]
                        {scale, 0, 0, 0, translate,
                                0, scale, 0, 0, translate,
                                0, 0, scale, 0, translate,
                                0, 0, 0, 1, 0});

                // A new bitmap is needed because a Paint color filter only affects drawing;
                // drawing the cached image through it writes the adjusted pixels into the new one.
                adjustedBitmap = Bitmap.createBitmap((AppUtils.cachedBitmap).getWidth(), (AppUtils.cachedBitmap).getHeight(),
                        (AppUtils.cachedBitmap).getConfig());

                Canvas canvas = new Canvas(adjustedBitmap);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(adjustMatrix));
                canvas.drawBitmap((AppUtils.cachedBitmap), 0, 0, paint);
            }

            AppUtils.cachedBitmap = adjustedBitmap;

            // resultUri is set here, before onPostExecute starts SaveCompleteRunnable.
            resultUri = AppUtils.saveImage(activity, AppUtils.cachedBitmap);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on a new worker thread, not on the UI thread, after the save in doInBackground
            // has returned.
            new Thread(new SaveCompleteRunnable(ActivityImageFilter.this)).start();

        }
    }


    /**
     * Flattens uneven lighting: the grayscale image is median-blurred with a 5x5 window to drop
     * speckle, then a 15x15 morphological close fills in dark marks smaller than the kernel, such
     * as text strokes, leaving an estimate of the page background.
     */
    public static Bitmap applyClearFilter(Bitmap source) {

        Mat mat = new Mat();
        Utils.bitmapToMat(source, mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);

        Imgproc.medianBlur(mat, mat, 5);
        Mat background = new Mat();

        Imgproc.morphologyEx(mat, background, Imgproc.MORPH_CLOSE, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new org.opencv.core.Size(15, 15)), new Point(-1, -1), 1);

        Mat normalized = new Mat(background.size(), CvType.CV_8SC3);
        // Divides each pixel by its background and scales by 255, so plain paper goes to 255 even
        // in shadow. Example: ink at 80 on background 200 gives 80*255/200 = 102, while paper at
        // 200 gives 255.
        Core.divide(mat, background, normalized, 255);

        // The result has one channel; matToBitmap expands the gray values into the ARGB_8888
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(normalized.cols(), normalized.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(normalized, bitmap);
        return bitmap;
    }

    /**
     * Stretches levels so the darkest and brightest half percent of gray pixels are clipped: cut
     * levels min and max come from the gray histogram's cumulative counts, and alpha =
     * 255/(max-min), beta = -min*alpha map min to 0 and max to 255 on every channel of the color
     * image.
     */
    public static Bitmap applyAutoContrast(Bitmap source) {

        Mat mat = new Mat();
        Utils.bitmapToMat(source, mat);

        // Fallback values used when the histogram analysis fails
        float alpha = 1.9f;
        float beta = -80f;

        try {
            Mat grayMat = new Mat();
            //Convert the image from 'RGB' to gray scale:
            Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGB2GRAY);
            //Create the list of mats for the histogram calculation:
            ArrayList<Mat> grayImages = new ArrayList<>();
            Mat mask = new Mat();
            MatOfFloat ranges = new MatOfFloat(0f, 256f);
            MatOfInt histSize = new MatOfInt(256);
            Mat hist = new Mat();

            //add mat to the list
            grayImages.add(grayMat);
            MatOfInt channels = new MatOfInt(0);

            //Calculate histogram:
            Imgproc.calcHist(grayImages, channels, mask, hist, histSize, ranges);

            //Get first accumulator:
            double[] value = hist.get(0, 0);
            float accumulator[] = new float[256];
            accumulator[0] = (float) value[0];

            //Calculate cumulative distribution:
            for (int i = 1; i < 256; i++) {

                double hValue = hist.get(i, 0)[0];
                accumulator[i] = (float) (accumulator[i - 1] + hValue);
            }

            String string = "";


            //Get the maximum:
            float maximum = 0;
            // The last cumulative value is the pixel count. Example: 10000 pixels give
            // clip_hist_percent 10000/100/2 = 50.
            maximum = accumulator[accumulator.length - 1];
            string = "maximum " + maximum;
            //Calculate clip histogram: half a percent of the maximum
            double clip_hist_percent = maximum;
            clip_hist_percent /= 100.0;
            clip_hist_percent /= 2.0;
            string = "clip_hist_percent " + clip_hist_percent;
            //Locate left cut:
            int minimumGray = 0;
            // Left cut: the first level whose cumulative count reaches the clip, so in that
            // example at most 50 of the darkest pixels lie below it.
            while (accumulator[minimumGray] < clip_hist_percent) {
                minimumGray++;
            }

            //Locate right cut:
            int maximumGray = 255;
            // Walks down while the pixels above the level are within the clip. If almost all
            // pixels share one level, the right cut lands at or below the left cut, or the index
            // passes 0 and that exception is caught; either way the fallback is used.
            while (accumulator[maximumGray] >= (maximum - clip_hist_percent)) {
                maximumGray--;
            }

            // Example: min 30 and max 230 give alpha 255/200 = 1.275 and beta -38.25, so 30 maps
            // to 0 and 230 to 255. When max is not above min, the fallback values stay.
            if (maximumGray > minimumGray) {
                alpha = 255.0f / (maximumGray - minimumGray);
                beta = -minimumGray * alpha;
            }

            String alphaString = "alpha " + alpha;
            String betaString = "beta " + beta;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // convertTo scales all four RGBA channels and saturates to 0..255. An opaque alpha of 255
        // stays 255, since 255*alpha+beta = 255*(255-min)/(max-min) is at least 255, and with the
        // fallback 255*1.9-80 is above 255 as well.
        mat.convertTo(mat, -1, alpha, beta);

        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);

        return bitmap;
    }

    /**
     * Live preview only: sets a color-matrix filter on the ImageView, so the display changes while
     * the bitmap is untouched; ApplyAdjustmentTask repeats the same math on pixels. Contrast 100
     * and brightness 150 give the identity matrix, and a null view is ignored.
     */
    public static void applyColorAdjustment(ImageView imgView, float contrast, float brightness) {
        float scale = contrast / 100f;
        float translate = brightness - 150f;
        float[] transMat = new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0
        };
        if (imgView != null) {
            ColorMatrix matrix = new ColorMatrix(transMat);
            imgView.setColorFilter(new ColorMatrixColorFilter(matrix));
        }


    }

    /**
     * Binarizes for text: each gray pixel becomes 255 when above the mean of its blockSize by
     * blockSize neighbourhood minus 10, else 0, so local shading does not swallow the text.
     * blockSize must be odd and above 1; every caller here passes an odd size from 9 to 99.
     */
    public Bitmap applyAdaptiveThreshold(Bitmap source, int blockSize) {

        Mat mat = new Mat();
        Utils.bitmapToMat(source, mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);
        Imgproc.adaptiveThreshold(mat, mat, 255.0, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, blockSize, 10);

        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    /**
     * Same test as applyAdaptiveThreshold with the output swapped: pixels above the local mean
     * minus 10 become 0 and the rest 255, giving white strokes on black.
     */
    public Bitmap applyInverseThreshold(Bitmap source, int blockSize) {

        Mat mat = new Mat();
        Utils.bitmapToMat(source, mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);
        Imgproc.adaptiveThreshold(mat, mat, 255.0, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY_INV, blockSize, 10);

        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    /**
     * Converts the RGBA bitmap to one gray channel; matToBitmap writes that channel back as equal
     * R, G and B.
     */
    public Bitmap applyGrayscale(Bitmap source) {

        Mat mat = new Mat();
        Utils.bitmapToMat(source, mat);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);

        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    /**
     * Static accessors the background tasks use to reach this activity's views.
     */
    public static ImageView getPreviewView(ActivityImageFilter imageFilterActivity) {
        return imageFilterActivity.previewImage;
    }

    public static RecyclerView getFilterList(ActivityImageFilter imageFilterActivity) {
        return imageFilterActivity.filterList;
    }

}
