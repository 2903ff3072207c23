/*
 * Tests the profile screen reached from the dashboard drawer, with a logged-in user on the server
 * the tests control. logInKeepingDashboard signs in from the launcher and keeps the dashboard's
 * controller in main. openProfile then taps the drawer's Profile group, waits for loading and
 * resets the dialog record. Changes pass through the confirm dialog before their answers are read.
 * Results are checked on screen, in the user object stored in shared preferences and in the
 * dashboard's drawer header after a pause and resume. Pictures and addresses come back through
 * answers the test delivers as activity results, with a MediaStore provider registered for the
 * gallery.
 */
package com.symerel.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.AddressActivity;
import com.symerel.activity.LoginActivity;
import com.symerel.activity.MainActivity;
import com.symerel.activity.MyProfileActivity;
import com.symerel.activity.WelcomeScreenActivity;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs under Robolectric against the AgainstServer server, which the first test stops and starts
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AgainstServer {

    /**
     * Controller of the dashboard built at login, kept so tests can pause and resume the dashboard
     * and then read its drawer header.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void showsTheStoredProfileThenRefreshesFromTheServer() throws Exception {
        logInKeepingDashboard();
        // The rename goes straight to the server through a separate HTTP call, so the stored copy
        // still reads Ayesha while the server holds Aisha.
        changeFirstNameOnServer("Aisha");
        // With the server stopped, the screen can only show the stored profile.
        server.stop();
        MyProfileActivity profile = openProfile();
        assertEquals("Ayesha Khan", text(profile, R.id.name));
        assertEquals("Ayesha", text(profile, R.id.input_first_name));
        assertEquals("Islamabad", text(profile, R.id.tilArea));
        assertEquals("Female", text(profile, R.id.tilGender));

        server.start();
        // pull calls the refresh listener the way a swipe would.
        pull(profile.findViewById(R.id.rvSwipeRefresh));
        await(() -> text(profile, R.id.name).equals("Aisha Khan"));
        assertEquals("Aisha", text(profile, R.id.input_first_name));
        // The refresh also replaces the stored user, not just the fields on screen.
        assertEquals("Aisha", storedUser().firstName);
    }

    @Test
    public void updateReplacesTheStoredUserAndTheDrawerHeader() throws Exception {
        logInKeepingDashboard();
        MyProfileActivity profile = openProfile();
        type(profile, R.id.input_first_name, "Aisha");
        type(profile, R.id.tilEmail, "aisha.khan@example.org");
        type(profile, R.id.tilContact, "03007654321");
        type(profile, R.id.input_occ, "Architect");
        type(profile, R.id.etTempAddress, "Flat 4, Street 10, F-7/2");
        type(profile, R.id.etPermAddress, "House 12, Street 5, G-9/3");
        // Months count from 0, so 1991, 2, 9 is stored below as 1991-03-09, and 2016, 0, 20
        // becomes 2016-01-20.
        pickDate(profile, R.id.input_dob, 1991, 2, 9);
        pickDate(profile, R.id.tilCNICDate, 2016, 0, 20);
        // Gender needs no search, because its first row must already read Male.
        pickOption(profile, R.id.tilGender, null, "Male");
        // Each search narrows the list to one row, which pickOption then checks and taps.
        pickOption(profile, R.id.tilMarital, "marr", "Married");
        pickOption(profile, R.id.tilArea, "pun", "Punjab");
        assertEquals("Married", text(profile, R.id.tilMarital));
        assertEquals("Punjab", text(profile, R.id.tilArea));

        click(profile, R.id.btnUpdateProfile);
        // confirm taps Yes and resets the dialog record, so the dialog read next is the answer to
        // the update.
        confirm();
        await(() -> text(profile, R.id.name).equals("Aisha Khan"));
        assertEquals("Your profile has been updated successfully.", dialogText(R.id.title));

        UserBO.UserData user = storedUser();
        assertEquals("aisha.khan@example.org", user.email);
        assertEquals("03007654321", user.contact);
        assertEquals("1991-03-09", user.dateOfBirth);
        assertEquals("2016-01-20", user.cnicIssueDate);
        // The area is stored in lower case as punjab, though the field shows Punjab.
        assertEquals("punjab", user.cnicArea);
        // Gender and marital status are stored as ids: 1 for Male and 2 for Married.
        assertEquals(1, (int) user.gender.id);
        assertEquals(2, (int) user.maritalStatus.id);
        assertEquals("Architect", user.occupation);
        assertEquals("Flat 4, Street 10, F-7/2", user.temporaryAddress.address);

        // Pausing and resuming the dashboard runs its onResume again, after which the header is
        // expected to show the new name, email and contact.
        main.pause().resume();
        assertEquals("Aisha Khan", text(main.get(), R.id.tvName));
        assertEquals("aisha.khan@example.org", text(main.get(), R.id.tvEmail));
        assertEquals("03007654321", text(main.get(), R.id.tvPhoneNo));
    }

    @Test
    public void changesThePasswordAndShowsTheServersRefusal() throws Exception {
        logInKeepingDashboard();
        MyProfileActivity profile = openProfile();
        click(profile, R.id.tvChangePass);
        // The change-password link swaps the profile layout for the password layout.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_pass).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.layout_profile).getVisibility());
        changePassword(profile, DEMO_PASSWORD, "newpass99", "newpass99");
        assertEquals("Password changed.", awaitDialog());
        // A successful change clears the current-password field.
        assertEquals("", text(profile, R.id.input_cur_pass));

        // The demo password is no longer current, so the server refuses this second change.
        changePassword(profile, DEMO_PASSWORD, "another1", "another1");
        // The server's message ends with a newline, and the typed current password is kept in its
        // field.
        assertEquals("The current password is incorrect.\n", awaitDialog());
        assertEquals(DEMO_PASSWORD, text(profile, R.id.input_cur_pass));
    }

    @Test
    public void pickedAddressFillsItsBlockAndReachesTheServer() {
        logInKeepingDashboard();
        MyProfileActivity profile = openProfile();
        click(profile, R.id.layout_temp_add);
        // Robolectric records the address request without starting it, so the test builds
        // AddressActivity from that intent itself.
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, request.intent).setup().get();
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        // The form opens on the user's stored address.
        assertEquals("Pakistan", text(address, R.id.tilCountry));
        assertEquals("Islamabad Capital Territory", text(address, R.id.tilProvince));
        assertEquals("Islamabad", text(address, R.id.tilCity));
        click(address, R.id.tilProvince);
        // openProfile reset the dialog record, so null here means this tap showed no dialog at
        // all.
        assertNull(ShadowDialog.getLatestDialog());

        // The first pick keeps Pakistan. Each pick is followed by a wait for loading, because the
        // next list loads after it.
        pickOption(address, R.id.tilCountry, "pak", "Pakistan");
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        pickOption(address, R.id.tilProvince, "pun", "Punjab");
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        pickOption(address, R.id.tilCity, "rawal", "Rawalpindi");
        // Address line one is emptied to check that Done is refused with a field error even with
        // the postal code set.
        type(address, R.id.tilAddress1, "");
        type(address, R.id.tilPostal, "46000");
        click(address, R.id.btnDone);
        assertEquals("Enter Address", error(address, R.id.viewAddress1));
        assertFalse(address.isFinishing());

        type(address, R.id.tilAddress1, "Flat 2, Bank Road, Saddar");
        click(address, R.id.btnDone);
        assertTrue(address.isFinishing());
        // The address screen's result is handed back to the profile by hand, as Robolectric does
        // not deliver it.
        shadowOf(profile).receiveResult(request.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // Filling the block hides the no-address note and shows each part of the picked address.
        assertEquals(View.GONE, profile.findViewById(R.id.no_temp_address).getVisibility());
        assertEquals("Flat 2, Bank Road, Saddar", text(profile, R.id.temp_address));
        assertEquals("Rawalpindi", text(profile, R.id.city));
        assertEquals("Punjab", text(profile, R.id.province));
        assertEquals("Pakistan", text(profile, R.id.country));
        assertEquals("46000", text(profile, R.id.postal));

        click(profile, R.id.btnUpdateProfile);
        confirm();
        // The update is confirmed above, and the new address is read back from the stored user
        // once its city changes.
        await(() -> "Rawalpindi".equals(storedUser().temporaryAddress.city.name));
        UserBO.UserData.TemporaryAddress sent = storedUser().temporaryAddress;
        assertEquals("Flat 2, Bank Road, Saddar", sent.address);
        assertEquals("46000", sent.postcode);
        assertEquals("Punjab", sent.state.name);
        assertEquals("Pakistan", sent.country.name);
        // The permanent address is left as it was.
        assertEquals("House 12, Street 5, G-9/3", storedUser().permanentAddress.address);
    }

    /** Another country for the stored address: its province and city must be picked again. */
    @Test
    public void anotherCountryAsksForItsProvinceAndCity() {
        logInKeepingDashboard();
        MyProfileActivity profile = openProfile();
        click(profile, R.id.layout_temp_add);
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        // Searching "king" leaves United Kingdom as the only row.
        pickOption(address, R.id.tilCountry, "king", "United Kingdom");
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        // After the country changes, Done asks for a province.
        click(address, R.id.btnDone);
        assertEquals("Select Province", error(address, R.id.viewProvince));
        // England is the first row of the unfiltered province list.
        pickOption(address, R.id.tilProvince, null, "England");
        await(() -> address.findViewById(R.id.avi).getVisibility() == View.GONE);
        click(address, R.id.btnDone);
        // With a province picked, the city is the next missing field.
        assertEquals("Select City", error(address, R.id.viewCity));
        assertFalse(address.isFinishing());
    }

    @Test
    public void invalidFieldsShowTheirErrorsAndSendNothing() throws Exception {
        logInKeepingDashboard();
        MyProfileActivity profile = openProfile();
        type(profile, R.id.input_first_name, "");
        click(profile, R.id.btnUpdateProfile);
        // An empty first name is caught on the device, as a field error.
        assertEquals("This field is missing", error(profile, R.id.input_layout_fname));
        type(profile, R.id.input_first_name, "Ayesha");
        type(profile, R.id.tilEmail, "ayesha.khan");
        click(profile, R.id.btnUpdateProfile);
        assertEquals("Please enter a valid email address", error(profile, R.id.viewEmail));
        // No dialog means the bad email stopped the update before any confirmation.
        assertNull(ShadowDialog.getLatestDialog());

        type(profile, R.id.tilEmail, "ayesha.khan@example.com");
        // An empty contact passes the checks on the device and is refused by the server after
        // confirming.
        type(profile, R.id.tilContact, "");
        click(profile, R.id.btnUpdateProfile);
        confirm();
        assertEquals("The contact field is required.\n", awaitDialog());
        // The refusal leaves the stored contact at its logged-in value.
        assertEquals("03001234567", storedUser().contact);

        click(profile, R.id.tvChangePass);
        // Resetting here makes the null check below cover only the password attempts.
        ShadowDialog.reset();
        // "short" has 5 characters, one under the minimum of 6.
        changePassword(profile, DEMO_PASSWORD, "short", "short");
        assertEquals("The password must have at least 6 characters", error(profile, R.id.input_layout_new));
        changePassword(profile, DEMO_PASSWORD, "newpass99", "newpass98");
        assertEquals("The passwords do not match", error(profile, R.id.input_layout_confirm_password));
        // Neither failed check let the change reach a confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cameraAndGalleryPicturesBecomeTheProfilePicture() throws Exception {
        logInKeepingDashboard();
        MyProfileActivity profile = openProfile();
        assertFalse(showsPicture(profile.findViewById(R.id.ivProfile)));
        // Without the camera permission, the tap asks for it and shows no chooser.
        click(profile, R.id.ivProfile);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Manifest.permission.CAMERA, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult camera = choose(profile, "Take Photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Request codes tell the two answers apart: 4 here for the camera, and 5 for the gallery
        // below.
        assertEquals(4, camera.requestCode);
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The camera answers with a bitmap under the data extra, here 40 by 40 and red.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        await(() -> storedUser().profileImage != null);
        String first = storedUser().profileImage.path;
        // fetch downloads the uploaded file from the path the server stored.
        byte[] uploaded = fetch(first);
        // 0xFF 0xD8 opens every JPEG file, so the camera bitmap was uploaded as a JPEG.
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
        await(() -> showsPicture(profile.findViewById(R.id.ivProfile)));

        ShadowActivity.IntentForResult gallery = choose(profile, "Choose from Gallery");
        assertEquals(5, gallery.requestCode);
        // A 40 by 40 blue PNG is written to the cache for the gallery answer to point to.
        File picked = new File(profile.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery answers with a MediaStore item, whose DATA column the host's media store maps to the file.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreItem(picked));
        // Any id works here, since MediaStoreItem answers every query with the same file.
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7);
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(item));
        await(() -> !storedUser().profileImage.path.equals(first));
        // The picked PNG reaches the server byte for byte.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), fetch(storedUser().profileImage.path));
        main.pause().resume();
        // After a resume, the dashboard also shows a downloaded picture.
        await(() -> showsPicture(main.get().findViewById(R.id.ivProfile)));
    }

    /** The host's media store, holding one picture: answers its DATA column with the file's path. */
    private static class MediaStoreItem extends ContentProvider {
        /**
         * The one file that every query points to.
         */
        private final File file;

        MediaStoreItem(File file) {
            this.file = file;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns no URI, and delete and update touch no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Logs in from the launcher as AgainstServer.logIn does, keeping the dashboard's controller. */
    private void logInKeepingDashboard() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.btn_login);
        LoginActivity login = next(welcome, LoginActivity.class);
        type(login, R.id.input_cnic, DEMO_CNIC);
        type(login, R.id.input_password, DEMO_PASSWORD);
        click(login, R.id.fab);
        // A one-slot array carries the intent out of the lambda, which can only capture
        // effectively final locals. getNextStartedActivity consumes each intent it returns, so the
        // dashboard's intent is kept the moment it appears.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        // setup takes the dashboard through its start-up lifecycle, and the controller stays in
        // main.
        main = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        idle();
    }

    /** The drawer's Profile item (group 11). */
    private MyProfileActivity openProfile() {
        ExpandableListView menu = main.get().findViewById(R.id.menu_items);
        // Position 11 with id 11 is the Profile group of the drawer's menu.
        menu.performItemClick(null, 11, 11);
        idle();
        MyProfileActivity profile = next(main.get(), MyProfileActivity.class);
        // Waits for the profile load to end so the fields hold the user's data.
        await(() -> profile.findViewById(R.id.avi).getVisibility() == View.GONE);
        // Resetting the dialog record makes the null checks and awaitDialog below see only dialogs
        // shown after this point.
        ShadowDialog.reset();
        return profile;
    }

    private void changePassword(MyProfileActivity profile, String current, String password, String confirmation) {
        type(profile, R.id.input_cur_pass, current);
        type(profile, R.id.input_new_pass, password);
        type(profile, R.id.input_confirm_password, confirmation);
        click(profile, R.id.btnSavePassword);
        // A failed check on the device shows a field error and no AlertDialog, so confirm runs
        // only when a confirmation appeared.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) confirm();
    }

    /** Taps Yes on the confirmation dialog. */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing the record after Yes lets awaitDialog wait for the answer rather than return
        // the confirmation.
        ShadowDialog.reset();
        idle();
    }

    /** The message of the info dialog the app shows next. */
    private static String awaitDialog() {
        // Relies on an earlier reset, since otherwise a dialog that was already shown would count.
        await(() -> ShadowDialog.getLatestDialog() != null);
        return dialogText(R.id.title);
    }

    /** Opens the field's date picker, picks the day (month from 0) and taps OK. */
    private static void pickDate(MyProfileActivity profile, int field, int year, int month, int day) {
        click(profile, field);
        DatePickerDialog picker = (DatePickerDialog) profile.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month is zero-based, as the picker takes it.
        picker.onDayOfMonthSelected(year, month, day);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** Opens the field's searchable list, searches (if search is given) and taps the first row, which must read label. */
    private static void pickOption(Activity profile, int field, String search, String label) {
        click(profile, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        if (search != null) {
            ((TextView) dialog.findViewById(R.id.et_search)).setText(search);
            // Filtering may finish after the text is set, so the count is awaited until only one
            // row is left.
            await(() -> list.getAdapter().getCount() == 1);
        }
        // The row is built from the adapter at position 0 rather than taken from the ListView, and
        // its mParent view is the one tapped.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(label, ((TextView) row.findViewById(R.id.tvNames)).getText().toString());
        click(row.findViewById(R.id.mParent));
    }

    /** Another session of the same account renames it on the server. */
    private void changeFirstNameOnServer(String firstName) throws Exception {
        // The JSON repeats the account's other fields with only the first name changed.
        String body = "{\"first_name\":\"" + firstName + "\",\"last_name\":\"Khan\",\"contact\":\"03001234567\","
                + "\"email\":\"ayesha.khan@example.com\",\"cnic\":\"" + DEMO_CNIC + "\",\"nationality_id\":1}";
        // Posts to the app's base_url plus profile with the stored token, then blocks until the
        // answer arrives and closes it unread.
        new OkHttpClient().newCall(new Request.Builder().url(context.getString(R.string.base_url) + "profile")
                .header("Authorization", UserSharedPreference.readUserToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
    }

    /** Taps the image chooser's option with that label; returns the activity it started for a result. */
    private static ShadowActivity.IntentForResult choose(MyProfileActivity profile, String option) {
        click(profile, R.id.ivProfile);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every item whose text equals the option is clicked, so the label should match exactly
        // one item.
        for (int i = 0; i < options.getCount(); i++)
            if (option.equals(options.getAdapter().getItem(i).toString()))
                options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
        idle();
        // The chosen item starts an activity for a result, which the test then answers itself.
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** Whether the view shows a downloaded picture rather than a drawable of the app's. */
    private static boolean showsPicture(ImageView view) {
        // A drawable loaded from the app's resources reports its resource id; -1 marks one made
        // another way, such as from a download.
        return view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole response into memory.
            return in.readAllBytes();
        }
    }

    private static UserBO.UserData storedUser() {
        // The user is read afresh on each call, so awaits on it see the latest stored user.
        return ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY).userData;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(android.app.Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // Returns null when no error is set, where String.valueOf would give the text "null".
        return error == null ? null : error.toString();
    }

    /** What the user's pull does: SwipeRefreshLayout tells its listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, read by reflection so onRefresh can
        // be called without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }
}
