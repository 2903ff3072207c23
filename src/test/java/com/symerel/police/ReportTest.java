/*
 * Tests the incident report screen opened from the dashboard's report tiles, on both its form tab
 * and its history tab. A full accident report is filled through list dialogs, the date and time
 * pickers and a file picked for Attach Photo. It is then submitted and looked for in the history
 * of a freshly opened screen. Other tests check required-field errors and the incident type picked
 * from a searchable list on the all-incidents tile. One checks that a file over the size limit is
 * refused and left out of the sent documents.
 */
package com.symerel.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symerel.R;
import com.symerel.activity.MainActivity;
import com.symerel.activity.ReportTabActivity;
import com.symerel.fragment.report.ReportFragment;
import com.symerel.fragment.report.ReportHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;

/** Incident reports from the dashboard's report tiles (ReportTabActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends Screens {

    @Test
    public void reportsAnAccidentAndItsHistoryListsIt() throws IOException {
        MainActivity main = logIn();
        ReportTabActivity screen = open(main, R.id.layout_report_accident, ReportTabActivity.class);
        assertEquals("Report Accident", text(screen, R.id.tvTitle));
        // The history tab is checked first, while still empty, so any listing found later can only
        // come from this report.
        tab(screen, 1);
        View history = page(screen, ReportHistoryFragment.class);
        await(() -> visible(history, R.id.tvNoResult));

        tab(screen, 0);
        click(screen, R.id.etPoliceStation);
        pickRow("Margalla");
        type(screen, R.id.etDetail, "Two cars collided at the signal");
        type(screen, R.id.etArea, "Jinnah Avenue");
        click(screen, R.id.etDate);
        // Passing null keeps the day the picker opened on, which the history check below expects
        // to be today.
        pickDate(screen, null);
        click(screen, R.id.etTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour 21 and minute 5 come back in the history as 21:05.
        time.updateTime(21, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // Attach Photo: a file from the file picker.
        File photo = new File(context.getCacheDir(), "scene.jpg");
        Files.write(photo.toPath(), "photo of the scene".getBytes());
        // Both permissions are granted before the photo button is tapped, so the flow goes on to
        // the chooser, whose viewFile option starts the file picker.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(screen, R.id.btnPhoto);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewFile));
        // The file picker's intent is taken from the started activities and answered with
        // RESULT_OK and the file's URI, as a real picker would answer.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        String answer = awaitDialog(() -> click(screen, R.id.btnSubmit));
        // The \S+ part accepts whatever report number the server gives.
        assertTrue(answer, answer.matches("Incident report \\S+ registered with police station Margalla\\."));
        // The server keeps the upload under a path ending in image.jpg rather than the picked
        // file's name.
        assertTrue(server.lastApplication().get("documents").toString().contains("/image.jpg"));
        closeDialog();
        // Closing the answer dialog ends the screen, so the history is read from a new screen
        // opened from the same dashboard.
        assertTrue(screen.isFinishing());

        ReportTabActivity again = open(main, R.id.layout_report_accident, ReportTabActivity.class);
        tab(again, 1);
        View list = page(again, ReportHistoryFragment.class);
        await(() -> shown(list).contains("Jinnah Avenue"));
        // The date is today, from the kept picker day, and the time is the 21:05 set above.
        assertTrue(shown(list), shown(list).contains("Incident Type: Accident\nPolice Station: Margalla\nArea: Jinnah Avenue\n"
                + "Detail: Two cars collided at the signal\n" + LocalDate.now() + " 21:05\n"));
    }

    @Test
    public void requiredFieldsAndThePickedIncidentType() {
        MainActivity main = logIn();
        ReportTabActivity accident = open(main, R.id.layout_report_accident, ReportTabActivity.class);
        click(accident, R.id.btnSubmit);
        assertEquals("This field is required", error(accident, R.id.tilPoliceStation));
        accident.finish();

        // The general incident tile shows an incident type field, and an empty submit marks it as
        // required.
        ReportTabActivity all = open(main, R.id.layout_report_incident, ReportTabActivity.class);
        View form = page(all, ReportFragment.class);
        await(() -> visible(form, R.id.tilIncidentType) && !visible(form, R.id.avi));
        click(all, R.id.btnSubmit);
        assertEquals("This field is required", error(all, R.id.tilIncidentType));
        click(all, R.id.etIncidentType);
        // Typing "the" filters the list so that pickRow can find the Theft row.
        type(ShadowDialog.getLatestDialog(), R.id.et_search, "the");
        pickRow("Theft");
        String answer = awaitDialog(() -> click(all, R.id.btnSubmit));
        // No police station was picked, and the expected answer has no station clause.
        assertTrue(answer, answer.matches("Incident report \\S+ registered\\."));
    }

    /** A file over the 500 KB limit is refused: it is not named on the form and not sent. */
    @Test
    public void fileOverTheLimitIsNotSent() throws IOException {
        ReportTabActivity all = open(logIn(), R.id.layout_report_incident, ReportTabActivity.class);
        View form = page(all, ReportFragment.class);
        await(() -> visible(form, R.id.tilIncidentType) && !visible(form, R.id.avi));
        click(all, R.id.etIncidentType);
        type(ShadowDialog.getLatestDialog(), R.id.et_search, "the");
        pickRow("Theft");
        File photo = new File(context.getCacheDir(), "large.jpg");
        // 600 × 1024 gives 614,400 zero bytes, well over 500 KB.
        Files.write(photo.toPath(), new byte[600 * 1024]);
        shadowOf(all.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(all, R.id.btnPhoto);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewFile));
        shadowOf(all).receiveResult(shadowOf(all).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        // The refusal is the app's limit_size_exceed string, shown in a plain alert.
        assertEquals(context.getString(R.string.limit_size_exceed), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();
        // The alert stays the latest dialog, so awaitDialog waits for the answer that comes after
        // the submit.
        String answer = awaitDialog(() -> click(all, R.id.btnSubmit));
        assertTrue(answer, answer.matches("Incident report \\S+ registered\\."));
        // No "/image" path in documents shows that the refused file was not uploaded.
        assertFalse(server.lastApplication().get("documents").toString().contains("/image"));
    }

    /**
     * Sets text in a view inside a dialog, here the search box of a list dialog.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
