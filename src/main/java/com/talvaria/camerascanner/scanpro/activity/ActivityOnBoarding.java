/*
 * Shows six onboarding slides in a ViewPager, with a row of six step dots of which highlightStep
 * keeps exactly one highlighted. Next moves forward one page at a time. Next on the last page, or
 * Skip on any page, records in PrefsHolder that onboarding no longer needs to be shown, then
 * leaves the screen. How the screen is left depends on the "isFromSplash" extra: when it came from
 * the splash screen, MainActivity starts as the root of a new task; otherwise the activity simply
 * finishes. Back leaves the same way but does not change the stored flag.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.talvaria.camerascanner.scanpro.R;

import unnamed.SlidePagerAdapter;
import unnamed.PrefsHolder;
import unnamed.SlideFragment;

public class ActivityOnBoarding extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout nextButton;
    public TextView skipButton;
    public Activity activity;
    public TextView nextText;

    public PrefsHolder sharedManager;
    public ImageView stepDot1, stepDot2, stepDot3, stepDot4, stepDot5, stepDot6;
    /**
     * True when launched with "isFromSplash". This decides whether leaving the screen opens
     * MainActivity or only finishes.
     */
    public boolean fromSplash = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        activity = this;

        viewPager = findViewById(R.id.aob_vp_Slide);
        nextButton = findViewById(R.id.aob_ll_Next);
        skipButton = findViewById(R.id.aob_tv_Skip);
        nextText = findViewById(R.id.aob_tv_Next);
        stepDot1 = findViewById(R.id.img1);
        stepDot2 = findViewById(R.id.img2);
        stepDot3 = findViewById(R.id.img3);
        stepDot4 = findViewById(R.id.img4);
        stepDot5 = findViewById(R.id.img5);
        stepDot6 = findViewById(R.id.img6);

        // The preferences singleton may not be set up yet if this screen uses it first, so it is
        // initialized on demand before use.
        sharedManager = PrefsHolder.getInstance();
        if (sharedManager == null) {
            PrefsHolder.init(activity);
            sharedManager = PrefsHolder.getInstance();
        }

        fromSplash = getIntent().getBooleanExtra("isFromSplash", false);

        // Each slide fragment is added together with one drawable, so the fragments and images
        // lists always have equal length and matching order.
        SlidePagerAdapter pagerAdapter = new SlidePagerAdapter(getSupportFragmentManager());
        SlideFragment step1 = new SlideFragment();
        pagerAdapter.fragments.add(step1);
        pagerAdapter.images.add(R.drawable.on_1);
        SlideFragment step2 = new SlideFragment();
        pagerAdapter.fragments.add(step2);
        pagerAdapter.images.add(R.drawable.on_2);
        SlideFragment step3 = new SlideFragment();
        pagerAdapter.fragments.add(step3);
        pagerAdapter.images.add(R.drawable.on_3);
        SlideFragment step4 = new SlideFragment();
        pagerAdapter.fragments.add(step4);
        pagerAdapter.images.add(R.drawable.on_4);
        SlideFragment step5 = new SlideFragment();
        pagerAdapter.fragments.add(step5);
        pagerAdapter.images.add(R.drawable.on_5);
        SlideFragment step6 = new SlideFragment();
        pagerAdapter.fragments.add(step6);
        pagerAdapter.images.add(R.drawable.on_6);
        // The adapter is attached only after all six slides are added. The page indices 0 to 5
        // used below depend on that count.
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 5 is the last of the six pages: the label becomes "Get started" and Skip
                // is hidden.
                if (position == 5) {
                    highlightStep(stepDot6);

                    nextText.setText("Get started");
                    skipButton.setVisibility(View.INVISIBLE);
                } else {
                    nextText.setText("Next");
                    skipButton.setVisibility(View.VISIBLE);

                    // Pages 0 to 4 map to dots 1 to 5.
                    if (position == 0)
                        highlightStep(stepDot1);
                    else if (position == 1)
                        highlightStep(stepDot2);
                    else if (position == 2)
                        highlightStep(stepDot3);
                    else if (position == 3)
                        highlightStep(stepDot4);
                    else if (position == 4)
                        highlightStep(stepDot5);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot of the current page is highlighted first; setCurrentItem then fires
                // onPageSelected, which highlights the dot of the new page. For example, from page
                // 2, dot 3 is set, then page 3 is selected and dot 4 ends up highlighted.
                int currentPosition = viewPager.getCurrentItem();
                if (currentPosition == 0) {
                    highlightStep(stepDot1);
                    viewPager.setCurrentItem(1);
                } else if (currentPosition == 1) {
                    highlightStep(stepDot2);
                    viewPager.setCurrentItem(2);
                } else if (currentPosition == 2) {
                    highlightStep(stepDot3);
                    viewPager.setCurrentItem(3);
                } else if (currentPosition == 3) {
                    highlightStep(stepDot4);
                    viewPager.setCurrentItem(4);
                } else if (currentPosition == 4) {
                    highlightStep(stepDot5);
                    viewPager.setCurrentItem(5);
                } else if (currentPosition == 5) {
                    highlightStep(stepDot6);
                    // Only this last-page branch and Skip clear the flag that shows onboarding
                    // again.
                    sharedManager.setDisplayOnboarding(false);

                    if (fromSplash) {
                        Intent mainIntent = new Intent(activity, MainActivity.class);
                        // These flags clear the existing task so MainActivity becomes its only
                        // activity, and back cannot return to onboarding.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                    } else
                        finish();
                }
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip works from any page and has the same effect as finishing the last page.
                sharedManager.setDisplayOnboarding(false);
                if (fromSplash) {
                    Intent mainIntent = new Intent(activity, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                } else
                    finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Leaves the screen the same way as the buttons, but leaves the onboarding preference
        // unchanged.
        if (fromSplash) {
            Intent mainIntent = new Intent(activity, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        } else
            finish();
    }

    /**
     * Every dot is reset to gray before the chosen one is set to the primary background, so
     * exactly one dot is highlighted after each call.
     */
    public void highlightStep(ImageView imageView) {
        stepDot1.setBackgroundResource(R.drawable.bg_step_gray);
        stepDot2.setBackgroundResource(R.drawable.bg_step_gray);
        stepDot3.setBackgroundResource(R.drawable.bg_step_gray);
        stepDot4.setBackgroundResource(R.drawable.bg_step_gray);
        stepDot5.setBackgroundResource(R.drawable.bg_step_gray);
        stepDot6.setBackgroundResource(R.drawable.bg_step_gray);

        imageView.setBackgroundResource(R.drawable.bg_step_primary);
    }
}
