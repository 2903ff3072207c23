package com.symerel.accounts;

import static com.symerel.accounts.RegistrationTest.alertMessage;
import static com.symerel.accounts.RegistrationTest.error;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.ForgetPwdVerificationActivity;
import com.symerel.activity.ForgotPasswordActivity;
import com.symerel.activity.LoginActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.WelcomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password from the login's link: the SMS code and a new password reset it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AgainstServer {

    private static final String CONTACT = "03001234567";

    @Test
    public void theSmsCodeResetsThePasswordAndOnlyTheNewOneLogsIn() {
        ForgetPwdVerificationActivity reset = requestCode(openForgot(), DEMO_CNIC);
        type(reset, R.id.etCode, server.lastCode(CONTACT));
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.etConfirmPassword, "newpass1");
        click(reset, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Your password has been reset. Log in with the new password.", dialogText(R.id.title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));

        LoginActivity login = next(reset, LoginActivity.class);
        ShadowDialog.reset();
        type(login, R.id.input_cnic, DEMO_CNIC);
        type(login, R.id.input_password, DEMO_PASSWORD);
        click(login, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("These credentials do not match our records.", dialogText(R.id.title));
        type(login, R.id.input_password, "newpass1");
        click(login, R.id.fab);
        awaitNext(login, MainActivity.class);
    }

    /** The foreigner tab tapped while the CNIC's code is on its way: the reset still goes to that CNIC. */
    @Test
    public void theResetKeepsTheCnicSentWhenTheTabChangesMeanwhile() {
        ForgotPasswordActivity forgot = openForgot();
        type(forgot, R.id.input_cnic, DEMO_CNIC);
        forgot.findViewById(R.id.fab).performClick();
        // The tab is tapped next on the main thread, before the server's answer is handled there.
        new Handler(Looper.getMainLooper()).post(() -> forgot.findViewById(R.id.foreigner).performClick());
        ForgetPwdVerificationActivity reset = awaitNext(forgot, ForgetPwdVerificationActivity.class);
        type(reset, R.id.etCode, server.lastCode(CONTACT));
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.etConfirmPassword, "newpass1");
        click(reset, R.id.fab);
        // A late answer to an earlier test's call may show its own dialog first.
        await(() -> ShadowDialog.getLatestDialog() != null && "Your password has been reset. Log in with the new password.".equals(dialogText(R.id.title)));
    }

    /** An unknown CNIC gets the server's 422; a mismatched confirmation and a wrong code reset nothing. */
    @Test
    public void unknownCnicMismatchAndWrongCodeAreRefused() {
        ForgotPasswordActivity forgot = openForgot();
        type(forgot, R.id.input_cnic, "1111111111111");
        click(forgot, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("No account has this cnic.\n", dialogText(R.id.title));
        ShadowDialog.reset();

        ForgetPwdVerificationActivity reset = requestCode(forgot, DEMO_CNIC);
        type(reset, R.id.etCode, server.lastCode(CONTACT));
        type(reset, R.id.input_password, "newpass1");
        type(reset, R.id.etConfirmPassword, "newpass2");
        click(reset, R.id.fab);
        assertEquals(context.getString(R.string.pwd_not_matched), error(reset, R.id.tilConfirmPassword));

        type(reset, R.id.etCode, "0000");
        type(reset, R.id.etConfirmPassword, "newpass1");
        click(reset, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(context.getString(R.string.error_pin_code), alertMessage());
    }

    /** Welcome, Login, then the login's forgot link. */
    private static ForgotPasswordActivity openForgot() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.btn_login);
        LoginActivity login = next(welcome, LoginActivity.class);
        click(login, R.id.forgot);
        return next(login, ForgotPasswordActivity.class);
    }

    /** Sends the CNIC and returns the reset screen the server's answer opens. */
    private static ForgetPwdVerificationActivity requestCode(ForgotPasswordActivity forgot, String cnic) {
        type(forgot, R.id.input_cnic, cnic);
        click(forgot, R.id.fab);
        return awaitNext(forgot, ForgetPwdVerificationActivity.class);
    }
}
