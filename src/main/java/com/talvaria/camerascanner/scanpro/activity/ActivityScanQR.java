/*
 * Starts the in-app barcode scanner (ActivityScanner) and shows the decoded text in a dialog that
 * can copy it to the clipboard. onClick launches the scanner with the requestCode field, and
 * onActivityResult checks that same field. On RESULT_OK it reads the "QRresult" extra. On
 * RESULT_CANCELED it shows the same layout with a fixed message and the copy button disabled. The
 * toolbar's back area and help icon lead back and to onboarding.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.camerascanner.scanpro.R;

import unnamed.AdManager;
import unnamed.ViewUtils;

public class ActivityScanQR extends AppCompatActivity implements View.OnClickListener {

    /**
     * The launch in onClick and the check in onActivityResult both read this field, so changing it
     * keeps them in step.
     */
    public int requestCode = 23;
    public Activity activity;
    public Toolbar toolbar;
    public ImageView helpImage, cameraImage;
    public TextView titleText;
    public ConstraintLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_q_r);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);
        activity = this;

        cameraImage = findViewById(R.id.asqr_img_Camera);
        titleText = findViewById(R.id.lt_tv_Title);
        backLayout = findViewById(R.id.lt_cl_Back);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        helpImage = findViewById(R.id.lt_img_Help);

        setSupportActionBar(toolbar);
        titleText.setText(R.string.activity_scan_qr_title);

        cameraImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        helpImage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is the field; the parameter of the same name shadows it.
        if (requestCode == this.requestCode) {
            // RESULT_OK without data, or any result code other than OK and CANCELED, shows no
            // dialog at all.
            if (resultCode == RESULT_OK && data != null) {
                // Declared final so the copy listener below can capture it.
                final String qrResult = data.getStringExtra("QRresult");

                final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                EditText informationEdit = (EditText) ViewUtils.findDialogView(0,
                        ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_barcode_text), dialog,
                        R.id.dlbt_edit_Information);
                informationEdit.setText(qrResult);
                Button copyButton = dialog.findViewById(R.id.dlbt_btn_CopyText);
                copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The framework clipboard service; setText replaces whatever the clipboard
                        // held before.
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(qrResult);
                        Toast.makeText(activity, "Information copied to clipboard...", Toast.LENGTH_SHORT).show();
                        // The dialog closes after copying, so one tap both copies and dismisses.
                        dialog.dismiss();
                    }
                });
                ImageView close = dialog.findViewById(R.id.dlbt_img_Close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else if (resultCode == RESULT_CANCELED) {
                // This is the path ActivityScanner.onBackPressed produces. It uses the same
                // layout, shows fixed text and leaves nothing to copy.
                final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                EditText informationEdit = (EditText) ViewUtils.findDialogView(0,
                        ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_barcode_text), dialog,
                        R.id.dlbt_edit_Information);
                informationEdit.setText("No Data Fount");
                Button copyButton = dialog.findViewById(R.id.dlbt_btn_CopyText);
                // The button gets no listener in this branch, and disabling it keeps the layout
                // unchanged while blocking the copy action.
                copyButton.setEnabled(false);
                ImageView close = dialog.findViewById(R.id.dlbt_img_Close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.asqr_img_Camera:
                // Uses the field as the request code, which is the value onActivityResult compares
                // against.
                startActivityForResult(new Intent(activity, ActivityScanner.class), requestCode);
                break;
            case R.id.lt_cl_Back:
                onBackPressed();
                break;
            case R.id.lt_img_Help:
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;
        }
    }

}
