/*
 * Ends a session in two ways: a logout confirmed from the drawer, and the same logout after the
 * server has already dropped the token. confirmLogout scrolls the drawer's expandable list to its
 * last row, checks that the row is Logout, clicks it the way a tap would, and answers the confirm
 * alert. Each test then waits for the welcome screen and checks the stored session.
 */
package com.symerel.accounts;

import static com.symerel.accounts.RegistrationTest.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.activity.MainActivity;
import com.symerel.activity.WelcomeScreenActivity;
import com.symerel.sharedpreferences.UserSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * Logout from the drawer's last item, and a revoked token (401) leading back to the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AgainstServer {

    @Test
    public void logoutReturnsToWelcomeAndTheDashboardGreetsAGuest() {
        MainActivity main = logIn();
        confirmLogout(main);
        WelcomeScreenActivity welcome = awaitNext(main, WelcomeScreenActivity.class);
        assertFalse(UserSharedPreference.readIsUserLoggedIn());

        // Entering as a guest right after logout shows that no user data is left for the drawer.
        click(welcome, R.id.tv_quest);
        MainActivity guest = next(welcome, MainActivity.class);
        assertEquals(context.getString(R.string.guest_user_name), ((TextView) guest.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aRevokedTokenClearsTheSessionAndReturnsToWelcome() throws IOException {
        MainActivity main = logIn();
        // The token ends on the server's side (as by a logout elsewhere); the app's next call gets 401.
        RetrofitManager.AuthorizedApis(context).Logout().execute();
        confirmLogout(main);
        awaitNext(main, WelcomeScreenActivity.class);
        assertFalse(UserSharedPreference.readIsUserLoggedIn());
        // The token reads back as an empty string, not as the old value.
        assertEquals("", UserSharedPreference.readUserToken());
    }

    /** Opens the drawer, taps its last item (Logout) and answers Yes to the confirm dialog. */
    private static void confirmLogout(MainActivity main) {
        click(main, R.id.ivHamburger);
        ExpandableListView menu = main.findViewById(R.id.menu_items);
        int last = menu.getCount() - 1;
        // Scrolling first makes the list create a view for the last row, which it may not have
        // while that row is off screen.
        menu.setSelection(last);
        idle();
        // getChildAt counts only the children on screen, so the first visible position is
        // subtracted: with 8 items (last = 7) and rows 3 to 7 showing, the child index is 7 - 3 =
        // 4.
        View row = menu.getChildAt(last - menu.getFirstVisiblePosition());
        assertEquals(main.getString(R.string.logout), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // performItemClick calls the list's item-click handling directly with the row's position
        // and id.
        menu.performItemClick(row, last, menu.getItemIdAtPosition(last));
        idle();
        // The confirm dialog must be showing before its positive button is fetched below.
        assertEquals(main.getString(R.string.logout_dialog), alertMessage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
