package com.symerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symerel.activity.LoginActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.WelcomeScreenActivity;
import com.symerel.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that drive the app's screens against the server stand-in (stubs/server), which
 * each test starts afresh on the port of the app's base_url setting.
 */
public abstract class AgainstServer {

    /** The verified account in stubs/server/seed.json. */
    protected static final String DEMO_CNIC = "6110112345671";
    protected static final String DEMO_PASSWORD = "secret123";

    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws IOException {
        context = RuntimeEnvironment.getApplication();
        server = new StubServer(Uri.parse(context.getString(R.string.base_url)).getPort());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; the server answers on OkHttp's thread. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then lets the main looper run (ButterKnife ignores a second click until then). */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
    }

    /** The activity the given one started next, created as Android would from its Intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until the activity starts another one, then creates that one. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The text of the view with that id in the dialog shown last (e.g. R.id.title of dialog_info). */
    protected static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Logs the seeded account in from the launcher, as a user would, and returns the dashboard. */
    protected MainActivity logIn() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.btn_login);
        LoginActivity login = next(welcome, LoginActivity.class);
        type(login, R.id.input_cnic, DEMO_CNIC);
        type(login, R.id.input_password, DEMO_PASSWORD);
        click(login, R.id.fab);
        return awaitNext(login, MainActivity.class);
    }
}
