package com.symerel.applications;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.AddressActivity;
import com.symerel.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Steps shared by the domicile and IDP tests: the dashboard tile and its sheet, the pages of the
 * paged forms, the list and date pickers, and documents answered through the picker intents.
 */
abstract class ApplicationScreens extends AgainstServer {

    /** Logs in, taps the dashboard tile and then the row of the sheet it opens. */
    protected Activity fromSheet(int tile, int row, Class<? extends Activity> screen) {
        MainActivity main = logIn();
        click(main, tile);
        click(ShadowDialog.getLatestDialog().findViewById(row));
        return next(main, screen);
    }

    /** Waits until the screen's loading indicator (R.id.avi inside root) is hidden again. */
    protected static void awaitLoaded(View root) {
        await(() -> root.findViewById(R.id.avi).getVisibility() != View.VISIBLE);
    }

    /** The view of page i of a form's pager. */
    protected static View page(FragmentActivity form, int i) {
        idle();
        Fragment page = form.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
        assertNotNull("no page " + i, page);
        return page.getView();
    }

    protected static int pageShown(Activity form) {
        return ((ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The error under a TextInputLayout, "" when none. */
    protected static String error(View root, int til) {
        CharSequence error = ((TextInputLayout) root.findViewById(til)).getError();
        return error == null ? "" : error.toString();
    }

    /** Taps the row with that title, as its adapter builds it, in the list dialog shown last. */
    protected static void pick(String title) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.tvNames).equals(title)) {
                click(row, R.id.mParent);
                return;
            }
        }
        fail("no row " + title);
    }

    /** Heading of the list dialog shown last. */
    protected static String listHeading() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_heading)).getText().toString();
    }

    /** Taps OK on the date picker shown last, taking the date it opened on. */
    protected static void okDate(FragmentActivity form) {
        idle();
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        click(picker.getDialog().findViewById(R.id.mdtp_ok));
    }

    /** The text of the alert (AlertOP) or info dialog (dialog_info) shown last, "" when none shows. */
    protected static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        View message = dialog.findViewById(android.R.id.message);
        if (message == null) message = dialog.findViewById(R.id.title);
        return message == null ? "" : ((TextView) message).getText().toString();
    }

    /** Waits for an alert or info dialog whose text starts with prefix, and returns its text. */
    protected static String awaitMessage(String prefix) {
        await(() -> shownMessage().startsWith(prefix));
        return shownMessage();
    }

    /** Taps the page's address block and picks a place in Pakistan, a line and a postcode in AddressActivity. */
    protected void pickAddress(FragmentActivity form, View page, int block, String province, String city, String line, String postcode) {
        click(page, block);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, request).setup().get();
        awaitLoaded(address.getWindow().getDecorView());
        click(address, R.id.tilCountry);
        pick("Pakistan");
        awaitLoaded(address.getWindow().getDecorView());
        click(address, R.id.tilProvince);
        pick(province);
        awaitLoaded(address.getWindow().getDecorView());
        click(address, R.id.tilCity);
        pick(city);
        type(address, R.id.tilAddress1, line);
        type(address, R.id.tilPostal, postcode);
        click(address, R.id.btnDone);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        idle();
    }

    /** What the server stored of an address with the newest application: line | postcode | city, state and country ids. */
    protected String storedAddress(String which) {
        JsonObject fields = server.lastApplication().getAsJsonObject("fields");
        StringBuilder stored = new StringBuilder(fields.get(which + ".address").getAsString());
        for (String key : new String[]{"postcode", "city_id", "state_id", "country_id"})
            stored.append(" | ").append(fields.get(which + "." + key).getAsString());
        return stored.toString();
    }

    /** The user allows camera and storage when the pickers ask. */
    protected void allowFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A small file the picker hands back. */
    protected File file(String name) throws IOException {
        File file = new File(context.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("document " + name).getBytes());
        }
        return file;
    }

    /**
     * Attaches a document: taps its button, then camera (R.id.viewPhoto), gallery (viewGallery) or
     * file (viewFile) in the source sheet, and answers the intent that opens with a small file (the
     * camera, as cameras do, also with its thumbnail in the "data" extra).
     */
    protected void attach(Activity form, View page, int button, int source, String name) throws IOException {
        click(page, button);
        click(ShadowDialog.getLatestDialog().findViewById(source));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        if (source == R.id.viewPhoto) {
            result.putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        result.setData(Uri.fromFile(file(name)));
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }
}
