package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.talvaria.camerascanner.scanpro.activity.ActivityDetectedText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/** Issue 10: text recognition (ActivityOCR) and the detected-text screen. */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    @Test
    public void copyPutsTheWholeTextOnTheClipboard() {
        Intent intent = new Intent().putExtra(AppUtils.KEY_DETECTED_TEXT, "HELLO WORLD \nSCAN THIS PAGE \n");
        ActivityDetectedText screen = Robolectric.buildActivity(ActivityDetectedText.class, intent).setup().get();
        screen.findViewById(R.id.adt_btn_CopyText).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO WORLD \nSCAN THIS PAGE \n", clipboard.getText().toString());
        assertEquals("Information copied to clipboard...", ShadowToast.getTextOfLatestToast());
    }
}
