/*
 * Covers sign-up from the welcome screen with a CNIC and with a passport, the verification that
 * follows with the two codes the server sends to the e-mail and to the contact, and the form's
 * refusals. fill() always enters the same contact and e-mail, so server.lastCode finds the newest
 * codes under those two keys. The class also holds error and alertMessage, which the other account
 * tests import statically to read a TextInputLayout's error and the message of the last
 * AlertDialog.
 */
package com.symerel.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.LoginActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.RegisterationVerificationActivity;
import com.symerel.activity.RegistrationActivity;
import com.symerel.activity.WelcomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registration from the welcome screen and its verification with the codes the stand-in sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AgainstServer {

    /**
     * Differs from DEMO_CNIC, so it is not refused as taken; the last test uses DEMO_CNIC to get
     * that refusal.
     */
    private static final String CNIC = "3520212345679";
    /**
     * The contact and e-mail are the keys under which the sent codes are looked up.
     */
    private static final String CONTACT = "03219876543";
    private static final String EMAIL = "bilal@example.com";

    @Test
    public void pakistaniRegistersVerifiesWithTheSentCodesAndLogsIn() {
        RegistrationActivity reg = openRegistration();
        fill(reg, R.id.input_cnic, CNIC, "secret12");
        click(reg, R.id.fab);
        // The verification screen opens only once the server's answer is handled, so this waits
        // rather than checks at once.
        RegisterationVerificationActivity verify = awaitNext(reg, RegisterationVerificationActivity.class);

        // The order matters: the e-mail's code goes in the first pin field and the contact's code
        // in the second.
        type(verify, R.id.txt_pin_entry, server.lastCode(EMAIL));
        type(verify, R.id.txt_pin_entry1, server.lastCode(CONTACT));
        click(verify, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(context.getString(R.string.registered_successfully), dialogText(R.id.title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));

        LoginActivity login = next(verify, LoginActivity.class);
        type(login, R.id.input_cnic, CNIC);
        type(login, R.id.input_password, "secret12");
        click(login, R.id.fab);
        // The name on the dashboard is built from the first and last names that fill() typed.
        assertEquals("Bilal Ahmed", ((TextView) awaitNext(login, MainActivity.class).findViewById(R.id.tvName)).getText().toString());
    }

    /** The foreigner tab tapped while the CNIC's registration is on its way: the codes still verify that CNIC. */
    @Test
    public void theCnicSentIsVerifiedWhenTheTabChangesMeanwhile() {
        RegistrationActivity reg = openRegistration();
        fill(reg, R.id.input_cnic, CNIC, "secret12");
        // performClick only fires the listener; the server's reply is handled later on the main
        // thread.
        reg.findViewById(R.id.fab).performClick();
        // The tab is tapped next on the main thread, before the server's answer is handled there.
        new Handler(Looper.getMainLooper()).post(() -> reg.findViewById(R.id.foreigner).performClick());
        // Even with the passport tab now selected, the screen that opens must verify the CNIC that
        // was sent.
        RegisterationVerificationActivity verify = awaitNext(reg, RegisterationVerificationActivity.class);

        type(verify, R.id.txt_pin_entry, server.lastCode(EMAIL));
        type(verify, R.id.txt_pin_entry1, server.lastCode(CONTACT));
        click(verify, R.id.fab);
        // A late answer to an earlier test's call may show its own dialog first.
        await(() -> ShadowDialog.getLatestDialog() != null && context.getString(R.string.registered_successfully).equals(dialogText(R.id.title)));
    }

    /** The passport path, a wrong code, then resend and the new codes. */
    @Test
    public void foreignerRegistersAndVerifiesWithResentCodes() {
        RegistrationActivity reg = openRegistration();
        // The tab is switched before filling so the passport field receives the id.
        click(reg, R.id.foreigner);
        fill(reg, R.id.input_passport, "AB1234567", "secret12");
        click(reg, R.id.fab);
        RegisterationVerificationActivity verify = awaitNext(reg, RegisterationVerificationActivity.class);

        // "0000" serves as a wrong code for both fields.
        type(verify, R.id.txt_pin_entry, "0000");
        type(verify, R.id.txt_pin_entry1, "0000");
        click(verify, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(context.getString(R.string.error_pin_code), alertMessage());
        // Clearing the dialog record makes the next wait see the resend's dialog, not the error
        // alert.
        ShadowDialog.reset();

        // Resending issues new codes, and the lookups below pick up the newest ones.
        click(verify, R.id.resend);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(context.getString(R.string.reegister_code_dialog), dialogText(R.id.title));
        ShadowDialog.reset();

        type(verify, R.id.txt_pin_entry, server.lastCode(EMAIL));
        type(verify, R.id.txt_pin_entry1, server.lastCode(CONTACT));
        click(verify, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(context.getString(R.string.registered_successfully), dialogText(R.id.title));
    }

    /**
     * An empty field and a mismatched confirmation show their errors and send nothing (the same
     * CNIC registers afterwards); a CNIC already taken shows the server's 422 message.
     */
    @Test
    public void invalidInputShowsItsErrorAndTakenCnicTheServersMessage() {
        RegistrationActivity reg = openRegistration();
        click(reg, R.id.fab);
        // With the whole form empty, the CNIC error is the one checked.
        assertEquals(context.getString(R.string.enter_cnic), error(reg, R.id.input_layout_cnic));

        fill(reg, R.id.input_cnic, CNIC, "secret12");
        // The confirmation differs from the password only in its last character.
        type(reg, R.id.etConfirmPassword, "secret13");
        click(reg, R.id.fab);
        assertEquals(context.getString(R.string.pwd_not_matched), error(reg, R.id.tilConfirmPassword));

        type(reg, R.id.etConfirmPassword, "secret12");
        // DEMO_CNIC is already registered, so the server refuses it; the expected text ends in a
        // newline, exactly as the dialog shows it.
        type(reg, R.id.input_cnic, DEMO_CNIC);
        click(reg, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("The cnic has already been taken.\n", dialogText(R.id.title));
        // The refusal must not open the verification screen.
        assertNull(shadowOf(reg).getNextStartedActivity());

        // The earlier refusals sent or stored nothing, so the same CNIC still registers.
        type(reg, R.id.input_cnic, CNIC);
        click(reg, R.id.fab);
        awaitNext(reg, RegisterationVerificationActivity.class);
    }

    private RegistrationActivity openRegistration() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.btn_reg);
        return next(welcome, RegistrationActivity.class);
    }

    /** Fills the form: the id field given, the names, contact, e-mail, password and confirmation. */
    private static void fill(RegistrationActivity reg, int idField, String id, String password) {
        // Taking the field id lets one helper fill either the CNIC or the passport field.
        type(reg, idField, id);
        type(reg, R.id.etFirstName, "Bilal");
        type(reg, R.id.etLastName, "Ahmed");
        type(reg, R.id.etContact, CONTACT);
        type(reg, R.id.etEmail, EMAIL);
        type(reg, R.id.input_password, password);
        type(reg, R.id.etConfirmPassword, password);
    }

    static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // Gives null when there is no error, unlike the "" that the applications' helper returns.
        return error == null ? null : error.toString();
    }

    /** The message of the AlertDialog shown last (AlertOP.showAlert). */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A failing assert here names the missing dialog instead of throwing a
        // NullPointerException on the next line.
        assertNotNull("no dialog", dialog);
        // android.R.id.message is the message view of a standard AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
