/*
 * Launch screen that fetches the ad configuration through the ADS_SplashActivity base class, then
 * lets the user go on to onboarding or the main screen. The ResultCallback given to fetchAdsConfig
 * decides what comes next. onEmpty hides the loader and shows the start button, onUpdate and
 * onRedirect show a dialog that cannot be cancelled and opens a URL, and onCancel restarts this
 * screen. Which screen the start button opens depends on the onboarding preference read in
 * onCreate. Back shows an exit dialog at the bottom instead of leaving.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvaria.camerascanner.scanpro.R;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONObject;

import unnamed.PrefsHolder;
import unnamed.ResultCallback;
import unnamed.ViewUtils;

public class ActivitySplash extends ADS_SplashActivity implements View.OnClickListener {

    public LottieAnimationView loaderView;
    public Button startButton;
    public Activity activity;
    public PrefsHolder prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;

        // prefs is null on every new instance, so this runs on each onCreate; init must come
        // before getInstance.
        if (prefs == null) {
            PrefsHolder.init(activity);
            prefs = PrefsHolder.getInstance();
        }

        startButton = findViewById(R.id.startfirst);
        loaderView = findViewById(R.id.loder);

        loaderView.setVisibility(View.VISIBLE);

        // Defaults to true when nothing is stored. The value is read once and captured by the
        // click listener below.
        boolean isDisplayOnBoard = prefs.preferences.getBoolean("IS_DISPLAY_ONBOARDING", true);

        // getVersionCode supplies the installed version code, or 0 if the package lookup fails.
        fetchAdsConfig(this, getVersionCode(), new ResultCallback() {
            @Override
            public void onCancel() {
                // Starts a fresh copy of this screen and finishes the current one, which runs the
                // config fetch again.
                Activity activity = ActivitySplash.this;
                activity.startActivity(new Intent(activity, ActivitySplash.class));
                ActivitySplash.this.finish();
            }

            @Override
            public void onUpdate(String update_url) {
                ViewUtils.buildMessage("onUpdate: ", update_url);
                showUpdateDialog(update_url);
            }

            @Override
            public void onRedirect(String url) {
                ViewUtils.buildMessage("onRedirect: ", url);
                showRedirectDialog(url);
            }

            @Override
            public void onEmpty() {
                // Only this path shows the start button; the update and redirect paths leave the
                // loader under their dialogs.
                loaderView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void ongetExtradata(JSONObject jsonObject) {
                StringBuilder append = new StringBuilder().append( "ongetExtradata: " );
                append.append( jsonObject.toString() );
                append.toString();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First run opens onboarding with isFromSplash and keeps this screen in the back
                // stack. The main-screen path finishes it instead.
                if (isDisplayOnBoard){
                    Intent intent = new Intent(activity, ActivityOnBoarding.class);
                    intent.putExtra("isFromSplash", true);
                    startActivity(intent);
                    // The stored flag changes through PrefsHolder, but the captured
                    // isDisplayOnBoard does not, so another tap on this same screen opens
                    // onboarding again.
                    prefs.setDisplayOnboarding(false);
                } else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                }
            }
        });
    }



    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It shows the exit layout at the bottom over a transparent
        // window background, and only the Exit row ends the app.
        final Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        ViewUtils.setupDialog(dialog, 1, false, R.layout.dialog_layout_exit_dialog).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        LinearLayout exit = dialog.findViewById(R.id.dled_ll_Exit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAndRemoveTask ends the whole task and removes it from recents, not just
                // this activity.
                ActivitySplash.this.finishAndRemoveTask();
            }
        });
    }

    /**
     * Opens url with an ACTION_VIEW intent. Because setCancelable(false) is set and the button
     * never dismisses, back and outside taps cannot close this dialog.
     */
    public void showRedirectDialog(final String url) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        TextView actionButton = dialogView.findViewById(R.id.update);
        TextView titleText = dialogView.findViewById(R.id.txt_title);
        TextView descriptionText = dialogView.findViewById(R.id.txt_decription);
        actionButton.setText("Install Now");
        titleText.setText("Install our new app now and enjoy");
        descriptionText.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // If no app can handle the URL, the exception is swallowed and the dialog
                    // stays on screen.
                    ActivitySplash.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        dialog.create();
        // The window layout is applied after show() so the full-width size takes effect on the
        // live window.
        dialog.show();
        Window window = dialog.getWindow();
        // Full width and wrapped height, applied to the window after show().
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same layout and behaviour as showRedirectDialog, with update wording and the description
     * hidden.
     */
    public void showUpdateDialog(final String url) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        TextView actionButton = dialogView.findViewById(R.id.update);
        TextView titleText = dialogView.findViewById(R.id.txt_title);
        TextView descriptionText = dialogView.findViewById(R.id.txt_decription);
        actionButton.setText("Update Now");
        titleText.setText("Update our new app now and enjoy");
        descriptionText.setText("");
        descriptionText.setVisibility(View.GONE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    ActivitySplash.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns the versionCode from PackageInfo, or 0 if this app's own package is not found.
     */
    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

}
