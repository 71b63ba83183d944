/*
 * Shows text handed over in the launching intent under AppUtils.KEY_DETECTED_TEXT and lets the
 * user copy it to the clipboard. The toolbar offers help, which opens the onboarding screen, and
 * back. One onClick dispatches on the tapped view's id for all three actions.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.camerascanner.scanpro.R;

import unnamed.AppUtils;

public class ActivityDetectedText extends AppCompatActivity implements View.OnClickListener{

    /**
     * Starts empty but is overwritten in onCreate by the intent extra. That extra is null when the
     * launcher did not set it.
     */
    public String detectedText="";
    public Button copyButton;
    public TextView detectedTextView;

    public Activity activity;

    public TextView titleText;
    public ConstraintLayout backLayout;
    public Toolbar toolbar;
    public ImageView helpImage,backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detected_text);

        activity=this;

        toolbar=findViewById(R.id.lt_tb_Toolbar);
        titleText=findViewById(R.id.lt_tv_Title);
        backLayout=findViewById(R.id.lt_cl_Back);
        helpImage=findViewById(R.id.lt_img_Help);

        copyButton=findViewById(R.id.adt_btn_CopyText);
        detectedTextView=findViewById(R.id.adt_tv_DetectedText);
        backImage=findViewById(R.id.lt_img_Back);
        setSupportActionBar(toolbar);

        titleText.setText(R.string.activity_detected_text_title);

        detectedText=getIntent().getStringExtra(AppUtils.KEY_DETECTED_TEXT);

        detectedTextView.setText(detectedText);

        helpImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.adt_btn_CopyText:
                ClipboardManager clipboardManager=(ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the stored field rather than reading the TextView, so the clipboard gets
                // exactly the text received.
                clipboardManager.setText(detectedText);
                Toast.makeText(activity, "Information copied to clipboard...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lt_img_Help:
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;
            case R.id.lt_cl_Back:
                // Clicks the toolbar back arrow programmatically, then closes the screen through
                // onBackPressed.
                backImage.performClick();
                onBackPressed();
                break;
        }
    }
}
