/*
 * Runs the app's main screen: a side drawer with a two-level expandable menu of public and city
 * services, a header showing a logged-in, social or guest user, and a frame that receives the home
 * fragment on first creation. Menu taps are dispatched by fixed group and child positions, so the
 * order in which prepareListData adds items is what both click listeners depend on. Most service
 * entries check the stored login flag first and show an info dialog instead of opening a screen
 * when it is false. Choices passed to bottom sheets travel through the static
 * HomeFragment.formType and HomeFragment.selectedTag fields, which the sheet callbacks at the end
 * of the class read back. Activity and permission results for address pickers, gallery, camera and
 * storage are also handled here, with address results forwarded to the fragment tagged "profile".
 */
package com.symerel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.ExpandableListAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.fragment.domicile.DomicileApplicantInfoFragment;
import com.symerel.interfaces.BottomSheetOptions;
import com.symerel.interfaces.NadraInterface;
import com.symerel.items.MenuItems;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.BottomSheetForForms;
import com.symerel.utils.BottomSheetNadra;
import com.symerel.utils.Constants;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both bottom-sheet callback interfaces, so a sheet shown from the drawer or the home
 * screen can call back into this activity, which then starts the chosen screen.
 */
public class MainActivity extends AppCompatActivity implements BottomSheetOptions, NadraInterface {
    /**
     * Tag of the fragment in the content frame. It is public and static, so it outlives this
     * instance; checkState resets it to "dashboard" on a fresh start before loadHomeFragment looks
     * it up.
     */
    public static String CURRENT_TAG = "dashboard";
    /**
     * Assigned to this activity at the top of initViews and used as the Context for intents,
     * strings and dialogs. It must be set before any listener or network callback runs.
     */
    private Context context;
    private Toolbar toolbar;
    /**
     * Image in the layout whose click listener, set in initViews, opens or closes the drawer.
     */
    private ImageView ivHamburger;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * Created in initViews on the main thread, so runnables posted to it run on the UI thread
     * after the current message. loadHomeFragment needs it to be non-null.
     */
    private Handler mHandler;
    /**
     * Display name and image address of a user who arrives from a social sign-in. onResume copies
     * them from intent extras, and the header shows them only while no account login is stored.
     */
    String socialUserName, socialImageUrl;
    // navigation menu
    private ImageView ivProfile;
    /**
     * Header views. Only tvPhoneNo is ever made visible again; tvEmail is only hidden in this
     * class.
     */
    private TextView tvName, tvEmail, tvPhoneNo;
    private String[] activityTitles;
    private ExpandableListView expListView;
    private ExpandableListAdapter listAdapter;
    /**
     * Top-level menu groups in display order. Each entry's index is the groupPosition that
     * menuListListeners switches on, so inserting or reordering an item shifts every branch after
     * it.
     */
    private List<MenuItems> listDataHeader;
    BottomSheetForForms bottomSheetOptions;
    BottomSheetNadra nadraSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initViews must run before checkState, because loadHomeFragment uses the handler and
        // drawer that initViews sets up.
        initViews();
        checkState(savedInstanceState);
    }

    private void initViews() {
        context = this;
        mHandler = new Handler();
        //Setup toolbar
        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come first, because getSupportActionBar returns the
        // toolbar-backed bar only after it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The drawer's content is an ExpandableListView rather than the NavigationView's own menu,
        // so item taps arrive through the list listeners below.
        expListView = findViewById(R.id.menu_items);
        // Removes the built-in expand/collapse arrow from group rows.
        expListView.setGroupIndicator(null);
        // Builds listDataHeader and attaches the adapter. The group listener reads listDataHeader
        // when a tap arrives, so the list has to exist before the drawer can be used.
        prepareListData();
        menuListListeners();
        // initializing navigation menu
        tvName = findViewById(R.id.tvName);
        tvPhoneNo = findViewById(R.id.tvPhoneNo);
        ivHamburger = findViewById(R.id.ivHamburger);
        tvEmail = findViewById(R.id.tvEmail);
        ivProfile = findViewById(R.id.ivProfile);
        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);

        //hamburger
        ivHamburger.setOnClickListener(view -> {
            // Toggles the drawer on its start edge: an open drawer is closed and a closed one is
            // opened.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
    }

    private void prepareListData() {
        // Rebuilt from scratch on each call, so calling it again discards the old groups and
        // attaches a new adapter.
        listDataHeader = new ArrayList<>();
        // Group 0. Each MenuItems is built from an icon resource, a label, a color and an optional
        // child list. A null list marks a leaf group, which the group listener answers by closing
        // the drawer.
        MenuItems item1 = new MenuItems(R.drawable.ic_dashboard, getString(R.string.dashboard),
                getResources().getColor(R.color.grey_light), null);
        listDataHeader.add(item1);
        //ICT Services
        ArrayList<MenuItems> sublist = new ArrayList<>();
        // Child rows pass 0 for icon and color. Their order here, positions 0 to 7, gives the
        // childPosition values handled under groupPosition 1.
        sublist.add(new MenuItems(0, getString(R.string.domicile), 0, null));
        sublist.add(new MenuItems(0, getString(R.string.idp), 0, null));
        sublist.add(new MenuItems(0, getString(R.string.arm_license), 0, null));
        sublist.add(new MenuItems(0, getString(R.string.court_cases), 0, null));
        sublist.add(new MenuItems(0, getString(R.string.fard2), 0, null));
        sublist.add(new MenuItems(0, getString(R.string.department_service), 0, null));
        sublist.add(new MenuItems(0, getString(R.string.apply_for_cnic), 0, null));
        sublist.add(new MenuItems(0, getString(R.string.apply_for_passport), 0, null));
        // Group 1. It is expandable because it carries sublist.
        MenuItems item2 = new MenuItems(R.drawable.icon_ict, getString(R.string.ict_services),
                getResources().getColor(R.color.transparent), sublist);
        listDataHeader.add(item2);
        //e_police
        ArrayList<MenuItems> sublistE_Police = new ArrayList<>();
        // Children 0 to 11 of group 2. For example, maps is the eighth entry added, so it is
        // childPosition 7 in the child listener.
        sublistE_Police.add(new MenuItems(0, getString(R.string.report_incident), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.report_accident), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.kidnapping), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.harassment), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.missing), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.robbery), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.corruption), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.maps), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.character_certificate), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.police_verification), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.isl_driving_license), 0, null));
        sublistE_Police.add(new MenuItems(0, getString(R.string.smart_ticketing), 0, null));
        // Group 2.
        MenuItems item3 = new MenuItems(R.drawable.e_police, getString(R.string.e_police),
                getResources().getColor(R.color.transparent), sublistE_Police);
        listDataHeader.add(item3);
        //excise and taxation
        ArrayList<MenuItems> submenuExiseTax = new ArrayList<>();
        // Children 0 to 3 of group 3: registration, transfer, token tax and verification, in that
        // order.
        submenuExiseTax.add(new MenuItems(0, getString(R.string.vehicle_registration), 0, null));
        submenuExiseTax.add(new MenuItems(0, getString(R.string.vehicle_transfer), 0, null));
        submenuExiseTax.add(new MenuItems(0, getString(R.string.token_tax), 0, null));
        submenuExiseTax.add(new MenuItems(0, getString(R.string.vehicle_verfication), 0, null));
        // Group 3.
        MenuItems item4 = new MenuItems(R.drawable.icon_excise, getString(R.string.excise_taxation),
                getResources().getColor(R.color.transparent), submenuExiseTax);
        listDataHeader.add(item4);
        //cda
        ArrayList<MenuItems> submenuCda = new ArrayList<>();
        // Children 0 and 1 of group 4.
        submenuCda.add(new MenuItems(0, getString(R.string.birth_certificate), 0, null));
        submenuCda.add(new MenuItems(0, getString(R.string.death_certificate), 0, null));
        MenuItems item5 = new MenuItems(R.drawable.icon_cda_list, getString(R.string.cda),
                getResources().getColor(R.color.transparent), submenuCda);
        listDataHeader.add(item5);
        //Notifications
        ArrayList<MenuItems> subNotification = new ArrayList<>();
        // Children 0 and 1 of group 5. Their positions become selectedTag 1 and 2 in the child
        // listener, not 0 and 1.
        subNotification.add(new MenuItems(0, getString(R.string.verified_notification), 0, null));
        subNotification.add(new MenuItems(0, getString(R.string.fake_notification), 0, null));
        // Group 5.
        MenuItems item6 = new MenuItems(R.drawable.ic_notification, getString(R.string.nav_notifications),
                getResources().getColor(R.color.grey_light), subNotification);
        listDataHeader.add(item6);
        //City Guide
        ArrayList<MenuItems> subCityGuide = new ArrayList<>();
        // Children 0 to 5 of group 6. The child listener copies each position into
        // HomeFragment.selectedTag.
        subCityGuide.add(new MenuItems(0, getString(R.string.emergency_no), 0, null));
        subCityGuide.add(new MenuItems(0, getString(R.string.metro_bus), 0, null));
        subCityGuide.add(new MenuItems(0, getString(R.string.hospitals), 0, null));
        subCityGuide.add(new MenuItems(0, getString(R.string.restaurants), 0, null));
        subCityGuide.add(new MenuItems(0, getString(R.string.public_places), 0, null));
        subCityGuide.add(new MenuItems(0, getString(R.string.event), 0, null));
        // Group 6, the last group that has children.
        MenuItems item8 = new MenuItems(R.drawable.ic_city_guide, getString(R.string.city_guide),
                getResources().getColor(R.color.grey_light), subCityGuide);
        listDataHeader.add(item8);
        //About Us
        MenuItems item9 = new MenuItems(R.drawable.ic_info, getString(R.string.about_us),
                getResources().getColor(R.color.grey_light), null);
        // Groups 7 to 12 all pass a null child list, so tapping any of them closes the drawer
        // before its action runs.
        listDataHeader.add(item9);
        //Team Credit
        MenuItems item10 = new MenuItems(R.drawable.ic_team, getString(R.string.team_credit),
                getResources().getColor(R.color.grey_light), null);
        listDataHeader.add(item10);
        //User Manual
        MenuItems item11 = new MenuItems(R.drawable.ic_manual, getString(R.string.user_manual),
                getResources().getColor(R.color.grey_light), null);
        listDataHeader.add(item11);
        //Privacy Policy
        MenuItems item12 = new MenuItems(R.drawable.ic_privacy_policy, getString(R.string.privacy_policy),
                getResources().getColor(R.color.grey_light), null);
        listDataHeader.add(item12);
        //Profile
        MenuItems item13 = new MenuItems(R.drawable.ic_avatar, getString(R.string.my_profile),
                getResources().getColor(R.color.grey_light), null);
        listDataHeader.add(item13);
        //Logout
        MenuItems item14 = null;
        // The final group's label depends on the login flag at the moment this runs.
        // prepareListData is called only from initViews, so the label is not refreshed until the
        // activity is created again.
        if (UserSharedPreference.readIsUserLoggedIn()) {
            item14 = new MenuItems(R.drawable.ic_logout, getString(R.string.logout),
                    getResources().getColor(R.color.grey_light), null);
        } else {
            item14 = new MenuItems(R.drawable.ic_logout, getString(R.string.login),
                    getResources().getColor(R.color.grey_light), null);
        }
        // Group 12, the thirteenth and final entry.
        listDataHeader.add(item14);
        // The adapter receives this same list instance, so listDataHeader.get(groupPosition) in
        // the listener sees exactly what the adapter displays.
        listAdapter = new ExpandableListAdapter(this, listDataHeader);
        expListView.setAdapter(listAdapter);
    }

    /**
     * Navigation View Item Click
     */
    private void menuListListeners() {
        // Handles taps on group rows. A group without children closes the drawer, while an
        // expandable group keeps it open so its children can show. Each leaf position is then
        // matched against its place in prepareListData.
        expListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (listDataHeader.get(groupPosition).getMenuItems() == null) {
                drawer.closeDrawer(GravityCompat.START);
            }
            // Group 0 is the dashboard already in the frame, so closing the drawer above is all it
            // needs.
            if (groupPosition == 0) {
            } else if (groupPosition == 7) {
                //About Us
                Intent intent = new Intent(context, WebviewActivity.class);
                // About Us is the eighth item added, hence position 7. WebviewActivity is given
                // the page address in "url" and the screen heading in "title".
                intent.putExtra("url", context.getString(R.string.about_us_url));
                intent.putExtra("title", context.getString(R.string.about_us));
                startActivity(intent);
            } else if (groupPosition == 8) {
                //Team Credit
                Intent intent = new Intent(context, TeamCreditActivity.class);
                // Group 8 opens its screen without any login check.
                startActivity(intent);
            } else if (groupPosition == 9) {
                //User Manual
                Activities.openPDF(context.getString(R.string.user_manual_url), context);
            } else if (groupPosition == 10) {
                //Privacy Policy
                Intent intent = new Intent(context, WebviewActivity.class);
                // Group 10 uses the same url and title extras as About Us.
                intent.putExtra("url", context.getString(R.string.privacy_policy_url));
                intent.putExtra("title", context.getString(R.string.privacy_policy));
                startActivity(intent);
            } else if (groupPosition == 11) {
                //Profile
                if (UserSharedPreference.readIsUserLoggedIn()) {
                    //Open Profile Screen
                    Intent intent = new Intent(context, MyProfileActivity.class);
                    // Group 11 opens the profile screen only with a stored login. Otherwise the
                    // login_first dialog is shown instead.
                    startActivity(intent);
                } else {
                    Activities.showInfoDialog(context,
                            context.getString(R.string.login_first),
                            R.drawable.ic_login_frist);
                }
            } else if (groupPosition == 12) {
                //Logout or Login
                if (UserSharedPreference.readIsUserLoggedIn()) {
                    // Logged in, so this row reads Logout. The user confirms in a dialog before
                    // the server call is made.
                    showLogoutDialog();
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Logged out, so this row reads Login. NEW_TASK with CLEAR_TASK finishes this
                    // activity and anything below it, leaving LoginActivity as the only screen in
                    // the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
            // false leaves the click unconsumed, so the ExpandableListView still applies its
            // default expand or collapse to groups that have children.
            return false;
        });
        // Handles taps on child rows. It closes the drawer and collapses the listed groups so the
        // drawer reopens folded. It then dispatches on groupPosition and childPosition, which
        // follow the sub-list order in prepareListData.
        expListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            drawer.closeDrawer(GravityCompat.START);
            expListView.collapseGroup(1);
            expListView.collapseGroup(2);
            expListView.collapseGroup(3);
            expListView.collapseGroup(4);
            expListView.collapseGroup(5);
            expListView.collapseGroup(6);
            expListView.collapseGroup(9);
            // Example: Domicile is group 1 (ICT Services), child 0.
            if (groupPosition == 1) {
                //ICT Services
                if (childPosition == 0) {
                    //Domicile
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // The stored user object and its userData are both checked for null before
                        // nationality is read. If either is missing, the condition is false and
                        // the form sheet is shown.
                        UserBO useritem = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
                        // A nationality id of 2 blocks this entry with an info dialog instead of
                        // the form sheet.
                        if (useritem != null && useritem.userData != null && useritem.userData.nationality.id == 2) {
                            Activities.showInfoDialog(context,
                                    context.getString(R.string.login_as_foreigner_domicile),
                                    R.drawable.ic_info_primary);
                        } else {
                            // formType has to be set before the sheet is shown. openNewForm and
                            // openVerification read it back: 0 leads to the domicile screens.
                            HomeFragment.formType = 0;
                            new BottomSheetForForms().show(getSupportFragmentManager(), "");
                        }
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }

                } else if (childPosition == 1) {
                    //IDP
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        UserBO useritem = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
                        if (useritem != null && useritem.userData != null && useritem.userData.nationality.id == 2) {
                            Activities.showInfoDialog(context,
                                    context.getString(R.string.login_as_foreigner_idp),
                                    R.drawable.ic_info_primary);
                        } else {
                            // Same flow as Domicile with formType 1, so openNewForm starts
                            // IDPFormActivity and openVerification starts IDPVerificationActivity.
                            HomeFragment.formType = 1;
                            new BottomSheetForForms().show(getSupportFragmentManager(), "");
                        }
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 2) {
                    //ARM License Verification
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // ARM license verification needs only a login, with no nationality or
                        // profile check.
                        Intent intent = new Intent(MainActivity.this, ArmLicenseVerificationActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 3) {
                    //Court Cases
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // formType 2 goes with the court cases sheet. openNewForm and
                        // openVerification test only for 0, so they would treat 2 like 1;
                        // openMagisterialCourt and openRevenueCourt do not read formType.
                        HomeFragment.formType = 2;
                        new BottomSheetForForms().show(getSupportFragmentManager(), "");
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 4) {
                    //FARD2
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        UserBO useritem = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
                        // FARD2 also needs userData.isUpdated to be true. A missing user object or
                        // missing userData counts as not updated and shows the
                        // update_profile_first dialog.
                        if (useritem != null && useritem.userData != null && useritem.userData.isUpdated) {
                            Intent intent = new Intent(MainActivity.this, FardTabActivity.class);
                            startActivity(intent);
                        } else {
                            Activities.showInfoDialog(context,
                                    context.getString(R.string.update_profile_first),
                                    R.drawable.ic_avatar);
                        }
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 5) {
                    //Appointment
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // Child 5 is labelled department_service in the menu and opens
                        // AppointmentActivity after the login check.
                        Intent intent = new Intent(MainActivity.this, AppointmentActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 6) {
                    // The CNIC (child 6) and passport (child 7) entries skip the login check.
                    // formType 0 or 1 is read back by openNICOP to choose between the NICOP page
                    // and the passport page.
                    HomeFragment.formType = 0;
                    new BottomSheetNadra().show(getSupportFragmentManager(), "");
                } else if (childPosition == 7) {
                    HomeFragment.formType = 1;
                    new BottomSheetNadra().show(getSupportFragmentManager(), "");
                }
            } else if (groupPosition == 2) {
                //E-Police
                if (childPosition == 0) {
                    //Report Incident
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // Each report entry opens ReportTabActivity and differs only in the fixed
                        // English "type" extra. Child 0 passes "All Incident" rather than a single
                        // category.
                        Intent intent = new Intent(MainActivity.this, ReportTabActivity.class);
                        intent.putExtra("type", "All Incident");
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 1) {
                    //Report Accident
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, ReportTabActivity.class);
                        // Accident, Kidnapping, Harassment, Missing, Robbery and Corruption follow
                        // at children 1 to 6, each passing its own literal type.
                        intent.putExtra("type", "Accident");
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 2) {
                    //Kidnapping
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, ReportTabActivity.class);
                        intent.putExtra("type", "Kidnapping");
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 3) {
                    //Harassment
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, ReportTabActivity.class);
                        intent.putExtra("type", "Harassment");
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 4) {
                    //Missing
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, ReportTabActivity.class);
                        intent.putExtra("type", "Missing");
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 5) {
                    //Robbery
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, ReportTabActivity.class);
                        intent.putExtra("type", "Robbery");
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 6) {
                    //Corruption
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, ReportTabActivity.class);
                        intent.putExtra("type", "Corruption");
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 7) {
                    //Get Direction
                    Intent intent = new Intent(context, WebviewActivity.class);
                    // The police map (child 7) opens as a web page without a login check.
                    intent.putExtra("url", context.getString(R.string.police_map_url));
                    intent.putExtra("title", context.getString(R.string.police_map));
                    startActivity(intent);
                } else if (childPosition == 8) {
                    //Character Certificate
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, EPoliceVerificationActivity.class);
                        // Passes the text of the string resource as "type". That text follows the
                        // active locale, unlike the fixed English literals used for the report
                        // entries.
                        intent.putExtra("type", getString(R.string.character_certificate));
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 9) {
                    //Police Verification
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, EPoliceVerificationActivity.class);
                        // Police verification uses the same screen as the character certificate
                        // and differs only in the type text.
                        intent.putExtra("type", getString(R.string.police_verification));
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 10) {
                    //Online Driving License
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, EPoliceVerificationActivity.class);
                        // Child 10 also opens EPoliceVerificationActivity, with the driving
                        // licence label as type.
                        intent.putExtra("type", getString(R.string.isl_driving_license));
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 11) {
                    //Smart Ticketing
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                       // Smart ticketing opens its own tab screen after the login check.
                       Intent intent = new Intent(MainActivity.this, TicketTabActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                }
            } else if (groupPosition == 3) {
                //Excise and Taxation
                if (childPosition == 0) {
                    //Vehicle Registration
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // Vehicle registration requires a login.
                        Intent intent = new Intent(MainActivity.this, VehicleRegistrationActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 1) {
                    //vehicle transfer
                    Intent intent = new Intent(context, WebviewActivity.class);
                    // Vehicle transfer is a web page and is reachable without a login.
                    intent.putExtra("url", context.getString(R.string.vehicle_transfer_url));
                    intent.putExtra("title", context.getString(R.string.vehicle_transfer_title));
                    startActivity(intent);
                } else if (childPosition == 2) {
                    //Token Tax
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // Token tax requires a login.
                        Intent intent = new Intent(MainActivity.this, TokenTaxActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 3) {
                    //Vehicle Verification
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // Vehicle verification requires a login.
                        Intent intent = new Intent(MainActivity.this, ExciseTaxationVerificationActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                }
            } else if (groupPosition == 4) {
                //CDA List
                if (childPosition == 0) {
                    //Birth Certificate
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        // Birth and death certificates (children 0 and 1 of group 4) each require
                        // a login.
                        Intent intent = new Intent(MainActivity.this, BirthCertificateActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                } else if (childPosition == 1) {
                    //Death Certificate
                    if (UserSharedPreference.readIsUserLoggedIn()) {
                        Intent intent = new Intent(MainActivity.this, DeathCertificateActivity.class);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context,
                                context.getString(R.string.login_first),
                                R.drawable.ic_login_frist);
                    }
                }
            } else if (groupPosition == 5) {
                if (childPosition == 0) {
                    //Verified Notifications
                    HomeFragment.selectedTag = 1;
                    // The chosen list is passed only through HomeFragment.selectedTag (1 for
                    // verified, 2 for fake), set before the activity starts. No intent extra is
                    // attached, and no login is required.
                    Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
                    startActivity(intent);
                } else if (childPosition == 1) {
                    //No Fake Notifications
                    HomeFragment.selectedTag = 2;
                    Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
                    startActivity(intent);
                }
            } else if (groupPosition == 6) {
                if (childPosition == 0) {
                    //Emergency Number
                    HomeFragment.selectedTag = 0;
                    // City guide children 0 to 4 all open CityGuideTabActivity and pass their own
                    // position in selectedTag. For example, Hospitals is child 2, so selectedTag
                    // becomes 2.
                    Intent intent = new Intent(context, CityGuideTabActivity.class);
                    startActivity(intent);
                } else if (childPosition == 1) {
                    //Bus Service
                    HomeFragment.selectedTag = 1;
                    Intent intent = new Intent(context, CityGuideTabActivity.class);
                    startActivity(intent);
                } else if (childPosition == 2) {
                    //Hospitals
                    HomeFragment.selectedTag = 2;
                    Intent intent = new Intent(context, CityGuideTabActivity.class);
                    startActivity(intent);
                } else if (childPosition == 3) {
                    //Restaurants
                    HomeFragment.selectedTag = 3;
                    Intent intent = new Intent(context, CityGuideTabActivity.class);
                    startActivity(intent);
                } else if (childPosition == 4) {
                    //Public Places
                    HomeFragment.selectedTag = 4;
                    Intent intent = new Intent(context, CityGuideTabActivity.class);
                    startActivity(intent);
                } else if (childPosition == 5) {
                    //Event
                    HomeFragment.selectedTag = 5;
                    // Event (child 5) also sets selectedTag to 5 but opens EventActivity instead
                    // of the tab screen.
                    Intent intent = new Intent(MainActivity.this, EventActivity.class);
                    startActivity(intent);
                }
            }
            // Returning false leaves the child click unconsumed.
            return false;
        });
    }

    /**
     * if savedInstanceState is null then it is the first launch of the app
     * and the home fragment is loaded
     */
    private void checkState(Bundle b) {
        // A non-null bundle means the activity is being recreated, and the fragment manager
        // restores the previous fragments itself. Only a first creation resets navItemIndex and
        // CURRENT_TAG and loads the home fragment.
        if (b == null) {
            Constants.navItemIndex = 0;
            CURRENT_TAG = "dashboard";
            loadHomeFragment();
        }
    }

    /***
     * login, guest user or user from social account
     */
    private void loadNavHeader(Boolean isFromSocialAccount) {
        // A stored login takes priority over the social flag: with the login flag set, the header
        // shows account data even when isFromSocialAccount is true.
        if (UserSharedPreference.readIsUserLoggedIn()) {
            tvPhoneNo.setVisibility(View.VISIBLE);
            UserBO useritem = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
            // First and last name are joined with one space; a first name "A" and last name "B"
            // display as "A B".
            tvName.setText(useritem.userData.firstName + " " + useritem.userData.lastName);
            tvPhoneNo.setText(useritem.userData.contact);
            // A null email hides the field. Nothing in this class makes it visible again, so it
            // stays hidden for this activity instance.
            if (useritem.userData.email != null) {
                tvEmail.setText(String.valueOf(useritem.userData.email));
            } else {
                tvEmail.setVisibility(View.GONE);
            }
            // No image request is made without a profile image, so ivProfile keeps whatever it
            // showed before.
            if (useritem.userData.profileImage != null) {
                // Glide gets the application context, so the load follows the application
                // lifecycle rather than this activity's. The user drawable shows until the image
                // arrives.
                Glide.with(getApplicationContext()).load(useritem.userData.profileImage.path).centerCrop()
                        .placeholder(R.drawable.user).into(ivProfile);
            }
        } else {
            // Guest and social users have no email or phone number to show.
            tvEmail.setVisibility(View.GONE);
            tvPhoneNo.setVisibility(View.GONE);
            if (isFromSocialAccount) {
                tvName.setText(socialUserName);
                // Loads the social avatar with the same crop and placeholder as the account image.
                Glide.with(getApplicationContext()).load(socialImageUrl).centerCrop()
                        .placeholder(R.drawable.user).into(ivProfile);
            } else {
                // A plain guest gets the fixed guest name, and the profile image is left as it
                // was.
                tvName.setText(getString(R.string.guest_user_name));
            }
        }
    }

    public void loadHomeFragment() {
        // If a fragment with CURRENT_TAG is already attached, only the drawer is closed, so
        // repeated calls do not rebuild the screen.
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            drawer.closeDrawers();
            return;
        }
        // The transaction is wrapped in a runnable and posted to mHandler, so it runs after the
        // current UI message. The drawer close and menu refresh below therefore start before the
        // fragment swap.
        Runnable mPendingRunnable = () -> {
            // update the main content by replacing fragments
            Fragment fragment = getFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            // replace removes whatever occupies R.id.frame and registers the new fragment under
            // CURRENT_TAG, the same tag the early check looks for.
            fragmentTransaction.replace(R.id.frame, fragment, CURRENT_TAG);
            // to avoid the commit failure exceptions
            fragmentTransaction.commitAllowingStateLoss();
        };
        if (mPendingRunnable != null) {
            mHandler.post(mPendingRunnable);
        }
        //Closing drawer on item click
        drawer.closeDrawers();
        // refreshing the options menu
        invalidateOptionsMenu();
    }

    /***
     * returns respected fragment that user
     * selected based on navigation position
     */
    private Fragment getFragment() {
        // Every value of Constants.navItemIndex reaches the default branch and yields a new
        // HomeFragment.
        switch (Constants.navItemIndex) {
            default:
                return new HomeFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any extras at all put the header in social mode. A missing key leaves the field at its
        // earlier value, which starts as null.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("userName") != null) {
                socialUserName = getIntent().getExtras().getString("userName");
            }
            if (getIntent().getExtras().getString("imageUrl") != null) {
                socialImageUrl = getIntent().getExtras().getString("imageUrl");
            }
            // This runs on every resume, so the header picks up changes to the stored user after
            // returning from another screen.
            loadNavHeader(true);
        } else {
            loadNavHeader(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and consumes the press. Only with the drawer closed
        // does the default handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            return;
        }
        super.onBackPressed();
    }

    private void showLogoutDialog() {
        // Yes starts the logout request, closes the drawer and dismisses; No only dismisses. The
        // stored login changes only after the server answers 200.
        new AlertDialog.Builder(context)
                .setMessage(getResources().getString(R.string.logout_dialog))
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
                    callLogoutServerCall();
                    drawer.closeDrawers();
                    dialog.dismiss();
                })
                .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void callLogoutServerCall() {
        // Hides the soft keyboard before the asynchronous request. The result arrives later in the
        // callback below.
        KeyboardOp.hide(context);
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers the
        // callback on the main thread, so the preference writes and activity start below run on
        // the UI thread.
        RetrofitManager.AuthorizedApis(context).Logout().enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                if (response.code() == 200) {
                    // Clears the stored login flag, CNIC, contact and nationality. It then starts
                    // WelcomeScreenActivity in a cleared task, so no screen from the logged-in
                    // session remains on the back stack.
                    UserSharedPreference.saveIsUserLoggedIn(false);
                    UserSharedPreference.saveCNIC("");
                    UserSharedPreference.saveContact("");
                    UserSharedPreference.saveNationality(0);
                    Intent intent = new Intent(context, WelcomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (response.code() == 422) {
                    // On 422 the error body is handed to NetworkOP to display, and the stored
                    // login is kept.
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    // On 401 the call goes to NetworkOP.unAuthenticatedUser with this activity.
                    // Status codes other than 200, 422 and 401 fall through with no action.
                    NetworkOP.unAuthenticatedUser(context, MainActivity.this);
                }
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                // Network or conversion failures reach onFailure and are shown as an alert, with
                // the login state unchanged.
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Suppresses the lint warning that getColumnIndex can return -1, for the column read in the
     * gallery branch.
     */
    @SuppressLint("Range")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address branches read the same keys: address, country, province, city and postal
        // text, plus three ids that default to 0 when absent.
        if (requestCode == Constants.REQUEST_OTHER_ADDRESS && resultCode == RESULT_OK) {
            // The result is forwarded only when the fragment tagged "profile" is a
            // DomicileApplicantInfoFragment. instanceof is also false for null, so with no such
            // fragment the result is dropped.
            Fragment profileFragment = getSupportFragmentManager().findFragmentByTag("profile");
            if (profileFragment instanceof DomicileApplicantInfoFragment) {
                DomicileApplicantInfoFragment workProfileFragment = (DomicileApplicantInfoFragment) profileFragment;
                workProfileFragment.setOtherAddress(data.getStringExtra("address"),
                        data.getIntExtra("country_id", 0),
                        data.getStringExtra("country"),
                        data.getIntExtra("province_id", 0),
                        data.getStringExtra("province"),
                        data.getIntExtra("city_id", 0),
                        data.getStringExtra("city"),
                        data.getStringExtra("postal")
                );
            }
        } else if (requestCode == Constants.REQUEST_CHOOSE_FROM_GALLERY) {
            // Gallery pick: the returned content URI is queried for MediaStore's DATA column to
            // obtain a file path.
            if (resultCode == RESULT_OK && data != null) {
                Uri imageUri = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA};
                if (imageUri != null) {
                    Cursor cursor = getContentResolver().query(imageUri, projection, null, null, null);
                    // The cursor is closed only inside this branch, whether or not the path could
                    // be read from the MediaStore DATA column.
                    if (cursor != null) {
                        try {
                            cursor.moveToFirst();
                            String imagepath = cursor.getString(cursor.getColumnIndex(projection[0]));
                            // BitmapFactory.decodeFile returns null when the path is null or the
                            // file cannot be decoded.
                            Bitmap bitmap = BitmapFactory.decodeFile(imagepath);
                            getSupportFragmentManager().findFragmentByTag("notifications");
                            getSupportFragmentManager().findFragmentByTag("profile");
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
        } else if (requestCode == Constants.REQUEST_CAPTURE_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                // Reads the Bitmap returned in the result's "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                getSupportFragmentManager().findFragmentByTag("notifications");
            }
        } else if (requestCode == Constants.REQUEST_TEMP_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // Same forwarding as the other-address branch, into setTempAddress.
                Fragment profileFragment = getSupportFragmentManager().findFragmentByTag("profile");
                if (profileFragment instanceof DomicileApplicantInfoFragment) {
                    DomicileApplicantInfoFragment workProfileFragment = (DomicileApplicantInfoFragment) profileFragment;
                    workProfileFragment.setTempAddress(data.getStringExtra("address"),
                            data.getIntExtra("country_id", 0),
                            data.getStringExtra("country"),
                            data.getIntExtra("province_id", 0),
                            data.getStringExtra("province"),
                            data.getIntExtra("city_id", 0),
                            data.getStringExtra("city"),
                            data.getStringExtra("postal")
                    );
                }
            }
        } else if (requestCode == Constants.REQUEST_PERM_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // Same forwarding again, into setPermAddress.
                Fragment profileFragment = getSupportFragmentManager().findFragmentByTag("profile");
                if (profileFragment instanceof DomicileApplicantInfoFragment) {
                    DomicileApplicantInfoFragment workProfileFragment = (DomicileApplicantInfoFragment) profileFragment;
                    workProfileFragment.setPermAddress(data.getStringExtra("address"),
                            data.getIntExtra("country_id", 0),
                            data.getStringExtra("country"),
                            data.getIntExtra("province_id", 0),
                            data.getStringExtra("province"),
                            data.getIntExtra("city_id", 0),
                            data.getStringExtra("city"),
                            data.getStringExtra("postal")
                    );
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.REQUEST_ID_MULTIPLE_PERMISSIONS) {
            // Each of the three permissions starts as granted, so one not included in this request
            // counts as granted. The loop below overwrites entries with the actual results.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initial
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            if (grantResults.length > 0) {
                // Indexes grantResults by the same i as permissions, which relies on the two
                // arrays having equal length.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for camera and storage permissions
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // With all three permissions granted, control passes to Activities.selectImage
                    // with this activity.
                    Activities.selectImage(context, this);
                } else {
                    // shouldShowRequestPermissionRationale is false when the user has asked not to
                    // be prompted again, and also before any request. The settings toast appears
                    // only when none of the three would show a rationale; otherwise the denial
                    // passes silently.
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                    && !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
                                    && !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    ) {
                        /*-----------------------Camera and Gallery Permissions----------------------------*/
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void openNewForm() {
        // A new form needs a stored user whose userData.isUpdated is true. formType 0 starts
        // DomicileFormActivity, and any other value starts IDPFormActivity.
        UserBO useritem = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        if (useritem != null && useritem.userData != null && useritem.userData.isUpdated) {
            if (HomeFragment.formType == 0) {
                Intent intent = new Intent(MainActivity.this, DomicileFormActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MainActivity.this, IDPFormActivity.class);
                startActivity(intent);
            }
        } else {
            Activities.showInfoDialog(context,
                    context.getString(R.string.update_profile_first),
                    R.drawable.ic_avatar);
        }
    }

    @Override
    public void openStatus() {
        //Status
        Intent intent = new Intent(MainActivity.this, OnlineServiceStatusActivity.class);
        // Opens the status screen without reading formType or checking login.
        startActivity(intent);
    }

    @Override
    public void openVerification() {
        //Verification
        if (HomeFragment.formType == 0) {
            // formType 0 gives domicile verification. Both 1 and 2 reach IDPVerificationActivity
            // through the else branch.
            Intent intent = new Intent(MainActivity.this, DomicileVerificationActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MainActivity.this, IDPVerificationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void openMagisterialCourt() {
        //Magisterial Court
        HomeFragment.selectedTag = 1;
        // The court type travels in selectedTag, set before CourtCasesTabActivity starts: 1 here
        // for magisterial, 2 below for revenue.
        Intent intent = new Intent(MainActivity.this, CourtCasesTabActivity.class);
        startActivity(intent);
    }

    @Override
    public void openRevenueCourt() {
        //Revenue Court
        HomeFragment.selectedTag = 2;
        // Revenue court sets selectedTag to 2 before starting the same tab screen.
        Intent intent = new Intent(MainActivity.this, CourtCasesTabActivity.class);
        startActivity(intent);
    }

    @Override
    public void openWebview() {
        //Web View
        Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
        // Picks the page by selectedTag 0, 1 or 2. For any other value the intent carries no url
        // extra, and no title extra is set in any case.
        if (HomeFragment.selectedTag == 0) {
            intent.putExtra("url", context.getString(R.string.link_iesco));
        } else if (HomeFragment.selectedTag == 1) {
            intent.putExtra("url", context.getString(R.string.link_sngpl));
        } else if (HomeFragment.selectedTag == 2) {
            intent.putExtra("url", context.getString(R.string.ptcl));
        }
        startActivity(intent);
    }

    @Override
    public void payBill() {
        // Shows the coming_soon message and does nothing else.
        Activities.showInfoDialog(context,
                context.getString(R.string.coming_soon),
                R.drawable.ic_hourglass);
    }

    @Override
    public void openNICOP() {
        //NICOP Info
        Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
        // formType, set to 0 by the CNIC drawer entry and to 1 by the passport entry, picks the
        // NICOP page or the passport page along with the matching title.
        if (HomeFragment.formType == 0) {
            intent.putExtra("url", context.getString(R.string.nicop_url));
            intent.putExtra("title", context.getString(R.string.nicop));
        } else {
            intent.putExtra("url", context.getString(R.string.passport2_url));
            intent.putExtra("title", context.getString(R.string.apply_for_passport3));
        }
        startActivity(intent);
    }

    @Override
    public void openPOC() {
        //POC
        Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
        // A fixed page with url and title extras; it reads neither formType nor selectedTag.
        intent.putExtra("url", context.getString(R.string.poc_url));
        intent.putExtra("title", context.getString(R.string.poc));
        startActivity(intent);
    }

    @Override
    public void openFRC() {
        //FRC
        Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
        // A fixed page, launched the same way as POC.
        intent.putExtra("url", context.getString(R.string.frc_url));
        intent.putExtra("title", context.getString(R.string.frc));
        startActivity(intent);
    }

    @Override
    public void openCancellationCertificate() {
        //Cancellation Certificate
        Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
        // A fixed page, launched the same way as POC and FRC.
        intent.putExtra("url", context.getString(R.string.cancellation_certificate_url));
        intent.putExtra("title", context.getString(R.string.cancellation_certificate));
        startActivity(intent);
    }

    @Override
    public void openCoronaChatBoard() {
    }

    @Override
    public void openCoronaComplaintForm() {
    }
}
