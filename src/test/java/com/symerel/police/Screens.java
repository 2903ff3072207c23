package com.symerel.police;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.MainActivity;
import com.symerel.activity.WelcomeScreenActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** What the police, city guide and events tests do on the screens besides AgainstServer's steps. */
public abstract class Screens extends AgainstServer {

    /** The dashboard of a guest, who goes on from the launcher without logging in. */
    protected static MainActivity guest() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.tv_quest);
        return next(welcome, MainActivity.class);
    }

    /** Taps a dashboard tile (or any view) and returns the screen it opens. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return next(from, screen);
    }

    /** The texts of the shown views under root, one a line. */
    protected static String shown(View root) {
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) return "";
        if (root instanceof TextView) out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(shown(((ViewGroup) root).getChildAt(i)));
        return out.toString();
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The error shown on the TextInputLayout with that id. */
    protected static String error(Activity activity, int id) {
        return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
    }

    protected static boolean visible(View root, int id) {
        return root.findViewById(id).isShown();
    }

    /** Taps the row showing that text in the list dialog shown last. */
    protected static void pickRow(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Waits until a view under root shows the text, then taps it or the row holding it. */
    protected static void tap(View root, String text) {
        await(() -> find(root, text) != null);
        View row = find(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        click(row);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the day (null: keeps the one the picker opened on) in the date picker, then OK. */
    protected static void pickDate(FragmentActivity activity, LocalDate day) {
        idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        if (day != null) picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** Taps the tab at that position. */
    protected static void tab(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.result_tabs)).getTabAt(position).select();
        idle();
    }

    /** The view of the pager's page of that class. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Does the step, waits for the next dialog and returns its title (dialog_info's R.id.title). */
    protected static String awaitDialog(Runnable step) {
        Dialog before = ShadowDialog.getLatestDialog();
        step.run();
        await(() -> ShadowDialog.getLatestDialog() != before);
        return dialogText(R.id.title);
    }

    /** Closes the info dialog shown last. */
    protected static void closeDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
    }

    protected static String startedUri(Activity from) {
        return shadowOf(from).getNextStartedActivity().getDataString();
    }
}
