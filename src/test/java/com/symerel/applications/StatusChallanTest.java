/*
 * Robolectric tests for the status list of the user's own applications and for the challan screen
 * of a pending one, run against the test server. submitDomicile posts an application straight
 * through the app's Retrofit API instead of the form, so the list has a known entry. pull runs the
 * SwipeRefreshLayout's listener by reflection, because a drag alone never reaches it here. The
 * challan test reads the e-Sahulat dialog and stands in for DownloadManager: it fetches the queued
 * URL itself and broadcasts completion so the app opens the file. It then uploads a paid challan
 * through the picker intent and refreshes the list to see the new status.
 */
package com.symerel.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.activity.ChallanFormActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.OnlineServiceStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The status list of the user's own applications, and the challan screen of a pending one. */
@RunWith(RobolectricTestRunner.class)
public class StatusChallanTest extends ApplicationScreens {

    /** Empty at first; after an application is sent, pulling the list down shows it as pending. */
    @Test
    public void listsOwnApplications() throws IOException {
        // The domicile tile's status row opens the list; no application exists yet.
        Activity status = fromSheet(R.id.layout_domicile, R.id.viewStatus, OnlineServiceStatusActivity.class);
        View screen = status.getWindow().getDecorView();
        awaitLoaded(screen);
        // tvNoResult is visible only because the first load returned nothing.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoResult).getVisibility());
        assertEquals(context.getString(R.string.domicile_status), text(screen, R.id.tvTitle));

        // The list does not reload by itself, so after the direct submission a pull is needed.
        submitDomicile();
        pullToRefresh(screen);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, screen.findViewById(R.id.tvNoResult).getVisibility());
        // Exactly one row, carrying the status and the joined first and last name that
        // submitDomicile sent.
        assertEquals(1, list.getChildCount());
        assertEquals(context.getString(R.string.application_status) + " Pending", text(list.getChildAt(0), R.id.tvStatus));
        assertEquals(context.getString(R.string.applicant_name) + " Ayesha Khan", text(list.getChildAt(0), R.id.tvApplicantName));
    }

    /** A pull made while the previous one still loads shows the application once. */
    @Test
    public void secondPullBeforeTheFirstAnswersListsItOnce() throws IOException {
        Activity status = fromSheet(R.id.layout_domicile, R.id.viewStatus, OnlineServiceStatusActivity.class);
        View screen = status.getWindow().getDecorView();
        awaitLoaded(screen);
        submitDomicile();
        // Both pulls are issued back to back, with no idle between them, inside a block holding
        // server's monitor.
        synchronized (server) {
            pull(screen);
            pull(screen);
        }
        // After the spinner hides, the sleep leaves time for a late second answer, and idle
        // delivers it.
        awaitLoaded(screen);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        // The adapter's item count is checked rather than the laid-out rows, so a duplicate entry
        // would be counted.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Tapping a pending application's status: the e-Sahulat challan, the bank challan downloaded and
     * opened, and the paid challan uploaded, after which the list shows the application in process.
     */
    @Test
    public void challanOfPendingApplication() throws IOException {
        // As on a device, Downloads lies inside the external storage the FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The application is sent before the list opens, so its first load already has a row to
        // tap.
        MainActivity main = logIn();
        submitDomicile();
        click(main, R.id.layout_domicile);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewStatus));
        OnlineServiceStatusActivity status = next(main, OnlineServiceStatusActivity.class);
        View list = status.getWindow().getDecorView();
        awaitLoaded(list);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Tapping the status text of the first row opens ChallanFormActivity.
        click(rows.getChildAt(0), R.id.tvStatus);
        ChallanFormActivity challan = next(status, ChallanFormActivity.class);
        View screen = challan.getWindow().getDecorView();
        assertEquals(" 500/-Rps", text(screen, R.id.tvDocPrice));

        click(screen, R.id.cvESahulatChallan);
        awaitLoaded(screen);
        // getRootView lifts the dialog's whole view from one of its fields, so the other fields
        // can be read from it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tvChallanID).getRootView();
        assertTrue(text(dialog, R.id.tvChallanID).startsWith("ES01"));
        assertEquals("500/- Rps", text(dialog, R.id.tvPrice));
        // The total differs from the price shown on the screen; the test pins both values as the
        // dialog displays them.
        assertEquals("535/- Rps", text(dialog, R.id.tvTotalAmount));
        click(dialog, R.id.tv_close);

        click(screen, R.id.cvBankDownload);
        DownloadManager downloads = (DownloadManager) context.getSystemService(Activity.DOWNLOAD_SERVICE);
        // The shadow DownloadManager only records the request, so the test fetches the file
        // itself.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        // The queued local Uri fixes the target path; its file name must be Bank Challan.pdf.
        File pdf = new File(Uri.parse(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
        assertEquals("Bank Challan.pdf", pdf.getName());
        // The parent folder is created because nothing has written to it yet.
        pdf.getParentFile().mkdirs();
        try (InputStream remote = new URL(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI))).openStream()) {
            Files.copy(remote, pdf.toPath());
        }
        // The completion broadcast carries the queued download's id, which is how the app tells
        // its own download from others.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID))));
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the downloaded challan did not open", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened Uri encodes the space in the name as %20.
        assertTrue(opened.getData().toString(), opened.getData().toString().endsWith("Bank%20Challan.pdf"));
        // A second tap finds the file already downloaded and shows a dialog instead of queueing
        // again.
        click(screen, R.id.cvBankDownload);
        assertEquals(context.getString(R.string.challan_already_downloaed), shownMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));

        // Uploading before a document is chosen only shows a toast.
        click(screen, R.id.btnUploadChallan);
        assertEquals(context.getString(R.string.upload_challan_first), ShadowToast.getTextOfLatestToast());
        allowFiles();
        click(screen, R.id.layoutDoc);
        // layoutDoc starts the file picker for a result; the test answers it with a small
        // paid.pdf.
        Intent pickFile = shadowOf(challan).getNextStartedActivityForResult().intent;
        shadowOf(challan).receiveResult(pickFile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("paid.pdf"))));
        assertEquals("paid.pdf", text(screen, R.id.tvUploadDoc));
        click(screen, R.id.btnUploadChallan);
        awaitMessage(context.getString(R.string.challan_uploaded_successfully));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        // A successful upload closes the challan screen once the dialog is dismissed.
        assertTrue(challan.isFinishing());

        // The status activity stays alive behind the challan screen, so its list can be pulled
        // again to show In Process.
        pullToRefresh(list);
        assertEquals(context.getString(R.string.application_status) + " In Process", text(rows.getChildAt(0), R.id.tvStatus));
    }

    /** A domicile application of the demo user, sent as the documents page sends it. */
    private void submitDomicile() throws IOException {
        Map<String, RequestBody> fields = new HashMap<>();
        // Names and values alternate, so the loop reads them two at a time.
        String[] values = {"first_name", "Ayesha", "last_name", "Khan", "father_name", "Imran Khan", "cnic", DEMO_CNIC,
                "contact", "03001234567", "date_of_birth", "1990-04-12", "gender_id", "2", "permanentAddress[address]", "G-9/3"};
        for (int i = 0; i < values.length; i += 2) {
            fields.put(values[i], RequestBody.create(MediaType.parse("multipart/form-data"), values[i + 1]));
        }
        List<MultipartBody.Part> docs = new ArrayList<>();
        // Each document goes as a docs[name] part holding a small generated file.
        for (String doc : new String[]{"passport_size_image", "cnic", "proof_of_residence", "utility_bill"}) {
            docs.add(MultipartBody.Part.createFormData("docs[" + doc + "]", doc + ".pdf",
                    RequestBody.create(MediaType.parse("*/*"), file(doc + ".pdf"))));
        }
        // Only 201 counts as created; any other code fails the test here.
        assertEquals(201, RetrofitManager.AuthorizedApis(context).SubmitDomicile(fields, docs).execute().code());
    }

    /**
     * Pull-to-refresh. A drag only starts the spinner; the listener runs when the spinner's view
     * animation ends, which Robolectric never draws, so the test calls the layout's listener itself.
     */
    private static void pullToRefresh(View screen) {
        // Waiting for the indicator to hide ensures the refreshed list has loaded before the
        // caller asserts.
        pull(screen);
        awaitLoaded(screen);
    }

    private static void pull(View screen) {
        try {
            // mListener is SwipeRefreshLayout's private listener field; making it accessible lets
            // onRefresh be called directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.rvSwipeRefresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }
}
