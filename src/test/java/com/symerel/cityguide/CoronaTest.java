/*
 * Runs the corona complaint form under Robolectric with Geocoder shadowed so any fix resolves to
 * PLACE. A security manager makes host lookups on the main thread fail as they do on a device.
 * locate feeds a GPS fix and waits for the geocoded text; photo answers the camera and backs the
 * media store with an in-memory buffer; both run before submit. The tests cover a signed-in
 * complaint, a guest's field and photo checks, and leaving for the location settings with location
 * off.
 */
package com.symerel.cityguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.symerel.R;
import com.symerel.activity.CoronaComplaintActivity;
import com.symerel.activity.MainActivity;
import com.symerel.police.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Permission;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The corona sheet and complaint form from the dashboard tile (CoronaComplaintActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoronaTest.DeviceGeocoder.class)
public class CoronaTest extends Screens {

    /**
     * Address the shadow geocoder gives for every location; locate waits for exactly this text in
     * etLocation.
     */
    private static final String PLACE = "Street 5, G-9/3, Islamabad";

    /** The device's geocoder: the place of every location. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, PLACE);
            return Collections.singletonList(address);
        }
    }

    /**
     * The form's internet check (Activities.isInternetAvailable) looks a name up on the main thread,
     * which Android refuses (NetworkOnMainThreadException), so it answers false there; the JVM would
     * look it up wherever the host has a network. This refuses it as Android does.
     */
    @Before
    public void device() {
        // A port of -1 is how the security manager is asked about resolving a host name, so only
        // name lookups made on the main looper's thread are refused; the same lookup from another
        // thread passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkConnect(String host, int port) {
                if (port == -1 && Looper.getMainLooper().isCurrentThread()) throw new SecurityException("network on main thread");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        // Granted up front so the form can read location and start the camera without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void noSecurityManager() {
        // Removed after each test so the main-thread lookup rule does not carry into later tests
        // in the same JVM.
        System.setSecurityManager(null);
    }

    @Test
    public void complaintWithTheDeviceLocationAndAPhoto() {
        MainActivity main = logIn();
        click(main, R.id.layout_corona_virus);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewNewForm));
        // viewNewForm starts an activity with a url extra; the form itself is opened through
        // viewStatus in openForm.
        assertEquals("https://covid.gov.pk/", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        CoronaComplaintActivity form = openForm(main);
        // A signed-in user's name, contact and address are already filled in from the account.
        assertEquals("Ayesha Khan 03001234567 House 12, Street 5, G-9/3",
                text(form, R.id.etName) + " " + text(form, R.id.etContact) + " " + text(form, R.id.etAddress));
        locate(form);
        type(form, R.id.etDetail, "Neighbour back from abroad with fever and cough");
        photo(form);
        String answer = awaitDialog(() -> click(form, R.id.btnSubmit));
        // The answer must carry an application ID without spaces and a numeric ID in parentheses.
        assertTrue(answer, answer.matches("Your Corona Complaint application has been submitted\\. Application ID: \\S+ \\(#\\d+\\)\\."));
        // After submit the name stays filled for a signed-in user, while the location and the
        // photo's text are cleared.
        assertEquals("Ayesha Khan||", text(form, R.id.etName) + "|" + text(form, R.id.etLocation) + "|" + text(form, R.id.tvImage));
    }

    @Test
    public void aGuestFillsEveryFieldAndAttachesAPhoto() {
        CoronaComplaintActivity form = openForm(guest());
        click(form, R.id.btnSubmit);
        // A guest starts with empty fields, so the first submit stops at the name.
        assertEquals("This field is required", error(form, R.id.tilName));
        type(form, R.id.etName, "Bilal Ahmed");
        type(form, R.id.etContact, "03211234567");
        type(form, R.id.etAddress, "Flat 3, F-10 Markaz");
        locate(form);
        type(form, R.id.etDetail, "Fever in the building");
        click(form, R.id.btnSubmit);
        // Every text field is set but no photo is attached, so the form refuses with an alert
        // rather than a field error.
        assertEquals("Please attach a photo", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        photo(form);
        assertTrue(awaitDialog(() -> click(form, R.id.btnSubmit)).startsWith("Your Corona Complaint application has been submitted."));
        // For a guest the name is cleared after submit, unlike the signed-in case where it is
        // kept.
        assertEquals("", text(form, R.id.etName));
    }

    /** Location off: the field's tap opens the location settings; coming back with it still off opens them no more. */
    @Test
    public void backFromTheLocationSettingsTheFormStays() {
        MainActivity main = guest();
        ShadowLocationManager location = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // With both providers off, the form has no location source.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(main, R.id.layout_corona_virus);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewStatus));
        // The form is built from the intent the sheet started, so it gets the same extras, and its
        // controller can drive the lifecycle.
        ActivityController<CoronaComplaintActivity> form = Robolectric.buildActivity(CoronaComplaintActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Anything started while the form set itself up is dropped, so the next check sees only
        // what the tap started.
        shadowOf(form.get()).clearNextStartedActivities();
        click(form.get(), R.id.etLocation);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(form.get()).getNextStartedActivity().getAction());
        // Pausing through resuming mimics returning from the settings screen with location still
        // off.
        form.pause().stop().restart().start().resume();
        idle();
        // Resuming did not start the settings a second time.
        assertNull(shadowOf(form.get()).getNextStartedActivity());
    }

    private static CoronaComplaintActivity openForm(MainActivity main) {
        click(main, R.id.layout_corona_virus);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.viewStatus));
        return next(main, CoronaComplaintActivity.class);
    }

    /** The device gets a GPS fix while the form waits for one. */
    private static void locate(CoronaComplaintActivity form) {
        // The fix is stamped with the current time; simulateLocation hands it to the form's
        // listeners, and the shadow geocoder then turns it into PLACE.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(33.6938);
        fix.setLongitude(73.0169);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        await(() -> text(form, R.id.etLocation).equals(PLACE));
    }

    /** The camera returns its thumbnail; the device's media store keeps what the form saves there. */
    private static void photo(CoronaComplaintActivity form) {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The content URI the form's save into the images store is expected to get.
        Uri image = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ShadowContentResolver store = shadowOf(form.getContentResolver());
        // With the insert counter at 0, the form's first insert gets ID 1, matching the URI
        // registered here.
        store.setNextDatabaseIdForInserts(0);
        // Bytes the form writes to that URI are kept in saved, and reads of it return them, so the
        // picture round-trips through the store.
        store.registerOutputStream(image, saved);
        store.registerInputStreamSupplier(image, () -> new ByteArrayInputStream(saved.toByteArray()));
        click(form, R.id.btnImage);
        // The camera is started for a result with the image-capture action; its reply carries a 64
        // by 48 bitmap in the data extra as the thumbnail.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        // tvImage shows some text once the photo has been taken in.
        assertTrue(text(form, R.id.tvImage).length() > 0);
    }
}
