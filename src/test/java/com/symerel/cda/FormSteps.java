package com.symerel.cda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.LoginActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.WelcomeScreenActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Steps of the paged forms (certificates, Fard, vehicles) shared by their tests: list dialogs,
 * date pickers and documents picked through the camera/gallery/file sheet.
 */
public abstract class FormSteps extends AgainstServer {

    /** The foreign account in stubs/server/seed.json (password DEMO_PASSWORD). */
    protected static final String FOREIGN_PASSPORT = "GB1234567";

    /** The view of the page (fragment) of the given class hosted by the activity. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(View page, int id) {
        return ((TextInputLayout) page.findViewById(id)).getError();
    }

    /** Taps the row showing the text in the list dialog shown last. */
    protected static void pickRow(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.tvNames)).getText().toString().equals(text)) {
                click(row.findViewById(R.id.mParent));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** In the date picker shown, taps the day (month 0-based) and then OK. */
    protected static void pickDate(FragmentActivity activity, int year, int month, int day) {
        idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        if (picker == null) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Fragment p = f.getChildFragmentManager().findFragmentByTag("Datepickerdialog");
                if (p != null) picker = (DatePickerDialog) p;
            }
        }
        assertNotNull("no date picker", picker);
        picker.onDayOfMonthSelected(year, month, day);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** Opens the drawer's group and taps its child, as on the side menu. */
    protected static void drawerItem(Activity main, int group, int child) {
        ExpandableListView menu = main.findViewById(R.id.menu_items);
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        idle();
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
        idle();
    }

    /** Submit on the page names the missing document in an alert, and the upload (its loader) does not start. */
    protected static void refused(View page, int submit, int message) {
        click(page.findViewById(submit));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(page.getContext().getString(message), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.avi).getVisibility());
        alert.dismiss();
    }

    /** The text of the info dialog (dialog_info) once the server's answer has opened it. */
    protected static String awaitInfo() {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.title) != null;
        });
        return dialogText(R.id.title);
    }

    /** Logs the seeded foreign (passport) account in from the launcher, as AgainstServer.logIn does the demo one. */
    protected MainActivity logInForeigner() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.btn_login);
        LoginActivity login = next(welcome, LoginActivity.class);
        click(login, R.id.foreigner);
        type(login, R.id.input_passport, FOREIGN_PASSPORT);
        type(login, R.id.input_password, DEMO_PASSWORD);
        click(login, R.id.fab);
        return awaitNext(login, MainActivity.class);
    }

    /** A small file the "user" picks, written for the test. */
    protected File document(String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("scan of " + name).getBytes());
        }
        return file;
    }

    /**
     * Taps the document's button on the page, chooses "file" in the source sheet and answers the
     * file picker with the file.
     */
    protected void attach(Activity activity, View page, int button, File file) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(page.findViewById(button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewFile));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no file picker", picker);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
