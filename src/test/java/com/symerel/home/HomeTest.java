/*
 * Walks the dashboard and drawer of MainActivity and checks where each entry leads. press turns a
 * tile id, a {group, child} drawer position or an {entry, sheet row} pair into the taps a user
 * makes. started then takes the next started intent and checks its target and extras; for web
 * pages it also builds WebviewActivity to check the loaded url and title. refused checks that an
 * entry shows the info dialog with a given message and starts nothing. Started intents are taken
 * from a queue, so each press is followed by exactly one started or refused before the next press.
 */
package com.symerel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;


import com.symerel.AgainstServer;
import com.symerel.R;
import com.symerel.activity.*;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The dashboard (HomeFragment) and the drawer of MainActivity, reached from the launcher as a guest
 * or as the logged-in demo user: the tiles and drawer children, the bottom sheets, the web pages
 * (WebviewActivity), the outside apps and the team credits (TeamCreditActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AgainstServer {

    /** Extra keys that name HomeFragment's static switches instead of Intent extras. */
    private static final String TAG = "selectedTag", FORM = "formType";

    @Test
    public void dashboardShowsDateGreetingWeatherAndRotatingHeader() {
        // Most tests start from logIn, so the stored user is the demo account greeted as Ayesha.
        MainActivity main = logIn();
        TextView temperature = main.findViewById(R.id.tvTempreture);
        // The weather arrives asynchronously, so its text is awaited before the 15.3 reading
        // formatted with °C is compared.
        await(() -> temperature.getText().length() > 0);
        assertEquals("15.3 °C", temperature.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewTempreture).getVisibility());
        assertEquals("Welcome Ayesha", text(main, R.id.tvUserName));
        // The expected date uses the same Constants.DATE_FORMAT_3 pattern and the current clock,
        // so the test and the app format the same day.
        assertEquals(new SimpleDateFormat(Constants.DATE_FORMAT_3).format(Calendar.getInstance().getTime()),
                text(main, R.id.tvDate));
        ImageView header = main.findViewById(R.id.ivHeader);
        // The header rotates through six pictures and wraps around, so the seventh step shows
        // home1 again.
        int[] pictures = {R.drawable.home1, R.drawable.home2, R.drawable.home3, R.drawable.home4,
                R.drawable.home5, R.drawable.home6, R.drawable.home1};
        for (int picture : pictures) {
            // Each step advances the main looper by four seconds, and each step must move the
            // header to the next picture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(picture, shadowOf(header.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tilesAndDrawerChildrenOpenTheirScreens() {
        MainActivity main = logIn();
        // Each row gives the entry to press, the expected activity, then optional key/value extras
        // for started. d(group, child) names drawer rows, with -1 for the group row itself. Tiles
        // and their drawer children must give the same target and extras.
        Object[][] rows = {
                {R.id.layout_notifications, NotificationsActivity.class, TAG, 1},
                {R.id.layout_fake_notification, NotificationsActivity.class, TAG, 2},
                {d(5, 0), NotificationsActivity.class, TAG, 1},
                {d(5, 1), NotificationsActivity.class, TAG, 2},
                {R.id.ivEmergency, EmergencyActivity.class},
                {R.id.layout_arm_license, ArmLicenseVerificationActivity.class},
                {d(1, 2), ArmLicenseVerificationActivity.class},
                {R.id.layout_fard, FardTabActivity.class},
                {d(1, 4), FardTabActivity.class},
                {R.id.layout_department, AppointmentActivity.class},
                {d(1, 5), AppointmentActivity.class},
                {R.id.layout_report_incident, ReportTabActivity.class, "type", "All Incident"},
                {R.id.layout_report_accident, ReportTabActivity.class, "type", "Accident"},
                {R.id.layout_kidnapping, ReportTabActivity.class, "type", "Kidnapping"},
                {R.id.layout_harassment, ReportTabActivity.class, "type", "Harassment"},
                {R.id.layout_missing, ReportTabActivity.class, "type", "Missing"},
                {R.id.layout_robbery, ReportTabActivity.class, "type", "Robbery"},
                {R.id.layout_corruption, ReportTabActivity.class, "type", "Corruption"},
                {d(2, 0), ReportTabActivity.class, "type", "All Incident"},
                {d(2, 1), ReportTabActivity.class, "type", "Accident"},
                {d(2, 2), ReportTabActivity.class, "type", "Kidnapping"},
                {d(2, 3), ReportTabActivity.class, "type", "Harassment"},
                {d(2, 4), ReportTabActivity.class, "type", "Missing"},
                {d(2, 5), ReportTabActivity.class, "type", "Robbery"},
                {d(2, 6), ReportTabActivity.class, "type", "Corruption"},
                {R.id.layout_character_certificate, EPoliceVerificationActivity.class, "type", R.string.character_certificate},
                {R.id.layout_police_verification, EPoliceVerificationActivity.class, "type", R.string.police_verification},
                {R.id.layout_isl_driving_license, EPoliceVerificationActivity.class, "type", R.string.isl_driving_license},
                {d(2, 8), EPoliceVerificationActivity.class, "type", R.string.character_certificate},
                {d(2, 9), EPoliceVerificationActivity.class, "type", R.string.police_verification},
                {d(2, 10), EPoliceVerificationActivity.class, "type", R.string.isl_driving_license},
                {R.id.layout_smart_ticketing, TicketTabActivity.class},
                {d(2, 11), TicketTabActivity.class},
                {R.id.layout_new_vehicle_reg, VehicleRegistrationActivity.class},
                {d(3, 0), VehicleRegistrationActivity.class},
                {R.id.layout_token_tax, TokenTaxActivity.class},
                {d(3, 2), TokenTaxActivity.class},
                {R.id.layout_vehicle_verify, ExciseTaxationVerificationActivity.class},
                {d(3, 3), ExciseTaxationVerificationActivity.class},
                {R.id.layout_birth_certificate, BirthCertificateActivity.class},
                {d(4, 0), BirthCertificateActivity.class},
                {R.id.layout_death_certificate, DeathCertificateActivity.class},
                {d(4, 1), DeathCertificateActivity.class},
                {R.id.layout_emergency_no, CityGuideTabActivity.class, TAG, 0},
                {R.id.layout_metro, CityGuideTabActivity.class, TAG, 1},
                {R.id.layout_hospital, CityGuideTabActivity.class, TAG, 2},
                {R.id.layout_restaurants, CityGuideTabActivity.class, TAG, 3},
                {R.id.layout_public_places, CityGuideTabActivity.class, TAG, 4},
                {d(6, 0), CityGuideTabActivity.class, TAG, 0},
                {d(6, 1), CityGuideTabActivity.class, TAG, 1},
                {d(6, 2), CityGuideTabActivity.class, TAG, 2},
                {d(6, 3), CityGuideTabActivity.class, TAG, 3},
                {d(6, 4), CityGuideTabActivity.class, TAG, 4},
                {R.id.layout_events, EventActivity.class},
                {d(6, 5), EventActivity.class},
                {d(8, -1), TeamCreditActivity.class},
                {d(11, -1), MyProfileActivity.class},
        };
        for (Object[] row : rows) {
            press(main, row[0]);
            // copyOfRange passes the row's tail as the extras; an empty tail checks the class
            // alone.
            started(main, (Class<?>) row[1], Arrays.copyOfRange(row, 2, row.length));
        }
        // Dashboard opens nothing (it closes the drawer).
        press(main, d(0, -1));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void guestIsAskedToLogInForAccountServices() {
        // Guest mode is entered from the welcome screen's guest link instead of logIn, and the
        // header then greets Guest.
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        click(welcome, R.id.tv_quest);
        MainActivity main = next(welcome, MainActivity.class);
        idle();
        assertEquals("Welcome, Guest", text(main, R.id.tvUserName));
        assertEquals(context.getString(R.string.guest_user_name), text(main, R.id.tvName));
        // Every account-bound tile and drawer child; as a guest, each must show login_first and
        // start nothing.
        Object[] gated = {R.id.layout_domicile, R.id.layout_driving_permit, R.id.layout_court_cases,
                R.id.layout_arm_license, R.id.layout_fard, R.id.layout_department, R.id.layout_report_incident,
                R.id.layout_report_accident, R.id.layout_kidnapping, R.id.layout_harassment, R.id.layout_missing,
                R.id.layout_robbery, R.id.layout_corruption, R.id.layout_character_certificate,
                R.id.layout_police_verification, R.id.layout_isl_driving_license, R.id.layout_smart_ticketing,
                R.id.layout_new_vehicle_reg, R.id.layout_token_tax, R.id.layout_vehicle_verify,
                R.id.layout_birth_certificate, R.id.layout_death_certificate,
                d(1, 0), d(1, 1), d(1, 2), d(1, 3), d(1, 4), d(1, 5), d(2, 0), d(2, 1), d(2, 2), d(2, 3), d(2, 4),
                d(2, 5), d(2, 6), d(2, 8), d(2, 9), d(2, 10), d(2, 11), d(3, 0), d(3, 2), d(3, 3), d(4, 0), d(4, 1),
                d(11, -1)};
        for (Object where : gated) {
            refused(main, where, R.string.login_first);
        }
        // Group 12's row opens LoginActivity with exactly NEW_TASK and CLEAR_TASK, so the flags
        // are compared for equality.
        press(main, d(12, -1));
        Intent login = started(main, LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void foreignersAndUsersWithoutUpdatedProfileAreTurnedAway() {
        MainActivity main = logIn();
        // The stored user object is edited and saved back. With nationality id 2, the domicile and
        // IDP entries refuse with their foreigner messages.
        UserBO user = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        user.userData.nationality.id = 2;
        ObjectSharedPreference.saveObject(user, KeysSharedPrefs.USER_INFO_KEY);
        refused(main, R.id.layout_domicile, R.string.login_as_foreigner_domicile);
        refused(main, d(1, 0), R.string.login_as_foreigner_domicile);
        refused(main, R.id.layout_driving_permit, R.string.login_as_foreigner_idp);
        refused(main, d(1, 1), R.string.login_as_foreigner_idp);

        // With id 1 but isUpdated false, Fard refuses outright. For domicile and IDP the sheet
        // still opens, but its new-form row refuses.
        user.userData.nationality.id = 1;
        user.userData.isUpdated = false;
        ObjectSharedPreference.saveObject(user, KeysSharedPrefs.USER_INFO_KEY);
        refused(main, R.id.layout_fard, R.string.update_profile_first);
        refused(main, d(1, 4), R.string.update_profile_first);
        refused(main, new Object[]{R.id.layout_domicile, R.id.viewNewForm}, R.string.update_profile_first);
        refused(main, new Object[]{d(1, 1), R.id.viewNewForm}, R.string.update_profile_first);
    }

    @Test
    public void sheetsOpenTheirChoicesFromTilesAndDrawer() {
        MainActivity main = logIn();
        // Each row gives the entry, the sheet row id, the expected activity and the extras. FORM
        // checks HomeFragment.formType: 0 for domicile status and 1 for IDP status.
        Object[][] rows = {
                {R.id.layout_domicile, R.id.viewNewForm, DomicileFormActivity.class},
                {R.id.layout_domicile, R.id.viewStatus, OnlineServiceStatusActivity.class, FORM, 0},
                {R.id.layout_domicile, R.id.viewVerification, DomicileVerificationActivity.class},
                {d(1, 0), R.id.viewNewForm, DomicileFormActivity.class},
                {R.id.layout_driving_permit, R.id.viewNewForm, IDPFormActivity.class},
                {d(1, 1), R.id.viewStatus, OnlineServiceStatusActivity.class, FORM, 1},
                {d(1, 1), R.id.viewVerification, IDPVerificationActivity.class},
                {R.id.layout_court_cases, R.id.viewNewForm, CourtCasesTabActivity.class, TAG, 1},
                {R.id.layout_court_cases, R.id.viewStatus, CourtCasesTabActivity.class, TAG, 2},
                {d(1, 3), R.id.viewStatus, CourtCasesTabActivity.class, TAG, 2},
                {R.id.layout_iesco, R.id.viewNewForm, WebviewActivity.class, "url", R.string.link_iesco},
                {R.id.layout_sngpl, R.id.viewNewForm, WebviewActivity.class, "url", R.string.link_sngpl},
                {R.id.layout_ptcl, R.id.viewNewForm, WebviewActivity.class, "url", R.string.ptcl},
                {R.id.layout_corona_virus, R.id.viewNewForm, WebviewActivity.class,
                        "url", R.string.chorono_help_url, "title", R.string.chorono_help},
                {R.id.layout_corona_virus, R.id.viewStatus, CoronaComplaintActivity.class},
                {R.id.layout_cnic, R.id.viewNicop, WebviewActivity.class, "url", R.string.nicop_url, "title", R.string.nicop},
                {R.id.layout_cnic, R.id.viewPOC, WebviewActivity.class, "url", R.string.poc_url, "title", R.string.poc},
                {d(1, 6), R.id.viewFRC, WebviewActivity.class, "url", R.string.frc_url, "title", R.string.frc},
                {d(1, 6), R.id.viewCancellationCertificate, WebviewActivity.class,
                        "url", R.string.cancellation_certificate_url, "title", R.string.cancellation_certificate},
                {R.id.layout_passport, R.id.viewNicop, WebviewActivity.class,
                        "url", R.string.passport2_url, "title", R.string.apply_for_passport3},
                {d(1, 7), R.id.viewNicop, WebviewActivity.class,
                        "url", R.string.passport2_url, "title", R.string.apply_for_passport3},
        };
        for (Object[] row : rows) {
            // A two-element array makes press open the sheet and then tap the given row.
            press(main, new Object[]{row[0], row[1]});
            started(main, (Class<?>) row[2], Arrays.copyOfRange(row, 3, row.length));
        }
        // The passport sheet offers only the passport page.
        press(main, R.id.layout_passport);
        assertEquals(context.getString(R.string.apply_for_passport2), dialogText(R.id.tvNicop));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.viewPOC).getVisibility());
    }

    @Test
    public void webPagesShowTheirUrlUnderTheirTitleAndBackLeaves() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // The welcome screen's contact link opens about-us before anyone logs in.
        click(welcome, R.id.tvContactUs);
        started(welcome, WebviewActivity.class, "url", R.string.about_us_url, "title", R.string.about_us);
        MainActivity main = logIn();
        // Each row gives the entry and the url and title extras; every target is WebviewActivity.
        Object[][] rows = {
                {d(7, -1), "url", R.string.about_us_url, "title", R.string.about_us},
                {d(10, -1), "url", R.string.privacy_policy_url, "title", R.string.privacy_policy},
                {R.id.layout_maps, "url", R.string.police_map_url, "title", R.string.police_map},
                {d(2, 7), "url", R.string.police_map_url, "title", R.string.police_map},
                {R.id.layout_vehicle_transfer, "url", R.string.vehicle_transfer_url, "title", R.string.vehicle_transfer_title},
                {d(3, 1), "url", R.string.vehicle_transfer_url, "title", R.string.vehicle_transfer_title},
                {R.id.layout_water_billing, "url", R.string.water_billing_url, "title", R.string.water_billing},
                {R.id.layout_property_bill, "url", R.string.property_billing_url, "title", R.string.property_billing},
        };
        for (Object[] row : rows) {
            press(main, row[0]);
            started(main, WebviewActivity.class, Arrays.copyOfRange(row, 1, row.length));
        }
        // Pages reached from other screens: the domicile and IDP forms' info, the emergency helpline.
        click(main, R.id.ivEmergency);
        Activity emergency = next(main, EmergencyActivity.class);
        click(emergency, R.id.tvSuicideHelpine);
        started(emergency, WebviewActivity.class, "url", R.string.suicide_helpline_url, "title", R.string.suicide_helpline);
        press(main, new Object[]{R.id.layout_domicile, R.id.viewNewForm});
        Activity domicile = next(main, DomicileFormActivity.class);
        click(domicile, R.id.ivInfo);
        started(domicile, WebviewActivity.class, "url", R.string.domicile_info_url, "title", R.string.domicile_info);
        press(main, new Object[]{R.id.layout_driving_permit, R.id.viewNewForm});
        Activity idp = next(main, IDPFormActivity.class);
        click(idp, R.id.ivInfo);
        Intent info = started(idp, WebviewActivity.class, "url", R.string.idp_info_url, "title", R.string.idp_info);
        // Builds the info page again from the same intent so its back arrow can be tested.
        Activity page = web(info);
        click(page, R.id.ivBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void outsideAppsOpenTheAppOrElseItsStorePage() {
        MainActivity main = logIn();
        // Without the apps installed, each entry starts a market details intent for its package;
        // the PMDU tile and the complaint button use the same package.
        Object[][] apps = {{R.id.layout_durust_daam, "com.govpk.durustdaam"}, {R.id.layout_pmdu, "com.govpk.citizensportal"},
                {R.id.btnComplaint, "com.govpk.citizensportal"}, {R.id.layout_baytee, "com.govpk.bayteeapp"}};
        for (Object[] app : apps) {
            press(main, app[0]);
            Intent store = started(main, null);
            assertEquals(Uri.parse("market://details?id=" + app[1]), store.getData());
        }
        // Installed, the app itself opens.
        ComponentName baytee = new ComponentName("com.govpk.bayteeapp", "com.govpk.bayteeapp.Main");
        // Registers the package and an activity with a MAIN/LAUNCHER filter, so a launch intent
        // for the package resolves and the app itself is started.
        PackageInfo info = new PackageInfo();
        info.packageName = baytee.getPackageName();
        shadowOf(main.getPackageManager()).installPackage(info);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(baytee);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(baytee, launcher);
        press(main, R.id.layout_baytee);
        assertEquals(baytee, started(main, null).getComponent());
        // With no store app, the store's web page; with no viewer, the manual's toast.
        shadowOf(main.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.govpk.durustdaam";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = shadowOf(main.getPackageManager()).addActivityIfNotPresent(new ComponentName("b", "b.B"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        press(main, R.id.layout_durust_daam);
        assertEquals(Uri.parse(web), started(main, null).getData());
        // Group 9's manual has no viewer registered, so nothing starts and a toast says No PDF
        // found.
        press(main, d(9, -1));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No PDF found", ShadowToast.getTextOfLatestToast());
        // With the check off, every start is recorded, so the manual's VIEW intent for
        // user_manual_url appears.
        shadowOf(main.getApplication()).checkActivities(false);
        press(main, d(9, -1));
        Intent manual = started(main, null);
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        assertEquals(Uri.parse(context.getString(R.string.user_manual_url)), manual.getData());
        // E-challan and traffic updates are not there yet.
        refused(main, R.id.layout_e_challan, R.string.coming_soon);
        refused(main, R.id.layout_traffic_updates, R.string.coming_soon);
    }

    @Test
    public void teamCreditListsTheTeamsAndTheirMembersFromTheServer() {
        MainActivity main = logIn();
        press(main, d(8, -1));
        TeamCreditActivity credits = next(main, TeamCreditActivity.class);
        // Waits for the list to fill from the server, then settles so every row is laid out before
        // the texts are read in order.
        await(() -> texts(credits.findViewById(R.id.recyclerView)).size() > 0);
        settle();
        // texts flattens every TextView in tree order, so each team header is followed by its
        // members' names and roles as laid out.
        assertEquals(Arrays.asList("Management", "Farah Siddiqui", "Project Director (IT Directorate)",
                        "Development", "Bilal Ahmed", "Lead Developer (IT Directorate)",
                        "Maria Yousaf", "Android Developer (IT Directorate)"),
                texts(credits.findViewById(R.id.recyclerView)));
        assertEquals(View.GONE, credits.findViewById(R.id.tvNoRecord).getVisibility());
        click(credits, R.id.ivBack);
        assertTrue(credits.isFinishing());
    }

    // ---- helpers ----

    /** A drawer child (child -1: the group's own row). */
    private static int[] d(int group, int child) {
        // For example, d(2, 7) is the eighth child of group 2, and d(8, -1) is group 8's own row.
        return new int[]{group, child};
    }

    /**
     * Does what a user does for where: a tile id taps the dashboard tile; {group, child} opens the
     * drawer and taps the group row, then the child row; {tile or drawer, row id} then taps that
     * row of the bottom sheet it shows.
     */
    private static void press(MainActivity main, Object where) {
        // An Integer is a dashboard view id, clicked directly.
        if (where instanceof Integer) {
            click(main, (Integer) where);
        } else if (where instanceof int[]) {
            int[] at = (int[]) where;
            // The drawer is opened first, and settle lets the slide finish so the list rows exist
            // to tap.
            click(main, R.id.ivHamburger);
            settle();
            ExpandableListView list = main.findViewById(R.id.menu_items);
            tap(list, ExpandableListView.getPackedPositionForGroup(at[0]));
            // The group tap expands the group, so its child rows exist before the child tap.
            if (at[1] >= 0) tap(list, ExpandableListView.getPackedPositionForChild(at[0], at[1]));
            settle();
        } else {
            // For an {entry, row} pair, the entry is pressed recursively, then the named row
            // inside the latest dialog is clicked, and that dialog must be showing.
            Object[] sheet = (Object[]) where;
            press(main, sheet[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            click(dialog.findViewById((Integer) sheet[1]));
        }
    }

    /** Lets the drawer's slide and pending layouts finish. */
    private static void settle() {
        // Runs one second of queued main-looper work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(ExpandableListView list, long packed) {
        // Converts the packed position to a flat index. It then builds that row's view from the
        // adapter and passes it to performItemClick, so the list's own click listeners handle the
        // tap.
        int flat = list.getFlatListPosition(packed);
        list.performItemClick(list.getAdapter().getView(flat, null, list), flat, list.getAdapter().getItemId(flat));
        idle();
    }

    /**
     * The activity from started next: screen (null: any), its extras as key/value pairs (a value that
     * is a resource id means that string), or HomeFragment's selectedTag/formType. A web page is
     * opened, and must show its url under its title.
     */
    private Intent started(Activity from, Class<?> screen, Object... extras) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (screen != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Extras come as key/value pairs, so i steps by two and extras[i + 1] is the value.
        for (int i = 0; i < extras.length; i += 2) {
            Object want = extras[i + 1];
            // TAG and FORM are not intent keys. They are compared with HomeFragment's static
            // fields, which keep the last value any entry set.
            if (extras[i].equals(TAG)) {
                assertEquals(want, HomeFragment.selectedTag);
            } else if (extras[i].equals(FORM)) {
                assertEquals(want, HomeFragment.formType);
            } else {
                // An Integer value is a string resource id and is resolved to text before
                // comparing with the string extra.
                assertEquals(want instanceof Integer ? context.getString((Integer) want) : want,
                        intent.getStringExtra((String) extras[i]));
            }
        }
        // Web targets are also built, so every web row checks the loaded page too.
        if (screen == WebviewActivity.class) web(intent);
        return intent;
    }

    private static Activity web(Intent intent) {
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The WebView's last loaded url must equal the url extra. The title is checked only when
        // the intent carries one.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        if (intent.hasExtra("title")) assertEquals(intent.getStringExtra("title"), text(page, R.id.headerTv));
        return page;
    }

    /** where shows the info dialog with that message and opens nothing. */
    private void refused(MainActivity main, Object where, int message) {
        press(main, where);
        // The message is read from the title view of the latest dialog.
        assertEquals(context.getString(message), dialogText(R.id.title));
        // Dismissing the dialog lets the next refused read the next dialog on its own.
        ShadowDialog.getLatestDialog().dismiss();
        // Nothing may have been started by the refused press.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView is added before its children are visited, so the list follows depth-first
        // tree order.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
