/*
 * Drives the ad loading countdown by hand under Robolectric. A ProgressCountDownTimer of 2000 ms
 * is ticked and finished directly, and the test checks the progress indicator, the loading dialog
 * and the timeout callback on AdManager's host.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdManager;
import unnamed.ProgressCountDownTimer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void loadingCountdownShowsProgressThenDismissesAndTimesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = AdManager.getInstance(activity);
        ads.dialog = new Dialog(activity);
        ads.dialog.show();
        final boolean[] timedOut = {false};
        // The host's listener only flips a flag, standing in for whatever runs on timeout.
        ads.host.listener = () -> timedOut[0] = true;
        CircularProgressIndicator indicator = new CircularProgressIndicator(activity, null);
        ProgressCountDownTimer timer = new ProgressCountDownTimer(ads, 2000, 100, indicator);
        timer.onTick(1000);
        // 1000 ms left of 2000 means half the time has passed, so a progress of 50 is expected.
        assertEquals(50.0, indicator.progress, 0.0);
        assertFalse(timedOut[0]);
        timer.onFinish();
        assertFalse(ads.dialog.isShowing());
        assertTrue(timedOut[0]);
    }
}
