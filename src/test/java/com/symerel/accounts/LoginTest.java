/*
 * Drives login from the welcome screen against the server the AgainstServer base provides. It
 * checks what a successful login leaves in shared preferences and in the drawer, what a refusal
 * shows and leaves untouched, and how an unverified account reaches its verification. Each test
 * moves through the activities started by the one before and waits for the dialogs that the
 * server's asynchronous answers bring. The passport test creates its account through the Retrofit
 * API first, so the account exists on the server but has never been verified.
 */
package com.symerel.accounts;

import static com.symerel.accounts.RegistrationTest.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.activity.LoginActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.RegisterationVerificationActivity;
import com.symerel.activity.WelcomeScreenActivity;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * Login from the welcome screen: the session it stores, the drawer header, the server's refusals
 * and the not-verified account's way to its verification.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AgainstServer {

    @Test
    public void cnicLoginStoresTheSessionAndTheDrawerShowsTheUser() {
        MainActivity main = logIn();
        assertTrue(UserSharedPreference.readIsUserLoggedIn());
        // The pattern needs the literal lowercase "bearer " prefix followed only by word
        // characters, so a token containing dots or hyphens would fail it.
        assertTrue(UserSharedPreference.readUserToken().matches("bearer \\w+"));
        // Reading the UserBO back by its key checks that login stored the user object, not only
        // the logged-in flag.
        assertEquals(DEMO_CNIC, ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY).userData.cnic);
        assertEquals("Ayesha Khan", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals("03001234567", ((TextView) main.findViewById(R.id.tvPhoneNo)).getText().toString());

        // Started again, the welcome screen goes straight on to the dashboard.
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // With a session stored, the welcome screen finishes during setup, so it is already
        // finishing before any tap.
        assertTrue(welcome.isFinishing());
        next(welcome, MainActivity.class);
    }

    @Test
    public void emptyFieldsShowErrorsAndAWrongPasswordTheServersMessage() {
        LoginActivity login = openLogin();
        // Validation goes field by field: with both fields empty only the CNIC error is checked,
        // and the password error appears once a CNIC is typed.
        click(login, R.id.fab);
        assertEquals(context.getString(R.string.enter_cnic), error(login, R.id.input_layout_cnic));
        type(login, R.id.input_cnic, DEMO_CNIC);
        click(login, R.id.fab);
        assertEquals(context.getString(R.string.error_field_missing), error(login, R.id.input_layout_password));

        type(login, R.id.input_password, "wrong-password");
        click(login, R.id.fab);
        // The refusal comes from the server, so the test waits for the dialog rather than checking
        // straight after the click.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("These credentials do not match our records.", dialogText(R.id.title));
        // A refused login must leave no session and must start no activity.
        assertFalse(UserSharedPreference.readIsUserLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * An account registered elsewhere and not verified: its dialog's Verify saves the passport,
     * contact and nationality the verification screen sends; then the passport login works.
     */
    @Test
    public void unverifiedPassportAccountVerifiesFromTheDialogThenLogsIn() throws IOException {
        // execute() runs the call synchronously on the test thread, so the account exists before
        // the login screen opens. Its verification codes are sent but never entered. The account
        // has a passport and nationality id, not a CNIC.
        RetrofitManager.AuthorizedApis(context).Register(RequestBody.create(MediaType.parse("application/json"),
                "{\"passport\":\"XK7654321\",\"nationality_id\":2,\"first_name\":\"Anna\",\"last_name\":\"Berg\","
                        + "\"contact\":\"03331112223\",\"email\":\"anna@example.com\",\"password\":\"secret12\"}")).execute();

        LoginActivity login = openLogin();
        logInWithPassport(login);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Your account is not verified yet.", dialogText(R.id.title));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnVerify));

        RegisterationVerificationActivity verify = next(login, RegisterationVerificationActivity.class);
        // The passport is read back through readCNIC, so one preference holds whichever id the
        // account uses.
        assertEquals("XK7654321", UserSharedPreference.readCNIC());
        assertEquals("03331112223", UserSharedPreference.readContact());
        // Matches the nationality_id sent at registration.
        assertEquals(2, UserSharedPreference.readNationality());
        // Clearing the dialog record makes the wait below see only the dialog from verification,
        // not the earlier not-verified one.
        ShadowDialog.reset();
        // The first pin field takes the e-mail's code and the second takes the contact's code.
        type(verify, R.id.txt_pin_entry, server.lastCode("anna@example.com"));
        type(verify, R.id.txt_pin_entry1, server.lastCode("03331112223"));
        click(verify, R.id.fab);
        await(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));

        // This is a new LoginActivity, started by the verification screen after its dialog closes.
        login = next(verify, LoginActivity.class);
        logInWithPassport(login);
        MainActivity main = awaitNext(login, MainActivity.class);
        assertEquals("Anna Berg", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
    }

    private LoginActivity openLogin() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.btn_login);
        return next(welcome, LoginActivity.class);
    }

    private static void logInWithPassport(LoginActivity login) {
        // The foreigner tab goes first so that login reads the passport field; the password is the
        // one registered above.
        click(login, R.id.foreigner);
        type(login, R.id.input_passport, "XK7654321");
        type(login, R.id.input_password, "secret12");
        click(login, R.id.fab);
    }
}
