/*
 * Checks the onboarding slides, the main menu grid and the back-button dialogs under Robolectric.
 * Helpers set up preferences and permissions before an activity is built, and drain the main
 * looper so posted work finishes before assertions. Started activities are read from the shadow,
 * and dialogs from ShadowDialog. The ad test sets static AdManager fields and preferences before
 * each back press, so it depends on that order.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.DexterActivity;
import com.talvaria.camerascanner.scanpro.activity.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.PrefsHolder;
import unnamed.SlidePagerAdapter;

/** Onboarding walkthrough, main menu grid and the back dialogs (issue 5's three jobs). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingMenuTest {

    /**
     * These three permissions are granted up front in mainMenu; if any is missing, the menu starts
     * the Dexter permission screen.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Runs every task queued on the main looper, such as page changes and posted callbacks, so the
     * view state can be asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityOnBoarding onboarding(boolean fromSplash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOnBoarding.class).putExtra("isFromSplash", fromSplash);
        // Preferences are set up and the onboarding flag forced to true before the activity is
        // built, so every test starts with onboarding still to be shown.
        PrefsHolder.init(RuntimeEnvironment.getApplication());
        PrefsHolder.getInstance().setDisplayOnboarding(true);
        return Robolectric.buildActivity(ActivityOnBoarding.class, intent).setup().get();
    }

    private static boolean showingOnboarding() {
        // Reads the stored flag with true as the default, so an unset flag counts as still showing
        // onboarding.
        return PrefsHolder.getInstance().preferences.getBoolean(PrefsHolder.KEY_DISPLAY_ONBOARDING, true);
    }

    private static boolean highlighted(ImageView dot) {
        // The dot's background is read as a bitmap and its first pixel compared with the highlight
        // colour the test expects.
        return ((BitmapDrawable) dot.getBackground()).getBitmap().getPixel(0, 0) == 0xFF1565C0;
    }

    private static void assertStarted(android.app.Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Passing the screen name as the message shows which screen was expected when nothing was
        // started.
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static MainActivity mainMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void onboardingNextWalksSixSlidesThenGetStartedOpensMenuAsNewTask() {
        ActivityOnBoarding a = onboarding(true);
        ViewPager pager = a.findViewById(R.id.aob_vp_Slide);
        assertEquals(6, pager.getAdapter().getCount());
        // For each of the six slides, the test checks the page index, the image resource (on_1 to
        // on_6) and that the second dot is lit only on slide index 1.
        for (int i = 0; i < 6; i++) {
            assertEquals(i, pager.getCurrentItem());
            ImageView slide = ((SlidePagerAdapter) pager.getAdapter()).fragments.get(i).requireView().findViewById(R.id.fs_img_Slide);
            assertEquals("on_" + (i + 1), a.getResources().getResourceEntryName(shadowOf(slide.getDrawable()).getCreatedFromResId()));
            assertEquals(i == 1, highlighted(a.stepDot2));
            if (i < 5) {
                a.nextButton.performClick();
                idle();
            }
        }
        // On the last slide the sixth dot is lit, the button reads Get started, skip is hidden,
        // and the flag is not cleared until that button is clicked.
        assertTrue(highlighted(a.stepDot6));
        assertEquals("Get started", a.nextText.getText().toString());
        assertEquals(View.INVISIBLE, a.skipButton.getVisibility());
        assertTrue(showingOnboarding());

        a.nextButton.performClick();
        assertFalse(showingOnboarding());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked so that only NEW_TASK and CLEAR_TASK are compared, ignoring any
        // other flags the intent may carry.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void onboardingBackKeepsFlagAndSkipFromHelpCloses() {
        ActivityOnBoarding fromSplash = onboarding(true);
        // Back from the splash route opens the main menu but leaves the onboarding flag set.
        fromSplash.onBackPressed();
        assertStarted(fromSplash, MainActivity.class);
        assertTrue(showingOnboarding());

        ActivityOnBoarding fromHelp = onboarding(false);
        // Skip from the help route clears the flag and just finishes, without starting another
        // screen.
        fromHelp.skipButton.performClick();
        assertFalse(showingOnboarding());
        assertTrue(fromHelp.isFinishing());
        assertNull(shadowOf(fromHelp).getNextStartedActivity());
    }

    /**
     * The tall screen lets all 11 grid cells lay out, because findViewHolderForAdapterPosition
     * finds only cells that are bound.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void menuGridOpensEachScreenThroughTheInterstitial() {
        MainActivity a = mainMenu();
        RecyclerView grid = a.findViewById(R.id.am_rc_Menu);
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Class<?>[] screens = {ActivityScanIdCard.class, ActivityScanDocument.class, ActivityScanPassport.class, ActivityScanBarcode.class,
                ActivityScanQR.class, ActivityOCR.class, ActivityScanPaymentCard.class, ActivityDocListSample.class, ActivityMySignature.class};
        // Positions 0 to 8 each start their own screen, in the order of the screens array.
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertStarted(a, screens[i]);
        }
        TextView title = grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.im_tv_Title);
        assertEquals("Rate Us", title.getText().toString());

        grid.findViewHolderForAdapterPosition(9).itemView.performClick();
        // Position 9 wraps a text share in a chooser; the subject and the text prefix are checked.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Cam Scanner", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download App"));

        grid.findViewHolderForAdapterPosition(10).itemView.performClick();
        assertEquals("market://details?id=YOUR_APP_ID", shadowOf(a).getNextStartedActivity().getDataString());
        // From here Robolectric resolves intents against the activities it knows, so the market
        // link has no handler and picking Rate Us shows the error toast.
        shadowOf(a.getApplication()).checkActivities(true);
        a.onMenuPicked(10);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        a.filesButton.performClick();
        assertStarted(a, ActivityDocListSample.class);
    }

    @Test
    public void menuStaysEmptyWhenAPermissionIsRefused() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        idle();
        // Only the camera is granted; every other requested permission is answered as denied.
        ShadowActivity.PermissionsRequest req = shadowOf(dexter).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.CAMERA.equals(req.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        dexter.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        idle();
        assertEquals("Permissions are necessary...", ShadowToast.getTextOfLatestToast());
        // Refusing any permission leaves the grid without an adapter and the item list empty.
        assertNull(((RecyclerView) a.findViewById(R.id.am_rc_Menu)).getAdapter());
        assertTrue(a.menuItems.isEmpty());
    }

    @Test
    public void backShowsRateUsUntilRatedThenTheExitDialog() {
        MainActivity a = mainMenu();
        // While the app is not rated, the first back press shows the Rate Us dialog.
        a.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.dlru_btn_RateUs).performClick();
        assertFalse(rate.isShowing());
        // Rating closes the dialog and opens the market link, but the activity stays open.
        assertEquals("market://details?id=YOUR_APP_ID", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(a.isFinishing());

        // The next back press shows a separate exit dialog, and the activity finishes only when
        // its exit row is clicked.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotSame(rate, exit);
        assertNotNull(exit.findViewById(R.id.dled_ll_Exit));
        assertFalse(a.isFinishing());
        exit.findViewById(R.id.dled_ll_Exit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateUsCancelEndsTheTask() {
        MainActivity a = mainMenu();
        a.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Cancelling the Rate Us dialog finishes the activity but leaves IS_SHOW_RATE_US true, so
        // the dialog will appear again.
        rate.findViewById(R.id.dlru_btn_Cancel).performClick();
        assertFalse(rate.isShowing());
        assertTrue(a.isFinishing());
        assertTrue(a.prefs.preferences.getBoolean("IS_SHOW_RATE_US", true));
    }

    @Test
    public void rateUsNativeAdPlatformsFollowTheConfiguredMode() {
        MainActivity a = mainMenu();
        // Ads are turned on and the native-request counter reset, so each back press that shows
        // the Rate Us dialog makes one native ad request.
        AdManager.adStatus = 1;
        AdManager.nativeRequestCount = 0;
        AdManager.adPrefs.edit().putInt("app_howShowAd", 0).putString("app_adPlatformSequence", "Unity,Admob,Facebook").commit();
        a.onBackPressed();
        AdManager ads = AdManager.getInstance(a);
        // In mode 0 the platform list follows the configured sequence, but Unity is left out.
        assertEquals(Arrays.asList("Admob", "Facebook"), ads.adPlatforms);

        // mode 1: request 2 of alternates "Facebook,Admob" puts Facebook first; the sequence follows without it
        AdManager.adPrefs.edit().putInt("app_howShowAd", 1).putString("app_alernateAdShow", "Facebook,Admob").commit();
        a.onBackPressed();
        assertEquals(2, AdManager.nativeRequestCount);
        assertEquals(Arrays.asList("Facebook", "Admob"), ads.adPlatforms);

        AdManager.adPrefs.edit().putInt("app_howShowAd", 2).commit();
        a.onBackPressed();
        // In mode 2 the platform list is empty.
        assertTrue(ads.adPlatforms.isEmpty());
    }
}
