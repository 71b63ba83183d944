/*
 * Shows a three-page ViewPager of document lists, tracks the selected page with three indicator
 * views, and loads a native ad when the screen is created. Before any view lookup, onCreate
 * configures an ad loader builder with a native-ad listener, muted-video options and an ad
 * listener. It then requests an ad only if the loader could be built. Tab-text clicks and swipes
 * both move the pager: a click sets the indicators itself, and the page-change listener sets all
 * three again whenever the page actually changes. Back press goes through AdManager's
 * interstitial, and the screen finishes only from its dismiss callback. populateAdView binds a
 * NativeAd's assets into a UnifiedNativeAdView and hides any asset the ad does not supply.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.talvaria.camerascanner.scanpro.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzadz;

import unnamed.AdListenerAdapter;
import unnamed.AdListenerImpl;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilder;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdsClient;
import unnamed.AdapterCreator;
import unnamed.PdfListFragment;
import unnamed.DocumentListListener;
import unnamed.DocumentListScreen;
import unnamed.ImageListFragment;
import unnamed.NativeAd;
import unnamed.NativeAdImpl;
import unnamed.NativeAdLoadedListenerAdapter;
import unnamed.NativeAdLoadedCallback;
import unnamed.NativeAdOptions;
import unnamed.Preconditions;
import unnamed.TabPagerAdapter;
import unnamed.VideoController;
import unnamed.VideoOptions;

/**
 * Screen with three swipeable tabs, Image (page 0), PDF (page 1) and All (page 2). It also requests
 * a native ad on creation and shows an interstitial on back press.
 */
public class ActivityDocListSample extends AppCompatActivity implements DocumentListListener, View.OnClickListener {

    //VARIABLES
    public Activity activity;
    /**
     * Holds the three list fragments in page order, with page 0 Image, page 1 PDF and page 2 All.
     */
    public ViewPager viewPager;
    /**
     * Page 0 of the pager.
     */
    public ImageListFragment imageListFragment;
    /**
     * Page 1 of the pager, despite the field name.
     */
    public PdfListFragment documentListFragment;

    //TOOLBAR
    public Toolbar toolbar;
    /**
     * Toolbar help icon; a click opens ActivityOnBoarding.
     */
    public ImageView helpImage;
    /**
     * Toolbar back area; a click runs onBackPressed, so it also goes through the interstitial.
     */
    public ConstraintLayout backLayout;

    //VIEWS
    public TextView titleText;
    public ImageView backImage;
    /**
     * Tab labels; clicks on these three move the pager to pages 0, 1 and 2.
     */
    public TextView imageTabText;
    public TextView pdfTabText;
    public TextView allTabText;
    /**
     * Underline views; exactly one is meant to be visible, matching the current page.
     */
    public View allIndicator;
    public View imageIndicator;
    public View pdfIndicator;
    /**
     * Read from the "isOpenPdf" intent extra, which defaults to false; when true the pager starts
     * on page 1 instead of page 0.
     */
    public boolean isOpenPdf = false;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list_sample);

        //NATIVE AD
        final String NATIVE_AD_ID = AdManager.ADMOB_N2;
        // Fails fast before the builder is created with this activity as its context.
        Preconditions.checkNotNull(ActivityDocListSample.this, "context cannot be null");
        // The builder is made from the shared AdsClient's client API with this activity, the
        // AdManager.ADMOB_N2 ad unit and a new AdapterCreator.
        AdLoaderBuilder adLoaderBuilder = AdsClient.INSTANCE.clientApi.createAdLoaderBuilder(ActivityDocListSample.this, NATIVE_AD_ID, new AdapterCreator());
        NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(ActivityDocListSample.this);
        // Each builder call can throw RemoteException; it is caught and that one setting is
        // skipped, while the remaining steps still run.
        try {
            adLoaderBuilder.setUnifiedNativeAdListener(new NativeAdLoadedListenerAdapter(nativeAdLoadedCallback));
        } catch (RemoteException e) {
        }

        // Video in the native ad starts muted; the video options are wrapped in NativeAdOptions,
        // which is then wrapped in zzadz for the builder.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            adLoaderBuilder.setNativeAdOptions(new zzadz(nativeAdOptions));
        } catch (RemoteException e) {
        }

        // Ad events are delivered to an AdListenerImpl that is bound to this activity.
        AdListenerImpl adListener = new AdListenerImpl(ActivityDocListSample.this);
        try {
            adLoaderBuilder.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
        }

        AdLoader adLoader;
        try {
            // If building fails, adLoader is left null and the null check below skips the ad
            // request entirely.
            adLoader = new AdLoader(ActivityDocListSample.this, adLoaderBuilder.buildAdLoader());
        } catch (RemoteException e) {
            adLoader = null;
        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Adds one test-device identifier to the request data before the request is built.
        adRequestBuilder.requestData.testDevices.add("C638E000861626E3AFF29E882FCF8CB3");
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest(adRequestBuilder));
        }

        // View lookups come after setContentView, so every field here refers to a view in
        // activity_doc_list_sample.
        activity = ActivityDocListSample.this;
        viewPager = findViewById(R.id.adls_vp_Document);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        backLayout = findViewById(R.id.lt_cl_Back);
        helpImage = findViewById(R.id.lt_img_Help);
        titleText = findViewById(R.id.lt_tv_Title);
        backImage = findViewById(R.id.lt_img_Back);

        imageTabText = findViewById(R.id.aadl_tv_Image);
        pdfTabText = findViewById(R.id.aadl_tv_Pdf);
        allTabText = findViewById(R.id.aadl_tv_All);

        allIndicator = findViewById(R.id.aadl_ViewAll);
        imageIndicator = findViewById(R.id.aadl_ViewImage);
        pdfIndicator = findViewById(R.id.aadl_ViewPDF);

        // Makes the included toolbar the action bar; the title is set on its own TextView.
        setSupportActionBar(toolbar);
        titleText.setText(R.string.activity_all_document_list_title);

        //CHECK INTENT FOR OPEN PDF OR IMAGE TAB
        isOpenPdf = getIntent().getBooleanExtra("isOpenPdf", false);

        //SET INDICATORS
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The All page; unlike the other two, it is not kept in a field.
        DocumentListScreen documentListScreen = new DocumentListScreen();

        imageListFragment = new ImageListFragment();
        documentListFragment = new PdfListFragment();

        // The order of adds fixes the page indexes: Image is 0, PDF is 1 and All is 2. The titles
        // list must stay in step with the fragments list.
        tabPagerAdapter.fragments.add(imageListFragment);
        tabPagerAdapter.titles.add("Image");
        tabPagerAdapter.fragments.add(documentListFragment);
        tabPagerAdapter.titles.add("PDF");
        tabPagerAdapter.fragments.add(documentListScreen);
        tabPagerAdapter.titles.add("All");

        // The adapter is attached only after all three fragments are added, so page indexes are
        // fixed from the start.
        viewPager.setAdapter(tabPagerAdapter);

        // setCurrentItem runs before the page-change listener is added, so onPageSelected does not
        // fire for the starting page and the indicators must be set here.
        if (isOpenPdf) {
            pdfIndicator.setVisibility(View.VISIBLE);
            imageIndicator.setVisibility(View.INVISIBLE);
            viewPager.setCurrentItem(1);
        } else {
            pdfIndicator.setVisibility(View.INVISIBLE);
            imageIndicator.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0);
        }

        //ON PAGE CHANGED SELECTED
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Example: a swipe from page 1 to page 2 makes only allIndicator visible and hides the
            // other two.
            @Override
            public void onPageSelected(int position) {

                // The current item is read instead of the position argument.
                if (viewPager.getCurrentItem() == 0) {
                    allIndicator.setVisibility(View.INVISIBLE);
                    pdfIndicator.setVisibility(View.INVISIBLE);
                    imageIndicator.setVisibility(View.VISIBLE);
                } else if (viewPager.getCurrentItem() == 1) {
                    allIndicator.setVisibility(View.INVISIBLE);
                    pdfIndicator.setVisibility(View.VISIBLE);
                    imageIndicator.setVisibility(View.INVISIBLE);
                } else if (viewPager.getCurrentItem() == 2) {
                    allIndicator.setVisibility(View.VISIBLE);
                    pdfIndicator.setVisibility(View.INVISIBLE);
                    imageIndicator.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All five clickable views share this activity's onClick, which picks its action by view
        // id.
        helpImage.setOnClickListener(ActivityDocListSample.this);
        backLayout.setOnClickListener(ActivityDocListSample.this);
        pdfTabText.setOnClickListener(ActivityDocListSample.this);
        imageTabText.setOnClickListener(ActivityDocListSample.this);
        allTabText.setOnClickListener(ActivityDocListSample.this);

    }

    /**
     * Handles each click by view id; an id not listed here does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lt_img_Help:
                //OPEN UP HELP SCREEN
                startActivity(new Intent(activity, ActivityOnBoarding.class));
                break;

            // Performs a click on the back icon first, then takes the same path as the system back
            // key.
            case R.id.lt_cl_Back:
                //GO BACK
                backImage.performClick();
                onBackPressed();
                break;

            // Moving the pager with setCurrentItem also fires onPageSelected when the page
            // changes, which sets all three indicators again.
            case R.id.aadl_tv_Image:
                //SHOW PICTURES TAB

                pdfIndicator.setVisibility(View.INVISIBLE);
                imageIndicator.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                break;

            case R.id.aadl_tv_Pdf:
                //SHOW PDF'S TAB

                pdfIndicator.setVisibility(View.VISIBLE);
                imageIndicator.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(1);
                break;


            // The only branch that shows allIndicator itself; it hides the other two as well.
            case R.id.aadl_tv_All:
                //SHOW ALL DOCUMENTS

                allIndicator.setVisibility(View.VISIBLE);
                pdfIndicator.setVisibility(View.INVISIBLE);
                imageIndicator.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(2);
                break;

        }
    }

    /**
     * super.onBackPressed is not called; the screen closes only when the interstitial callback
     * reports a dismissal.
     */
    @Override
    public void onBackPressed() {
        //SHOW INTERSTITIAL AD ON BACK PRESS

        AdManager.getInstance(ActivityDocListSample.this).showInterstitial(ActivityDocListSample.this, new AdManager.AdCallback() {
            @Override
            public void onDismissed() {
                finish();
            }
        }, true, 0);
    }

    //NATIVE AD
    public final void populateAdView(NativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        // Every asset view is registered on the ad view first, so the getters below return these
        // same views.
        unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));

        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the optional assets that the ad does not provide.
        if (nativeAd.getBody() == null) {
            // The missing body uses INVISIBLE, which keeps its space in the layout; the icon below
            // uses GONE, which removes its space.
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());

        }

        // The call-to-action view is cast to Button, so the ad_call_to_action view in the layout
        // must be a Button.
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Reaches the icon field through the concrete NativeAdImpl type; passing any other
        // NativeAd type throws ClassCastException here.
        NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
        // A missing icon is GONE; a present icon gets its drawable before it is made visible.
        if (nativeAdImpl.icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price, store and rating follow the same rule: a null asset hides its view, and a
        // non-null asset fills and shows it.
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a boxed number that is converted to float for the RatingBar; a
        // null rating hides the bar.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        unifiedNativeAdView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getVideoController();

        // Register lifecycle callbacks only when the ad has video content.
        if (videoController.hasVideoContent()) {
            // The callback is registered only when the ad has video, and its onVideoEnd does
            // nothing.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }
}
