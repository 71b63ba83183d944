/*
 * Lets the user scan a payment card with card.io and shows what was read in a dialog. Tapping the
 * camera image starts CardIOActivity with request code 89, and onActivityResult checks for the
 * same 89. It then builds a text summary from the returned CreditCard and puts it in an editable
 * field that has a close button. The toolbar's back area and help icon lead back and to the
 * onboarding screen.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.camerascanner.scanpro.R;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import unnamed.AdManager;
import unnamed.ViewUtils;

public class ActivityScanPaymentCard extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and used as the context for the dialog and intents built
     * later.
     */
    public Activity activity;
    public Toolbar toolbar;
    public ImageView helpImage, cameraImage;
    public TextView titleText;
    public ConstraintLayout backLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 89 must match the code passed to startActivityForResult in onClick. Results with any
        // other request code get only the superclass handling.
        if (requestCode == 89) {
            String resultStr;
            // Any result without the card.io extra, including a null Intent, counts as a cancel
            // whatever the resultCode.
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");

                // Only the redacted number is shown. The expiry line is added only when card.io
                // reports it valid, printed as month/year with no padding, so a month of 3 prints
                // as 3.
                resultStr = "Card Number: " + scanResult.getRedactedCardNumber() + "\n";
                if (scanResult.isExpiryValid()) {
                    resultStr += "Expiration Date: " + scanResult.expiryMonth + "/" + scanResult.expiryYear + "\n";
                }
            } else {
                resultStr = "Scan was canceled.";
            }


            // The dialog is prepared by ViewUtils.setupDialog with the payment-information layout,
            // and its return value is passed to findDialogView to locate the text field.
            final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            EditText informationEdit = (EditText) ViewUtils.findDialogView(0,
                    ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_payment_information), dialog,
                    R.id.dlpi_edit_Information);
            ImageView close = dialog.findViewById(R.id.dlpi_img_Close);

            // The summary goes into an EditText, so it can be selected; nothing reads it back.
            informationEdit.setText(resultStr);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_payment_card);
        // Needs only the banner container, so it must follow setContentView.
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);
        activity = this;

        cameraImage = findViewById(R.id.aspc_img_Camera);
        titleText = findViewById(R.id.lt_tv_Title);
        backLayout = findViewById(R.id.lt_cl_Back);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        helpImage = findViewById(R.id.lt_img_Help);

        setSupportActionBar(toolbar);
        titleText.setText(R.string.activity_scan_payment_card_title);


        // This activity listens to all three views, and onClick tells them apart by view id.
        cameraImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        helpImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aspc_img_Camera:
                Intent scanIntent = new Intent(activity, CardIOActivity.class);
                // Asks card.io to collect the expiry and to skip CVV and postal code entry.
                scanIntent.putExtra("io.card.payment.requireExpiry", true);
                scanIntent.putExtra("io.card.payment.requireCVV", false);
                scanIntent.putExtra("io.card.payment.requirePostalCode", false);
                startActivityForResult(scanIntent, 89);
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
