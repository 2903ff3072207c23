/*
 * Exercises the notifications list, the notification detail and the empty-list screens against the
 * test server, and holds static helpers that the court cases tests share: the text readers, row,
 * pull and completeDownload. Tests reach each screen by logging in and clicking through, then wait
 * on the avi progress view or on a set adapter before reading rows. Downloads never finish by
 * themselves; completeDownload plays the host's part for the last request. Before and after each
 * test, storage() points external storage at the parent of the downloads folder and empties
 * FileProvider's cached roots, so content URIs resolve inside that test's folder.
 */
package com.symerel.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.CourtCasesTabActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.NotificationDetailActivity;
import com.symerel.activity.NotificationsActivity;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AgainstServer {

    /**
     * Downloads inside external storage, as on a device, where the app's FileProvider root
     * (external-path) covers them. FileProvider keeps its roots for the whole JVM, so they are
     * dropped for each test's storage.
     */
    @Before
    @After
    public void storage() throws Exception {
        // Making the parent of the public downloads folder the external root keeps every download
        // under the app's external-path root.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // sCache is FileProvider's static map of roots; without clearing it, a root built for an
        // earlier test's folder would be reused.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void listsVerifiedAndFakeNotificationsAndRefreshes() throws Exception {
        MainActivity main = logIn();
        click(main, R.id.layout_notifications);
        NotificationsActivity list = next(main, NotificationsActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null);
        assertEquals("Notifications", text(list, R.id.tvTitle));
        // The verified list shows four rows, and row 0 is then checked field by field.
        assertEquals(4, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("Schools closed for winter break", text(first, R.id.tvTitle));
        assertEquals("Public schools stay closed from 20 December to 3 January.", text(first, R.id.tvDescription));
        assertEquals("2026-12-15", text(first, R.id.tvDate));

        // A refresh can clear the rows before reloading them, so the wait is for a nonzero count;
        // the count must then be four again, not doubled.
        pull(list.findViewById(R.id.rvSwipeRefresh));
        await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(4, rows.getAdapter().getItemCount());

        // Row 1's detail tap starts the detail activity, passing the id and title as string
        // extras.
        click(row(rows, 1).findViewById(R.id.tvDetail));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("2", detail.getStringExtra("notificationID"));
        assertEquals("Section 144 imposed in red zone", detail.getStringExtra("notificationTitle"));

        // The same NotificationsActivity shows fake notifications when it is opened from this
        // tile, with its own title and rows.
        click(main, R.id.layout_fake_notification);
        NotificationsActivity fake = next(main, NotificationsActivity.class);
        RecyclerView fakeRows = fake.findViewById(R.id.recyclerView);
        await(() -> fakeRows.getAdapter() != null);
        assertEquals("Fake Notifications", text(fake, R.id.tvTitle));
        assertEquals("Fake: public holiday on Friday", text(row(fakeRows, 0), R.id.tvTitle));
        assertEquals(2, fakeRows.getAdapter().getItemCount());
    }

    @Test
    public void detailDownloadsThePictureThenOpensIt() throws Exception {
        // A raised badge count and a posted notification let the test show that opening the detail
        // resets the badge to zero and cancels every shown notification.
        Activities.increaseBadgeCount();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(1, new Notification.Builder(context, "news").setContentTitle("New notice").build());

        NotificationDetailActivity detail = openDetail(0);
        assertEquals(0, UserSharedPreference.readTotalBadgeCount());
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("Schools closed for winter break", text(detail, R.id.tvNotificationTitle));
        assertEquals("2026-12-15", text(detail, R.id.tvDate));
        assertEquals("Public schools stay closed from 20 December to 3 January.", text(detail, R.id.tvDescription));

        // With no saved file yet, the button enqueues a download of the picture; once it
        // completes, the file is saved under the title plus .png and the button text turns to Open
        // File.
        click(detail, R.id.cvBankDownload);
        File saved = completeDownload(context);
        assertEquals("Schools closed for winter break.png", saved.getName());
        assertEquals("Open File", text(detail, R.id.cvBankDownload));

        // The second tap opens the saved image; its content URI encodes spaces, so the last
        // segment is decoded before it is compared with the file name.
        click(detail, R.id.cvBankDownload);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/png", open.getType());
        assertEquals(saved.getName(), Uri.decode(open.getData().getLastPathSegment()));
    }

    /** A pull made while the previous one still loads shows each notification once. */
    @Test
    public void secondPullBeforeTheFirstAnswersListsEachOnce() throws Exception {
        NotificationsActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Both pulls are made while this thread holds the server object's monitor, so any server
        // code that locks the same object answers neither request until both are out.
        synchronized (server) {
            pull(list.findViewById(R.id.rvSwipeRefresh));
            pull(list.findViewById(R.id.rvSwipeRefresh));
        }
        // avi hides after a load; the real-time sleep and the idle then let a late second answer
        // land, so the count must stay four rather than eight.
        await(() -> list.findViewById(R.id.avi).getVisibility() == View.GONE);
        Thread.sleep(500);
        idle();
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /** Leaving the detail and coming back before the download ends still lets the button open the file. */
    @Test
    public void detailResumedBeforeTheDownloadEndsOpensTheFile() throws Exception {
        NotificationsActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(row(rows, 0).findViewById(R.id.tvDetail));
        // Building the activity here instead of through next() keeps its controller, so the test
        // can drive it through pause, stop, restart and resume.
        ActivityController<NotificationDetailActivity> screen =
                Robolectric.buildActivity(NotificationDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        NotificationDetailActivity detail = screen.get();
        await(() -> detail.findViewById(R.id.avi).getVisibility() == View.GONE);

        click(detail, R.id.cvBankDownload);
        // The lifecycle runs between the enqueue and the completion broadcast, so the broadcast
        // has to reach this instance after it resumes.
        screen.pause().stop().restart().start().resume();
        completeDownload(context);
        assertEquals("Open File", text(detail, R.id.cvBankDownload));
    }

    @Test
    public void pdfAlreadyInDownloadsOpensAtOnce() throws Exception {
        // A file named after row 3's title already sits in Downloads, so the button opens it at
        // once: a content URI with read permission granted, and no DownloadManager request.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Traffic plan for New Year's Eve.pdf");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[]{'%', 'P', 'D', 'F'});
        NotificationDetailActivity detail = openDetail(3);
        assertEquals("Traffic plan for New Year's Eve", text(detail, R.id.tvNotificationTitle));

        click(detail, R.id.cvBankDownload);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals(saved.getName(), Uri.decode(open.getData().getLastPathSegment()));
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(0, shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void emptyListsShowTheirText() throws Exception {
        // Empties the notifications and court_cases arrays so that both screens have nothing to
        // list.
        restartServerWithout(this, "notifications", "court_cases");
        MainActivity main = logIn();
        click(main, R.id.layout_notifications);
        NotificationsActivity list = next(main, NotificationsActivity.class);
        await(() -> list.findViewById(R.id.avi).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoResult).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView).getVisibility());

        click(main, R.id.layout_court_cases);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewNewForm));
        CourtCasesTabActivity courts = next(main, CourtCasesTabActivity.class);
        // list() is not used here because this check needs the whole page view, with its progress
        // view and no-result text, not just the RecyclerView.
        View decisions = courts.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        await(() -> decisions.findViewById(R.id.avi).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, decisions.findViewById(R.id.tvNoResult).getVisibility());
        assertEquals("No cases found", text(decisions, R.id.tvNoResult));
    }

    /** Logs in and opens the notifications from the dashboard, once their list is loaded. */
    private NotificationsActivity openList() {
        MainActivity main = logIn();
        click(main, R.id.layout_notifications);
        NotificationsActivity list = next(main, NotificationsActivity.class);
        // The adapter is set once the list has loaded, so callers can read rows straight away.
        await(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter() != null);
        return list;
    }

    /** From the dashboard's verified notifications, the detail of the row at that position. */
    private NotificationDetailActivity openDetail(int position) {
        NotificationsActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(row(rows, position).findViewById(R.id.tvDetail));
        NotificationDetailActivity detail = next(list, NotificationDetailActivity.class);
        // avi goes away once the detail has loaded, so its text fields hold the notification's
        // data.
        await(() -> detail.findViewById(R.id.avi).getVisibility() == View.GONE);
        return detail;
    }

    /**
     * Reads a view's text as a String; the id has to name a TextView or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row view at that adapter position, scrolled into view. */
    static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and idle come first; the scroll is also what makes the court lists load their
        // next page.
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the user's pull does: SwipeRefreshLayout tells its listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is private and has no getter, so it is read by reflection and called
        // directly, skipping the gesture and the spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Runs the work that onRefresh posted, so the reload has started when pull returns.
        idle();
    }

    /**
     * Does what the host's DownloadManager does for the request enqueued last: fetches its URL into
     * its destination, then sends DOWNLOAD_COMPLETE. Returns the file.
     */
    static File completeDownload(Context context) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Takes the last id as the request count minus one: with three requests enqueued, the
        // newest has id 2.
        long id = downloads.getRequestCount() - 1;
        DownloadManager.Request request = downloads.getRequest(id);
        // The request's destination URI holds a file path, and its folders are created before
        // writing.
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        // Fetches the request's URL from the server and writes all of its bytes to the
        // destination.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        // The broadcast carries the same id, so the app's receiver can match it to the download it
        // enqueued.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        return file;
    }

    /** Restarts the stand-in on a copy of its seed in which those lists are empty. */
    static void restartServerWithout(AgainstServer test, String... lists) throws Exception {
        // Each named top-level key is set to an empty array, replacing any list it held; for
        // example, notifications and court_cases both become [].
        com.google.gson.JsonObject seed = new com.google.gson.JsonParser().parse(
                new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()))).getAsJsonObject();
        for (String list : lists) seed.add(list, new com.google.gson.JsonArray());
        File copy = File.createTempFile("seed", ".json");
        Files.write(copy.toPath(), seed.toString().getBytes());
        test.stopServer();
        // The seed path is set just around startServer and cleared in finally, even if the start
        // throws, so the property does not outlive this start.
        System.setProperty("stub.seed", copy.getPath());
        try {
            test.startServer();
        } finally {
            System.clearProperty("stub.seed");
        }
    }
}
