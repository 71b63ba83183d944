/*
 * Starts whatever activity the manifest declares as the launcher and checks the splash flows: the
 * start button when the config answer is empty, a dialog that cannot be cancelled and opens a link
 * for update or redirect answers, onboarding on the first start and the main menu afterwards, and
 * the exit dialog on back. The config answer is static state set with
 * ADS_SplashActivity.setConfigAnswer before launch() and reset after every test. The onboarding
 * flag is kept in PrefsHolder's preferences, so a second launch within one test sees what the
 * first one stored.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsHolder;

/** The splash, started as the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Package prefix of the app's screens, for comparing started class names.
     */
    private static final String SCREENS = "com.talvaria.camerascanner.scanpro.activity.";

    @After
    public void resetAnswer() {
        // Tests that never set an answer depend on EMPTY, and the setter is static, so a leftover
        // UPDATE or REDIRECT would leak into the next test.
        ADS_SplashActivity.setConfigAnswer(ADS_SplashActivity.Answer.EMPTY, null);
    }

    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Looks the launcher up through the package manager instead of naming a class, so the test
        // follows whatever the manifest marks as the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        // Runs work the splash posted while starting up, such as handling the config answer,
        // before any view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String started(Activity activity) {
        // Removes the intent from the started list, and throws if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void emptyConfigShowsStartButton() throws Exception {
        Activity splash = launch();
        assertEquals(View.GONE, splash.findViewById(R.id.loder).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.startfirst).getVisibility());
    }

    @Test
    public void updateAndRedirectShowFixedDialogThatOpensUrl() throws Exception {
        ADS_SplashActivity.setConfigAnswer(ADS_SplashActivity.Answer.UPDATE, "https://example.org/update");
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For UPDATE the dialog cannot be cancelled, its button reads "Update Now", the
        // description is hidden and the splash loader stays visible. The button must open the
        // given link with ACTION_VIEW.
        assertFalse(shadowOf(dialog).isCancelable());
        TextView button = dialog.findViewById(R.id.update);
        assertEquals("Update Now", button.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_decription).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loder).getVisibility());
        button.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/update", view.getDataString());

        // REDIRECT uses the same dialog but labels the button "Install Now".
        ADS_SplashActivity.setConfigAnswer(ADS_SplashActivity.Answer.REDIRECT, "https://example.org/new");
        launch();
        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Install Now", install.getText().toString());
    }

    @Test
    public void startOpensOnboardingOnFirstRunThenMainMenu() throws Exception {
        Activity first = launch();
        first.findViewById(R.id.startfirst).performClick();
        // peek leaves the intent in place, so started() reads the same one next.
        Intent onboarding = shadowOf(first).peekNextStartedActivity();
        assertEquals(SCREENS + "ActivityOnBoarding", started(first));
        assertTrue(onboarding.getBooleanExtra("isFromSplash", false));
        // On the first run the splash stays open and stores false under IS_DISPLAY_ONBOARDING. The
        // second launch therefore goes to MainActivity and finishes the splash.
        assertFalse(first.isFinishing());
        assertFalse(PrefsHolder.getInstance().preferences.getBoolean("IS_DISPLAY_ONBOARDING", true));

        Activity later = launch();
        later.findViewById(R.id.startfirst).performClick();
        assertEquals(SCREENS + "MainActivity", started(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void backShowsExitDialogWhoseExitEndsTask() throws Exception {
        Activity splash = launch();
        // Back must show the exit dialog, and its Exit button must finish the splash.
        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dled_ll_Exit).performClick();
        assertTrue(splash.isFinishing());
    }
}
