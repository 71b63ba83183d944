/*
 * Home screen of the scanner app: it shows ads, asks for storage and camera permissions, and fills
 * a two-column grid of eleven menu tiles only once all of them are granted. A tap on a tile comes
 * back through onMenuPicked with the tile's position, which must match the order the tiles were
 * added. Positions 0 to 8 show an interstitial and open their screen only when it closes. Back
 * presses are intercepted to show either a rate-us dialog with a native ad or an exit dialog,
 * chosen by a stored flag.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.camerascanner.scanpro.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AdManager;
import unnamed.MenuAdapter;
import unnamed.MenuClickListener;
import unnamed.MenuItemModel;
import unnamed.PrefsHolder;
import unnamed.ViewUtils;

public class MainActivity extends AppCompatActivity implements MenuClickListener, View.OnClickListener {

    /**
     * Same object as this; kept so the anonymous listeners can pass the activity as a Context
     * without writing MainActivity.this.
     */
    public Activity activity;
    /**
     * Preference wrapper read in onBackPressed, so it must be set in onCreate before any back
     * press can reach that method.
     */
    public PrefsHolder prefs;

    /**
     * Tile models in display order; a tile's list position is the index onMenuPicked switches on,
     * so reordering the adds means reordering the switch cases too.
     */
    public ArrayList<MenuItemModel> menuItems = new ArrayList<>();

    public RecyclerView menuList;
    public MenuAdapter menuAdapter;
    public ImageView filesButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Ads are requested before the views are looked up; both calls pass the activity itself,
        // because the activity field is still null at this point.
        AdManager.getInstance(this).showInterstitialAds(this, AdManager.ADMOB_I1, AdManager.FACEBOOK_I1);
        AdManager.getInstance(this).showBannerAds(findViewById(R.id.banner_container), AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);
        activity = this;
        ////////////// init id's /////////////////////////////
        menuList = findViewById(R.id.am_rc_Menu);
        filesButton = findViewById(R.id.am_img_Files);
        ///////////////   init prefs /////////////////////
        PrefsHolder.init(activity);
        prefs = PrefsHolder.getInstance();

        // The result arrives asynchronously in the listener below, so the grid stays empty until
        // the user answers the prompt, while onCreate carries on and wires the Files button.
        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // All three permissions must be granted; if even one is refused, no tiles
                        // are added and the grid never gets an adapter, leaving the Files button
                        // as the only way forward.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            // Positions 0 to 10 in add order: ID card, document, passport,
                            // barcode, QR, OCR, payment card, my documents, signature, share, rate
                            // us.
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_id_card), R.drawable.ic_id_card, R.drawable.bg_menu_id_card));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_scan_doc), R.drawable.ic_scan_doc, R.drawable.bg_menu_scan_doc));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_passport), R.drawable.ic_passport, R.drawable.bg_menu_passport));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_barcode), R.drawable.ic_barcode, R.drawable.bg_menu_barcode));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_qr_scan), R.drawable.ic_qr_scan, R.drawable.bg_menu_qr_scan));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_ocr), R.drawable.ic_ocr, R.drawable.bg_menu_ocr));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_payment_card), R.drawable.ic_payment_card, R.drawable.bg_menu_payment_card));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_my_doc), R.drawable.ic_my_docs, R.drawable.bg_menu_my_doc));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_signature), R.drawable.ic_signature, R.drawable.bg_menu_signature));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_share), R.drawable.ic_share, R.drawable.bg_menu_share));
                            menuItems.add(new MenuItemModel(getResources().getString(R.string.menu_rate_us), R.drawable.ic_rate_us, R.drawable.bg_menu_rate_us));
                            /////////// menu  /////////////////////////////
                            menuAdapter = new MenuAdapter(menuItems, activity, MainActivity.this);
                            // Two columns, so the eleven tiles fill five full rows and leave one
                            // tile alone on a sixth row.
                            menuList.setLayoutManager(new GridLayoutManager(activity, 2));
                            menuList.setNestedScrollingEnabled(false);
                            menuList.setAdapter(menuAdapter);
                        } else {
                            Toast.makeText(activity, "Permissions are necessary...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the token lets the system prompt appear again instead of
                        // stopping the request; no explanation is shown to the user first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
        filesButton.setOnClickListener(this);
    }

    @Override
    public void onMenuPicked(int index) {
        switch (index) {
            case 0: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityScanIdCard.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 1: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityScanDocument.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 2: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityScanPassport.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 3: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityScanBarcode.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 4: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityScanQR.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 5: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityOCR.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 6: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityScanPaymentCard.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 7: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Same screen as the Files button, but reached here through an
                        // interstitial.
                        Intent intent = new Intent(activity, ActivityDocListSample.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 8: {
                AdManager.getInstance(this).showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(activity, ActivityMySignature.class);
                        startActivity(intent);
                    }
                }, false, AdManager.interstitialMode);
            }
            break;
            case 9: {
                // The share and rate-us tiles skip the interstitial.
                AppUtils.shareApp(activity);
            }
            break;
            case 10: {
                AppUtils.openMarket(activity);
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // The flag defaults to true, so the rate-us dialog shows until the Rate Us button sets it
        // false; after that the exit dialog is shown instead.
        boolean isShowRateUs = prefs.preferences.getBoolean("IS_SHOW_RATE_US", true);
        if (isShowRateUs) {
            final Dialog rateUsDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            Window window = ViewUtils.setupDialog(rateUsDialog, Window.FEATURE_NO_TITLE, false, R.layout.dialog_layout_rate_us);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rateUsDialog.show();
            AdManager adManager = AdManager.getInstance(this);
            ViewGroup nativeContainer = rateUsDialog.findViewById(R.id.native_container);
            adManager.admobNativeId = AdManager.ADMOB_N1;
            adManager.facebookNativeId = AdManager.FACEBOOK_N1;
            // With adStatus 0 no native ad is requested, and the dialog shows without one.
            if (AdManager.adStatus != 0) {
                // This static counter rises on every rate-us dialog, so the chosen alternate
                // platform rotates across back presses.
                AdManager.nativeRequestCount++;
                int howShowAd = AdManager.adPrefs.getInt("app_howShowAd", 0);
                String platformSequence = AdManager.adPrefs.getString("app_adPlatformSequence", "");
                String alternateAdShow = AdManager.adPrefs.getString("app_alernateAdShow", "");
                adManager.adPlatforms = new ArrayList<>();
                // Mode 0 uses the stored comma-separated sequence in order, and mode 1 puts one
                // alternate first. Any other mode, or an empty string for the chosen mode, leaves
                // the list empty, so no ad loads.
                if (howShowAd == 0 && !platformSequence.isEmpty()) {
                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        adManager.adPlatforms.add(platforms[i]);
                    }
                } else if (howShowAd == 1 && !alternateAdShow.isEmpty()) {
                    // the alternating platform for this request goes first, the regular sequence follows
                    String[] alternates = alternateAdShow.split(",");
                    // This picks alternates[count % length], and because i runs only from 0 to 10,
                    // only the first eleven alternates can be picked. Example: alternates "a,b"
                    // with count 3 gives 3 % 2 = 1, so "b" goes first.
                    for (int i = 0; i <= 10; i++) {
                        if (AdManager.nativeRequestCount % alternates.length == i) {
                            adManager.adPlatforms.add(alternates[i]);
                        }
                    }
                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        // Sequence entries are appended only when an alternate was picked, and the
                        // one equal to that alternate is skipped. Continuing the example with
                        // sequence "a,b,c": a and c are added, giving [b, a, c].
                        if (adManager.adPlatforms.size() != 0 && !adManager.adPlatforms.get(0).equals(platforms[i])) {
                            adManager.adPlatforms.add(platforms[i]);
                        }
                    }
                }
                // Unity entries are removed case-insensitively; walking from the end keeps the
                // indices of unvisited entries stable as items are removed.
                for (int i = adManager.adPlatforms.size() - 1; i >= 0; i--) {
                    if (adManager.adPlatforms.get(i).equalsIgnoreCase("Unity")) {
                        adManager.adPlatforms.remove(i);
                    }
                }
                if (adManager.adPlatforms.size() != 0) {
                    // Only the first remaining platform is loaded into the dialog's native
                    // container.
                    adManager.loadNativeAd(adManager.adPlatforms.get(0), nativeContainer);
                }
            }
            final Button cancelBtn = rateUsDialog.findViewById(R.id.dlru_btn_Cancel);
            final Button rateUs = rateUsDialog.findViewById(R.id.dlru_btn_RateUs);
            // Rate Us clears the flag with apply, so this dialog is not offered again on later
            // back presses.
            rateUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rateUsDialog.dismiss();
                    SharedPreferences.Editor editor = prefs.preferences.edit();
                    editor.putBoolean("IS_SHOW_RATE_US", false);
                    editor.apply();
                    AppUtils.openMarket(activity);
                }
            });

            // Cancel leaves the flag set, so the rate-us dialog returns on the next launch; it
            // ends the whole task rather than only closing the dialog.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rateUsDialog.dismiss();
                    MainActivity.this.finishAndRemoveTask();
                }
            });
        } else {
            final Dialog dialogExit = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogExit.setContentView(R.layout.dialog_layout_exit_dialog);
            dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The exit dialog is anchored to the bottom of the window, and its single handled view
            // ends the task.
            dialogExit.getWindow().setGravity(Gravity.BOTTOM);
            dialogExit.show();
            LinearLayout exitLL = dialogExit.findViewById(R.id.dled_ll_Exit);
            exitLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.this.finishAndRemoveTask();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Only the Files button is routed here; it opens the document list directly, with no
        // interstitial.
        switch (view.getId()) {
            case R.id.am_img_Files:
                startActivity(new Intent(activity, ActivityDocListSample.class));
                break;
        }
    }
}
