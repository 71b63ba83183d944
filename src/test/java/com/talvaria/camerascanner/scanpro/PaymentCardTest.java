/*
 * Robolectric tests for the payment card screen. clickCamera builds ActivityScanPaymentCard from
 * its launch intent and clicks the camera button. returnFromScanner then answers the activity that
 * click started and reads the text of the dialog that answer opened. The tests check the scanner
 * intent's extras, the dialog text for a valid scan, an expired scan and a cancel, and one
 * LengthLimitedInput serving an EditText as both its filter and its text watcher. Each test builds
 * a fresh activity, so ShadowDialog.getLatestDialog is the dialog from the latest result.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import com.talvaria.camerascanner.scanpro.activity.ActivityScanPaymentCard;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LengthLimitedInput;

@RunWith(RobolectricTestRunner.class)
public class PaymentCardTest {

    /** The menu's intent for the screen, then a click on its camera button. */
    private static ActivityScanPaymentCard clickCamera() {
        // setup() runs create, start and resume, so the camera view exists before the click.
        ActivityScanPaymentCard activity = Robolectric.buildActivity(ActivityScanPaymentCard.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityScanPaymentCard.class)).setup().get();
        activity.findViewById(R.id.aspc_img_Camera).performClick();
        return activity;
    }

    /** card.io's part: the scanner returns to the screen with this intent. */
    private static String returnFromScanner(ActivityScanPaymentCard activity, int resultCode, Intent data) {
        // getNextStartedActivityForResult consumes the recorded start, so each call must follow
        // exactly one camera click; receiveResult pairs the result with that start's request code.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((EditText) dialog.findViewById(R.id.dlpi_edit_Information)).getText().toString();
    }

    @Test
    public void cameraStartsCardIoAskingOnlyForExpiry() {
        Intent intent = shadowOf(clickCamera()).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), intent.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails the
        // assertion; for example, an absent CVV extra yields true and assertFalse fails.
        assertTrue(intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false));
        assertFalse(intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true));
        assertFalse(intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, true));
    }

    @Test
    public void scanResultShowsRedactedNumberAndValidExpiryOnly() {
        // Two years ahead keeps the December expiry in the future whenever the test runs.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 2;
        CreditCard valid = new CreditCard("4111111111111111", 12, year, "123", "12345", null);
        String text = returnFromScanner(clickCamera(), Activity.RESULT_OK,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, valid));
        // The exact text is the redacted number line, then month/year, each ending in a newline;
        // the CVV and postal code passed in appear nowhere.
        assertEquals("Card Number: " + valid.getRedactedCardNumber() + "\nExpiration Date: 12/" + year + "\n", text);
        // Guards against the full number reaching the dialog.
        assertFalse(text.contains("4111111111111111"));

        // An expiry of 1/2001 is in the past, so the expected text below has no expiration line at
        // all.
        CreditCard expired = new CreditCard("5555555555554444", 1, 2001, null, null, null);
        text = returnFromScanner(clickCamera(), Activity.RESULT_OK,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, expired));
        assertEquals("Card Number: " + expired.getRedactedCardNumber() + "\n", text);
    }

    @Test
    public void cancelledScanSaysSoAndCloseDismisses() {
        // A cancel with null data yields this fixed text, with no trailing newline.
        assertEquals("Scan was canceled.", returnFromScanner(clickCamera(), Activity.RESULT_CANCELED, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dlpi_img_Close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lengthLimitedInputFiltersToItsLengthAndIsValidOnlyWhenFull() {
        // A limit of 3 characters.
        LengthLimitedInput rule = new LengthLimitedInput(3);
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // The same object is registered twice: as the filter that caps the length and as the
        // watcher that tracks the value.
        field.setFilters(new InputFilter[]{rule});
        field.addTextChangedListener(rule);
        // "12" is two of three characters, so the value is tracked but not yet valid.
        field.getText().append("12");
        assertEquals("12", rule.getValue());
        assertFalse(rule.isValid());
        field.getText().append("3");
        // The filter refuses this fourth digit, so the text stays "123".
        field.getText().append("4");
        assertEquals("123", field.getText().toString());
        assertEquals("123", rule.getValue());
        // Valid only once the length reaches exactly 3.
        assertTrue(rule.isValid());
        // typing over a selection replaces it, so a full field still takes the new digit
        field.getText().replace(0, 1, "9");
        assertEquals("923", field.getText().toString());
    }
}
