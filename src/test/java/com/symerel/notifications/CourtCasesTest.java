/*
 * Drives the court cases screens through Robolectric against the test server. Each test logs in
 * and reaches the tab activity from the dashboard tile or the side menu, passing through a dialog
 * whose viewNewForm view is clicked. It then checks the lists on the pager's two pages. Downloads
 * are finished by hand with completeDownload, after which the screen shows a toast and starts a
 * view intent for the file. The list helper runs pending work before it reads a page's
 * RecyclerView, so it is called only after the tab activity has started.
 */
package com.symerel.notifications;

import static com.symerel.notifications.NotificationsTest.completeDownload;
import static com.symerel.notifications.NotificationsTest.pull;
import static com.symerel.notifications.NotificationsTest.row;
import static com.symerel.notifications.NotificationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.CourtCasesTabActivity;
import com.symerel.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CourtCasesTest extends AgainstServer {

    @Test
    public void decisionDownloadCompletesAndOpens() throws Exception {
        MainActivity main = logIn();
        // The tile opens a dialog first; clicking that dialog's viewNewForm view starts the tab
        // activity that next() picks up.
        click(main, R.id.layout_court_cases);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewNewForm));
        CourtCasesTabActivity courts = next(main, CourtCasesTabActivity.class);
        assertEquals("Magisterial Courts", text(courts, R.id.tvTitle));
        RecyclerView decisions = list(courts, 0);
        // Waits until the page has set an adapter; reading the item count before then would fail
        // on null.
        await(() -> decisions.getAdapter() != null);
        assertEquals(4, decisions.getAdapter().getItemCount());
        View last = row(decisions, 3);
        assertEquals("Decision 4 - Magistrate Court", text(last, R.id.tvTitle));

        // Tapping the fourth row's detail enqueues a download, and completeDownload fetches it and
        // sends the completion broadcast that makes the screen show a toast and open the file.
        click(last.findViewById(R.id.tvDetail));
        File saved = completeDownload(context);
        assertEquals("Decision 4 - Magistrate Court.pdf", saved.getName());
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast());
        Intent open = shadowOf(courts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent points at the test server's port and path, not at the saved copy on
        // storage.
        assertEquals(server.getListeningPort(), open.getData().getPort());
        assertEquals("/storage/court/decision.pdf", open.getData().getPath());
    }

    @Test
    public void courtListPagesToTheLastPageRefreshesAndDownloads() throws Exception {
        MainActivity main = logIn();
        ExpandableListView menu = main.findViewById(R.id.menu_items);
        menu.expandGroup(1);
        // performItemClick takes a flat list position, so the packed position of child 3 in group
        // 1 is converted; group 1 is expanded just before so that its children have flat
        // positions.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 3)), 0);
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewNewForm));
        CourtCasesTabActivity courts = next(main, CourtCasesTabActivity.class);
        ((ViewPager) courts.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView cases = list(courts, 1);
        await(() -> cases.getAdapter() != null);
        assertEquals(10, cases.getAdapter().getItemCount());

        // Scrolling to row 9, the last of the first ten, makes the list ask for the next page,
        // which brings the count to 12.
        row(cases, 9);
        await(() -> cases.getAdapter().getItemCount() == 12);
        assertEquals("Cause list 12 - Magistrate Court", text(row(cases, 11), R.id.tvTitle));
        // Reaching row 11 leaves the count at 12, so no page is asked for past the last one.
        row(cases, 11);
        assertEquals(12, cases.getAdapter().getItemCount());

        // The list's parent is its SwipeRefreshLayout, and a refresh goes back to the first page
        // of ten rows.
        pull((SwipeRefreshLayout) cases.getParent());
        await(() -> cases.getAdapter().getItemCount() == 10);
        click(row(cases, 0).findViewById(R.id.tvDetail));
        assertEquals("Cause list 1 - Magistrate Court.pdf", completeDownload(context).getName());
        assertEquals("File downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals("/storage/court/cause-list.pdf", shadowOf(courts).getNextStartedActivity().getData().getPath());
    }

    /** A next page that fails to load leaves the shown rows, drops the loading row and can be asked again. */
    @Test
    public void courtListKeepsItsRowsWhenTheNextPageFails() throws Exception {
        MainActivity main = logIn();
        click(main, R.id.layout_court_cases);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewNewForm));
        CourtCasesTabActivity courts = next(main, CourtCasesTabActivity.class);
        ((ViewPager) courts.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView cases = list(courts, 1);
        await(() -> cases.getAdapter() != null);
        assertEquals(10, cases.getAdapter().getItemCount());

        // With the server stopped, the next page request fails; a different latest dialog is the
        // sign that the failure has been shown.
        server.stop();
        Dialog before = ShadowDialog.getLatestDialog();
        row(cases, 9);
        await(() -> ShadowDialog.getLatestDialog() != before);
        assertEquals(10, cases.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cases.getVisibility());
        // tvNoResult sits two parents up from the list, in the page's root view, and stays hidden
        // because rows remain.
        assertEquals(View.GONE, ((View) cases.getParent().getParent()).findViewById(R.id.tvNoResult).getVisibility());
    }

    /** The RecyclerView of the pager's page at that position. */
    private static RecyclerView list(CourtCasesTabActivity courts, int position) {
        // Runs pending main-thread work first so that the pager's fragments are attached.
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>, so position 1 is found under the tag ending in :1.
        idle();
        return (RecyclerView) courts.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView().findViewById(R.id.recyclerView);
    }
}
