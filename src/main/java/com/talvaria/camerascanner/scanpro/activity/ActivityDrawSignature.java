/*
 * Lets the user draw a signature, stores it as a PNG under AppUtils.SIGNATURE_PATH, then goes back
 * to ActivityMySignature. onCreate binds the views and sends every click to onClick, which picks
 * the action from the view id. The Done branch takes the SignatureView's drawing cache as a bitmap
 * and passes it to saveSignature before it navigates. The file name comes from the
 * signature_file_name string, the same name ActivityMySignature.saveSignature writes, so each save
 * replaces that one file.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.camerascanner.scanpro.R;
import com.talvaria.camerascanner.scanpro.signature.SignatureView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdManager;
import unnamed.AppUtils;

public class ActivityDrawSignature extends AppCompatActivity implements View.OnClickListener {
    public Activity activity;
    public Button doneBtn, clearBtn;
    public SignatureView signatureView;
    public Toolbar toolbar;
    public ConstraintLayout backBtn;
    public TextView titleTextView;
    public ImageView helpBtn, backBtnImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_signature);
        ViewGroup adContainer = findViewById(R.id.banner_container);
        AdManager.getInstance(this).loadBanner(adContainer, AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);

        activity = this;

        doneBtn = findViewById(R.id.dldc_btn_Done);
        clearBtn = findViewById(R.id.dldc_btn_Clear);
        signatureView = findViewById(R.id.signature_view);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        backBtn = findViewById(R.id.lt_cl_Back);
        titleTextView = findViewById(R.id.lt_tv_Title);
        helpBtn = findViewById(R.id.lt_img_Help);
        backBtnImage = findViewById(R.id.lt_img_Back);

        setSupportActionBar(toolbar);
        titleTextView.setText(R.string.activity_draw_signature_title);

        // All four listeners point at this activity, so any new clickable view also needs a case
        // in onClick's switch.
        doneBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dldc_btn_Done:
                // With nothing drawn, only a toast appears: no file is written and the screen
                // stays open.
                if (signatureView.hasSignature()) {
                    // The cache is enabled first so that getDrawingCache can build a bitmap of the
                    // strokes now on screen. The Clear branch turns it off again so that a later
                    // Done builds a new one.
                    signatureView.setDrawingCacheEnabled(true);
                    Bitmap drawing = signatureView.getDrawingCache();
                    saveSignature(drawing);
                    Intent intent = new Intent(activity, ActivityMySignature.class);
                    // CLEAR_TOP removes this screen and any others above an existing
                    // ActivityMySignature in the task, instead of stacking a second copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, "Draw Signature...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.dldc_btn_Clear:
                signatureView.clear();
                signatureView.setDrawingCacheEnabled(false);
                break;
            case R.id.lt_cl_Back:
                // performClick gives the arrow image its click feedback and runs any listener it
                // has before the screen closes.
                backBtnImage.performClick();
                onBackPressed();
                break;
            case R.id.lt_img_Help:
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;
        }
    }

    /**
     * Runs on the UI thread. A failed write is only printed to the log, and the Done branch
     * navigates away anyway, so the caller can't tell success from failure.
     */
    public void saveSignature(Bitmap signatureBitmap) {
        File dir = new File(AppUtils.SIGNATURE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(AppUtils.SIGNATURE_PATH, getResources().getString(R.string.signature_file_name) + ".png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // setHasAlpha(true) makes the encoder write the alpha channel, so undrawn areas can
            // stay transparent. PNG is lossless, so the quality value 100 is ignored.
            signatureBitmap.setHasAlpha(true);
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            activity.sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
