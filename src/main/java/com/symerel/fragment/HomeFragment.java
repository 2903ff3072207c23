/*
 * Builds the home dashboard: a grid of service tiles, a rotating header image, today's date, a
 * greeting and the current temperature fetched over the network. Each tile handler does one of
 * four things: shows an info dialog, starts an activity, opens another installed app, or shows a
 * bottom sheet. Most handlers that start an activity first check the stored login flag. The static
 * fields formType and selectedTag carry the tile choice into the later bottom-sheet callbacks
 * implemented here and into the tab screens that get started. Views are bound in onViewCreated,
 * header rotation starts in onResume and it stops in onPause, and that order matters.
 */
package com.symerel.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.activity.AppointmentActivity;
import com.symerel.activity.ArmLicenseVerificationActivity;
import com.symerel.activity.BirthCertificateActivity;
import com.symerel.activity.CityGuideTabActivity;
import com.symerel.activity.CoronaComplaintActivity;
import com.symerel.activity.CourtCasesTabActivity;
import com.symerel.activity.DeathCertificateActivity;
import com.symerel.activity.DomicileFormActivity;
import com.symerel.activity.DomicileVerificationActivity;
import com.symerel.activity.EPoliceVerificationActivity;
import com.symerel.activity.EventActivity;
import com.symerel.activity.ExciseTaxationVerificationActivity;
import com.symerel.activity.FardTabActivity;
import com.symerel.activity.IDPFormActivity;
import com.symerel.activity.IDPVerificationActivity;
import com.symerel.activity.NotificationsActivity;
import com.symerel.activity.OnlineServiceStatusActivity;
import com.symerel.activity.ReportTabActivity;
import com.symerel.activity.TicketTabActivity;
import com.symerel.activity.TokenTaxActivity;
import com.symerel.activity.VehicleRegistrationActivity;
import com.symerel.activity.WebviewActivity;
import com.symerel.interfaces.BottomSheetOptions;
import com.symerel.interfaces.NadraInterface;
import com.symerel.items.UserBO;
import com.symerel.items.WeatherBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.BottomSheetForForms;
import com.symerel.utils.BottomSheetNadra;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback target for both bottom sheet kinds; its override methods choose the next
 * screen from formType or selectedTag.
 */
public class HomeFragment extends Fragment implements BottomSheetOptions, NadraInterface {

    /**
     * Static, so it outlives this fragment instance and is still set when the next screen starts.
     * Values set here are 1 or 2 before notifications, 0 to 4 before the city guide, 6 before
     * events, 1 or 2 before court cases, and 0 to 2 for the bill tiles, which openWebview reads
     * back.
     */
    public static int selectedTag = 0;

    @BindView(R.id.ivHeader)
    ImageView ivHeader;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvTempreture)
    AppCompatTextView tvTempreture;

    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.mainView)
    View mainView;

    @BindView(R.id.viewTempreture)
    View viewTempreture;




    /**
     * Static, so only the first showMainView call in the process waits one second; that call
     * clears it and later resumes reveal the view at once.
     */
    static boolean isShowProgressView = true;

    /**
     * Captured from the inflater in onCreateView; every dialog, string lookup and openApp call
     * below reads it, so none of them may run before the view has been created.
     */
    Context context;

    /**
     * Built with the no-argument constructor while the fragment is constructed, so it posts to
     * that thread's looper, which must be the UI thread for the image swaps to touch views.
     */
    Handler handler = new Handler();
    /**
     * Holds the header rotation task built by the latest showImages call; onPause removes exactly
     * this instance.
     */
    Runnable runnable;

    /**
     * Static selector read by openNewForm, openVerification and openNICOP, each of which only
     * tests it against 0. Tiles set 0 for domicile or CNIC, 1 for IDP or passport, 2 for court
     * cases, 3 for bills and 4 for the corona sheet, and they set it before showing the sheet so
     * the callbacks see the right value.
     */
    public static int formType = 0;

    /**
     * Four seconds between header images, which is also the wait before the first swap.
     */
    private int HEADER_SWAP_INTERVAL_MS = 4 * 1000;


    BottomSheetForForms bottomSheetOptions;


    BottomSheetNadra nadraSheet;


    @Override
    public void onResume() {
        // Runs on every return to the screen, so the rotation, date, greeting and reveal are
        // rebuilt each time; onPause stops the rotation so that only one rotation runnable is
        // active at a time.
        super.onResume();
        showImages();
        showUserName();
        showMainView();
    }

    private void showUserName() {
        // Today's date arrives as yyyy-MM-dd and is reformatted to the full weekday name,
        // abbreviated month and two-digit day of month.
        String currentDate = DateTimeOp.getDate();
        tvDate.setText(DateTimeOp.changeDateFormat(currentDate, "yyyy-MM-dd", "EEEE, MMM dd"));
        // A logged-in user's first name comes from the UserBO stored in shared preferences; the
        // guest branch puts a comma after the welcome text, the logged-in branch only a space.
        if (UserSharedPreference.readIsUserLoggedIn()) {
            UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
            tvUserName.setText(context.getString(R.string.welcome) + " " + userBO.userData.firstName);
        } else {
            tvUserName.setText(context.getString(R.string.welcome) + ", " + context.getString(R.string.guest));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing by the stored instance cancels both the first pending post and every later
        // repost, because the runnable reposts itself under the same reference.
        handler.removeCallbacks(runnable);
    }

    private void initVariables() {
        // Both sheets are built with this fragment passed in, matching the two callback interfaces
        // the class implements.
        bottomSheetOptions = new BottomSheetForForms(this);
        nadraSheet = new BottomSheetNadra(this);

        // The emergency icon opens its screen through a reveal animation that starts from the
        // tapped view.
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.layout_home_icon_list, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: the weather callback and initVariables both use bound views,
        // which stay null until this call.
        ButterKnife.bind(this, view);
        // The request is sent once per view creation, not per resume, so returning to the screen
        // does not refresh the temperature.
        getWeatherUpdate();
        initVariables();
    }


    private void showImages() {
        // Six drawables; the runnable cycles through indexes 0 to 5 and then wraps.
        int[] imageArray = {R.drawable.home1, R.drawable.home2, R.drawable.home3, R.drawable.home4,
                R.drawable.home5, R.drawable.home6};

        runnable = new Runnable() {
            // The index lives inside the anonymous runnable, so every showImages call, and thus
            // every resume, starts again from the first image.
            int i = 0;

            public void run() {
                ivHeader.setImageResource(imageArray[i]);
                i++;

                // Trace: after showing home6 at index 5, i becomes 6, which is greater than length
                // minus one (5), so it resets to 0 and the next tick shows home1.
                if (i > imageArray.length - 1) {
                    i = 0;
                }
                // Reposting itself keeps the rotation going until onPause removes this runnable.
                handler.postDelayed(this, HEADER_SWAP_INTERVAL_MS);
            }
        };
        // The first swap waits one full interval, so whatever image the header already holds stays
        // visible for the first four seconds.
        handler.postDelayed(runnable, HEADER_SWAP_INTERVAL_MS);
    }


    private void showMainView() {
        int delay = 0;
        if (isShowProgressView) {
            // Trace: on the first call the flag is true, so the delay becomes 1000 ms and the flag
            // turns false; on the next resume the delay stays 0.
            delay = 1000;
            isShowProgressView = false;
        }
        // Posted through the view so the visibility change runs on the UI thread after the delay,
        // even when the delay is zero.
        mainView.postDelayed(() -> mainView.setVisibility(View.VISIBLE), delay);
    }

    private void getWeatherUpdate() {
        // Hides the soft keyboard before the request goes out.
        KeyboardOp.hide(context);
        RetrofitManager.AuthorizedApis(context).GetWeather().enqueue(new Callback<WeatherBO>() {
            @Override
            public void onResponse(Call<WeatherBO> call, Response<WeatherBO> response) {
                int code = response.code();
                // Only status 200 shows the temperature view and fills it in; any other status
                // leaves the view untouched.
                if (code == 200) {
                    WeatherBO weatherBO = response.body();
                    viewTempreture.setVisibility(View.VISIBLE);
                    // Kelvin to Celsius
                    float result = (weatherBO.main.temp - 273.15f);
                    // String.format without a locale uses the device default, so the decimal
                    // separator can vary; trace: a temp of 300.15 gives 27.0, shown as 27.0 °C.
                    tvTempreture.setText(String.format("%.1f", result) + " °C");
                } else {
                    code = response.code();
                }
            }

            @Override
            public void onFailure(Call<WeatherBO> call, Throwable t) {
                // If showing the network alert itself throws, the whole weather request is sent
                // again from the start.
                try {
                    NetworkOP.showAlert(context, t);
                } catch (Exception e) {
                    getWeatherUpdate();
                }
            }
        });
    }

    @OnClick(R.id.layout_notifications)
    void onClickNotification() {
        // Both notification tiles open the same activity and differ only in the selectedTag they
        // leave behind, 1 or 2.
        selectedTag = 1;
        startActivity(new Intent(getActivity(), NotificationsActivity.class));
    }

    @OnClick(R.id.layout_fake_notification)
    void onclickFakeNotifications() {
        selectedTag = 2;
        startActivity(new Intent(getActivity(), NotificationsActivity.class));
    }


    @OnClick(R.id.layout_domicile)
    void onClickDomicile() {
        // If the user is not logged in, the login-first dialog shows. A logged-in user whose
        // stored nationality id is 2 gets a separate info dialog instead of the sheet. A missing
        // user record or userData skips that check and the sheet opens.
        if (UserSharedPreference.readIsUserLoggedIn()) {
            UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
            if (userBO != null && userBO.userData != null && userBO.userData.nationality.id == 2) {
                Activities.showInfoDialog(context, context.getString(R.string.login_as_foreigner_domicile), R.drawable.ic_info_primary);
            } else {
                // formType 0 makes openNewForm and openVerification pick the domicile screens when
                // the sheet calls back.
                formType = 0;
                BottomSheetForForms bottomSheetFragment = new BottomSheetForForms();
                bottomSheetFragment.show(getFragmentManager(), "");
            }
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }


    @OnClick(R.id.layout_driving_permit)
    void onClickDonrivingPermit() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
            // Same nationality check as the domicile tile, but this one shows the IDP message.
            if (userBO != null && userBO.userData != null && userBO.userData.nationality.id == 2) {
                Activities.showInfoDialog(context, context.getString(R.string.login_as_foreigner_idp), R.drawable.ic_info_primary);
            } else {
                // formType 1, like any nonzero value, sends openNewForm and openVerification to
                // the IDP screens.
                formType = 1;
                BottomSheetForForms bottomSheetFragment = new BottomSheetForForms();
                bottomSheetFragment.show(getFragmentManager(), "");
            }
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }

    }

    @OnClick(R.id.layout_court_cases)
    void onClickCourtCases() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            // Court cases need only a login; the court callbacks then set selectedTag to 1 or 2
            // themselves.
            formType = 2;
            BottomSheetForForms bottomSheetFragment = new BottomSheetForForms();
            bottomSheetFragment.show(getFragmentManager(), "");
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_e_challan)
    void onClickEChallan() {
        // Only shows a coming-soon dialog; no screen is started and no login is checked.
        Activities.showInfoDialog(context, context.getString(R.string.coming_soon), R.drawable.ic_hourglass);
    }


    @OnClick(R.id.layout_arm_license)
    void onClickLicense() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            // The gate here is the stored logged-in flag alone; unlike the fard tile, it does not
            // check whether the profile is updated.
            startActivity(new Intent(getActivity(), ArmLicenseVerificationActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }

    }

    @OnClick(R.id.layout_durust_daam)
    void onClickDurustDaam() {
        // Opens another app by its package name through openApp, which falls back to the store
        // page when the app cannot be launched.
        openApp("com.govpk.durustdaam");
    }

    @OnClick(R.id.layout_new_vehicle_reg)
    void onClickVehicleReg() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            startActivity(new Intent(getActivity(), VehicleRegistrationActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }

    }


    @OnClick(R.id.layout_vehicle_transfer)
    void onClickVehicleTransfer() {
        // Web-backed tiles pass url and title extras, both read from string resources, to the
        // shared WebviewActivity.
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.vehicle_transfer_url));
        intent.putExtra("title", context.getString(R.string.vehicle_transfer_title));
        startActivity(intent);
    }

    @OnClick(R.id.layout_token_tax)
    void onClickTokenTax() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            startActivity(new Intent(getActivity(), TokenTaxActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }

    }

    @OnClick(R.id.layout_traffic_updates)
    void onClickTrafficUpdate() {
        Activities.showInfoDialog(context, context.getString(R.string.coming_soon), R.drawable.ic_hourglass);
    }


    @OnClick(R.id.layout_vehicle_verify)
    void onClickVehicleVerify() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            startActivity(new Intent(getActivity(), ExciseTaxationVerificationActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }


    @OnClick(R.id.layout_department)
    void onclickDepartment() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            // The intent is built from the stored context instead of getActivity(); either one
            // supplies the package needed to resolve the activity class.
            startActivity(new Intent(context, AppointmentActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }

    }

    @OnClick(R.id.layout_emergency_no)
    void onclickEmergencyNo() {
        // The five city guide tiles open the same tab activity and differ only in selectedTag, 0
        // to 4; value 5 is not set here, and events use 6 with a different activity.
        selectedTag = 0;
        startActivity(new Intent(context, CityGuideTabActivity.class));
    }

    @OnClick(R.id.layout_metro)
    void onclickMetro() {
        selectedTag = 1;
        startActivity(new Intent(context, CityGuideTabActivity.class));
    }

    @OnClick(R.id.layout_hospital)
    void onclickHospital() {
        selectedTag = 2;
        startActivity(new Intent(context, CityGuideTabActivity.class));
    }

    @OnClick(R.id.layout_restaurants)
    void onclickRestaurant() {
        selectedTag = 3;
        startActivity(new Intent(context, CityGuideTabActivity.class));
    }

    @OnClick(R.id.layout_public_places)
    void onclickPublicPlaces() {
        selectedTag = 4;
        startActivity(new Intent(context, CityGuideTabActivity.class));
    }

    @OnClick(R.id.layout_events)
    void onclickEvents() {
        selectedTag = 6;
        startActivity(new Intent(context, EventActivity.class));
    }

    @OnClick(R.id.btnComplaint)
    void onclickComplaint() {
        // The complaint button and the PMDU tile open the same package.
        openApp("com.govpk.citizensportal");
    }

    @OnClick(R.id.layout_pmdu)
    void onClickPMDU() {
        openApp("com.govpk.citizensportal");
    }

    @OnClick(R.id.layout_baytee)
    void onclickBaytee() {
        openApp("com.govpk.bayteeapp");
    }


    @OnClick(R.id.layout_corona_virus)
    void onclickChorono() {
        // formType 4 marks the corona sheet, whose callbacks openCoronaChatBoard and
        // openCoronaComplaintForm do not read formType; no login is required.
        formType = 4;
        BottomSheetForForms bottomSheetFragment = new BottomSheetForForms();
        bottomSheetFragment.show(getFragmentManager(), "");
    }

    @OnClick(R.id.layout_birth_certificate)
    void onClickBirthCertificate() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            // Birth and death certificates share the same logged-in-flag gate and start their
            // screens without extras.
            startActivity(new Intent(context, BirthCertificateActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }


    @OnClick(R.id.layout_death_certificate)
    void onClickDeathCertificate() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            startActivity(new Intent(context, DeathCertificateActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_water_billing)
    void onClickWaterBilling() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.water_billing_url));
        intent.putExtra("title", context.getString(R.string.water_billing));
        startActivity(intent);
    }


    @OnClick(R.id.layout_property_bill)
    void onClickPropertyBill() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.property_billing_url));
        intent.putExtra("title", context.getString(R.string.property_billing));
        startActivity(intent);
    }

    @OnClick(R.id.layout_iesco)
    void onClickIESCO() {
        // The three bill tiles share formType 3 and pick the provider through selectedTag 0, 1 or
        // 2, which openWebview maps to a link.
        formType = 3;
        selectedTag = 0;
        BottomSheetForForms bottomSheetFragment = new BottomSheetForForms();
        bottomSheetFragment.show(getFragmentManager(), "");
    }

    @OnClick(R.id.layout_sngpl)
    void onClickSNGPL() {
        formType = 3;
        selectedTag = 1;
        BottomSheetForForms bottomSheetFragment = new BottomSheetForForms();
        bottomSheetFragment.show(getFragmentManager(), "");
    }


    @OnClick(R.id.layout_ptcl)
    void onClickPTCL() {
        formType = 3;
        selectedTag = 2;
        BottomSheetForForms bottomSheetFragment = new BottomSheetForForms();
        bottomSheetFragment.show(getFragmentManager(), "");
    }

    @OnClick(R.id.layout_smart_ticketing)
    void onClickSmartTicketing() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            startActivity(new Intent(getActivity(), TicketTabActivity.class));
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }


    @OnClick(R.id.layout_character_certificate)
    void onClickCharacterCertificate() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), EPoliceVerificationActivity.class);
            // The type extra comes from a string resource, so its value follows the app's current
            // language, while the report tiles below pass fixed English literals.
            intent.putExtra("type", getString(R.string.character_certificate));
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_police_verification)
    void onClickPoliceVerification() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), EPoliceVerificationActivity.class);
            intent.putExtra("type", getString(R.string.police_verification));
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_isl_driving_license)
    void onClickDrivingLicense() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), EPoliceVerificationActivity.class);
            intent.putExtra("type", getString(R.string.isl_driving_license));
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_report_incident)
    void onClickAllIncident() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ReportTabActivity.class);
            // ReportTabActivity receives the incident category as a literal string extra; each
            // report tile differs only in that value.
            intent.putExtra("type", "All Incident");
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_report_accident)
    void onClickReportAccident() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ReportTabActivity.class);
            intent.putExtra("type", "Accident");
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_kidnapping)
    void onClickReportKidnapping() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ReportTabActivity.class);
            intent.putExtra("type", "Kidnapping");
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_harassment)
    void onClickReportHarrassment() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ReportTabActivity.class);
            intent.putExtra("type", "Harassment");
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_maps)
    void onClickPoliceMaps() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.police_map_url));
        intent.putExtra("title", context.getString(R.string.police_map));
        startActivity(intent);
    }

    @OnClick(R.id.layout_missing)
    void onClickReportMissing() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ReportTabActivity.class);
            intent.putExtra("type", "Missing");
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_robbery)
    void onClickReportRobbery() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ReportTabActivity.class);
            intent.putExtra("type", "Robbery");
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_corruption)
    void onClickReportCorruption() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            Intent intent = new Intent(getActivity(), ReportTabActivity.class);
            intent.putExtra("type", "Corruption");
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }
    }

    @OnClick(R.id.layout_cnic)
    void onClickCNIC() {
        // The BottomSheetNadra tiles reuse formType, 0 for CNIC and 1 for passport, and openNICOP
        // reads it back; neither tile checks login.
        formType = 0;
        BottomSheetNadra bottomSheetFragment = new BottomSheetNadra();
        bottomSheetFragment.show(getFragmentManager(), "");
    }

    @OnClick(R.id.layout_passport)
    void onClickPassport() {
        formType = 1;
        BottomSheetNadra bottomSheetFragment = new BottomSheetNadra();
        bottomSheetFragment.show(getFragmentManager(), "");
    }

    @OnClick(R.id.layout_fard)
    void onClickFard() {
        if (UserSharedPreference.readIsUserLoggedIn()) {
            UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
            // Fard needs both a login and a stored profile with isUpdated set; without the profile
            // flag the update-profile dialog shows instead.
            if (userBO != null && userBO.userData != null && userBO.userData.isUpdated) {
                startActivity(new Intent(getActivity(), FardTabActivity.class));
            } else {
                Activities.showInfoDialog(context, context.getString(R.string.update_profile_first), R.drawable.ic_avatar);
            }
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.login_first), R.drawable.ic_login_frist);
        }

    }

    /**
     * Launches another installed app by package name, or else opens that package's store page. The
     * flag FLAG_ACTIVITY_NEW_TASK is added because the start goes through the stored context
     * rather than the fragment.
     */
    private void openApp(String packageName) {
        PackageManager manager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which selects the store branch below.
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(i);
            } catch (Exception e) {
                // If the launch intent exists but starting it throws, the https store page opens
                // in whatever handles web links.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The market URI opens the package page in a store app if one is installed; if none
            // handles it, startActivity throws and the catch opens the https page instead.
            intent.setData(Uri.parse("market://details" + "?id=" + packageName));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }

        }
    }

    @Override
    public void openNewForm() {
        // The forms sheet is shown only after the login checks in its tiles, so this adds the
        // profile check: isUpdated must be set before either new-form screen opens. formType 0
        // opens the domicile form and any other value opens the IDP form.
        UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        if (userBO != null && userBO.userData != null && userBO.userData.isUpdated) {
            if (formType == 0) {
                startActivity(new Intent(getActivity(), DomicileFormActivity.class));
            } else {
                startActivity(new Intent(getActivity(), IDPFormActivity.class));
            }
        } else {
            Activities.showInfoDialog(context, context.getString(R.string.update_profile_first), R.drawable.ic_avatar);
        }
    }

    @Override
    public void openStatus() {
        // The status screen is the same for every formType and needs no profile check.
        startActivity(new Intent(getActivity(), OnlineServiceStatusActivity.class));
    }

    @Override
    public void openVerification() {
        // formType 0 opens domicile verification; any other value, including 1, opens IDP
        // verification.
        if (formType == 0) {
            startActivity(new Intent(getActivity(), DomicileVerificationActivity.class));
        } else {
            startActivity(new Intent(getActivity(), IDPVerificationActivity.class));
        }
    }


    @Override
    public void openMagisterialCourt() {
        // The court tab screen is the same for both callbacks; selectedTag 1 for magisterial and 2
        // for revenue is the only difference.
        selectedTag = 1;
        startActivity(new Intent(getActivity(), CourtCasesTabActivity.class));
    }

    @Override
    public void openRevenueCourt() {
        selectedTag = 2;
        startActivity(new Intent(getActivity(), CourtCasesTabActivity.class));
    }

    @Override
    public void openCoronaChatBoard() {
        // The corona help page opens in the shared web view with a fixed url and title,
        // independent of formType.
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.chorono_help_url));
        intent.putExtra("title", context.getString(R.string.chorono_help));
        startActivity(intent);
    }

    @Override
    public void openCoronaComplaintForm() {
        startActivity(new Intent(getActivity(), CoronaComplaintActivity.class));
    }

    @Override
    public void openWebview() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        // Trace: the SNGPL tile set selectedTag 1, so the SNGPL link is used. Any value other than
        // 0 to 2 starts the web view without a url extra, and no branch sets a title extra.
        if (selectedTag == 0) {
            intent.putExtra("url", context.getString(R.string.link_iesco));
        } else if (selectedTag == 1) {
            intent.putExtra("url", context.getString(R.string.link_sngpl));
        } else if (selectedTag == 2) {
            intent.putExtra("url", context.getString(R.string.ptcl));
        }
        startActivity(intent);
    }

    @Override
    public void payBill() {
        // Bill payment from the sheet only shows the coming-soon dialog.
        Activities.showInfoDialog(context, context.getString(R.string.coming_soon), R.drawable.ic_hourglass);
    }

    @Override
    public void openNICOP() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        // formType 0, set by the CNIC tile, opens the NICOP page; any other value, such as 1 from
        // the passport tile, opens the passport page.
        if (formType == 0) {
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
        // The POC, FRC and cancellation certificate callbacks each open a fixed url and title in
        // the web view, whatever formType holds.
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.poc_url));
        intent.putExtra("title", context.getString(R.string.poc));
        startActivity(intent);
    }

    @Override
    public void openFRC() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.frc_url));
        intent.putExtra("title", context.getString(R.string.frc));
        startActivity(intent);
    }

    @Override
    public void openCancellationCertificate() {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.cancellation_certificate_url));
        intent.putExtra("title", context.getString(R.string.cancellation_certificate));
        startActivity(intent);
    }

    @OnClick(R.id.layout_report_accident)
    void onClickReportIncident() {
    }
}
