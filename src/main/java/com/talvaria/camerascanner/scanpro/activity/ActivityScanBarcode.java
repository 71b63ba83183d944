/*
 * Opens ActivityScanner for a result and shows the outcome in a dialog built from
 * dialog_layout_barcode_text. On a successful result with data, the "QRresult" string fills the
 * dialog's text field, and the copy button puts it on the clipboard and closes the dialog. On a
 * cancelled result, the field shows a fixed message and the copy button is disabled. The help icon
 * opens ActivityOnBoarding and the back area calls onBackPressed.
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

import unnamed.ViewUtils;
import unnamed.AdManager;

public class ActivityScanBarcode extends AppCompatActivity implements View.OnClickListener {
    public ImageView cameraImage;
    public TextView titleText;
    public ConstraintLayout backLayout;
    public Toolbar toolbar;
    public ImageView helpImage;
    public Activity activity;
    /**
     * Used both to launch the scanner and to recognize its result in onActivityResult.
     */
    public int scanRequestCode = 23;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asb_img_Camera:
                Intent intent = new Intent(activity, ActivityScanner.class);
                startActivityForResult(intent, scanRequestCode);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);

        AdManager adManager = AdManager.getInstance(this);
        adManager.loadBanner(
                findViewById(R.id.banner_container),
                AdManager.ADMOB_B1,
                AdManager.FACEBOOK_B1);

        activity = this;
        cameraImage = findViewById(R.id.asb_img_Camera);
        titleText = findViewById(R.id.lt_tv_Title);
        backLayout = findViewById(R.id.lt_cl_Back);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        helpImage = findViewById(R.id.lt_img_Help);
        setSupportActionBar(toolbar);

        titleText.setText(R.string.activity_scan_barcode_title);
        cameraImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        helpImage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code are ignored. A result code other than OK or CANCELED,
        // or OK with null data, shows no dialog.
        if (requestCode == scanRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // Declared final so the copy listener below can use it after this method returns.
                final String result = data.getStringExtra("QRresult");

                // The text field is found in the dialog after setupDialog gives it the barcode
                // layout; the later findViewById calls rely on that layout being in place.
                final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                EditText infoEdit = (EditText) ViewUtils.findDialogView(0,
                        ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_barcode_text), dialog,
                        R.id.dlbt_edit_Information);
                infoEdit.setText(result);

                Button copyBtn = dialog.findViewById(R.id.dlbt_btn_CopyText);
                copyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The string copied is the raw scan result, not the field's current text,
                        // so edits made in the dialog are not copied.
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(result);
                        Toast.makeText(activity, "Information copied to clipboard...", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

                // The close icon only dismisses the dialog; nothing is copied.
                ImageView closeDialog = dialog.findViewById(R.id.dlbt_img_Close);
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            } else if (resultCode == RESULT_CANCELED) {
                // On a cancelled scan the same dialog layout is reused to show a placeholder
                // instead of a result.
                final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                EditText infoEdit = (EditText) ViewUtils.findDialogView(0,
                        ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_barcode_text), dialog,
                        R.id.dlbt_edit_Information);
                infoEdit.setText("No Data Fount");

                Button copyBtn = dialog.findViewById(R.id.dlbt_btn_CopyText);
                // The copy button is disabled because there is no result to copy; the button stays
                // visible but cannot be used.
                copyBtn.setEnabled(false);

                ImageView closeDialog = dialog.findViewById(R.id.dlbt_img_Close);
                closeDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
