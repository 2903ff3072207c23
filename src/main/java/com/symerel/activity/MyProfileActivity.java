/*
 * Shows the signed-in user's profile as an editable form and a second change-password tab, and
 * keeps both in step with the server. The user record cached in shared preferences is drawn into
 * the form first, then refreshed from the profile endpoint on create and on swipe. Each successful
 * profile, update or picture response is saved back to the cache and repainted through
 * setUserInfo. Pick-list dialogs, date pickers and AddressActivity results fill activity fields
 * (ids, area key, picked addresses) that updateProfileServerCall reads when it builds the JSON
 * body. Every send waits for form validation and then a yes/no confirmation.
 */
package com.symerel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.AddressBO;
import com.symerel.items.CNICAreaBO;
import com.symerel.items.GenderBO;
import com.symerel.items.MaritalBO;
import com.symerel.items.NationalityBO;
import com.symerel.items.ResultBO;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.Constants;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.PermissionUtils;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class holds the logic to show My Profile Screen
 **/
public class MyProfileActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Its label is chosen in setUserInfo from the cached isUpdated flag: submit when the flag is
     * false or absent, update-profile when it is true.
     */
    @BindView(R.id.btnUpdateProfile)
    Button btnUpdateProfile;
    @BindView(R.id.input_first_name)
    AppCompatEditText inputFirstName;
    @BindView(R.id.input_last_name)
    AppCompatEditText inputLastName;
    /**
     * The CNIC number field; it is filled and sent only on the Pakistani path (nationality id 1),
     * otherwise the passport field is used.
     */
    @BindView(R.id.tilCNIC)
    AppCompatEditText tilCNIC;
    @BindView(R.id.viewCNIC)
    TextInputLayout viewCNIC;
    @BindView(R.id.tilPassportNo)
    AppCompatEditText tilPassportNo;
    @BindView(R.id.viewPassportNo)
    TextInputLayout viewPassportNo;
    @BindView(R.id.tilContact)
    AppCompatEditText tilContact;
    @BindView(R.id.viewContact)
    TextInputLayout viewContact;
    @BindView(R.id.tilEmail)
    AppCompatEditText tilEmail;
    @BindView(R.id.viewEmail)
    TextInputLayout viewEmail;
    /**
     * Shows the title looked up in nationalityBOS by the cached nationality id; nationalityId
     * holds the id itself.
     */
    @BindView(R.id.tilNationality)
    AppCompatEditText tilNationality;
    @BindView(R.id.viewNationality)
    TextInputLayout viewNationality;
    @BindView(R.id.tilMarital)
    AppCompatEditText tilMarital;
    @BindView(R.id.viewMarital)
    TextInputLayout viewMarital;
    @BindView(R.id.tilGender)
    AppCompatEditText tilGender;
    @BindView(R.id.viewGender)
    TextInputLayout viewGender;
    @BindView(R.id.input_occ)
    AppCompatEditText inputOcc;
    @BindView(R.id.input_layout_occ)
    TextInputLayout inputLayoutOcc;
    @BindView(R.id.input_dob)
    AppCompatEditText inputDob;
    @BindView(R.id.input_layout_dob)
    TextInputLayout inputLayoutDob;
    @BindView(R.id.tilCNICDate)
    AppCompatEditText tilCNICDate;
    @BindView(R.id.viewCNICDate)
    TextInputLayout viewCNICDate;
    /**
     * Together with tvChangePass this forms a two-tab switch; changeView recolours both and shows
     * either profileLayout or passwordLayout.
     */
    @BindView(R.id.tvProfileInfo)
    TextView tvProfileInfo;
    @BindView(R.id.tvChangePass)
    TextView tvChangePass;
    @BindView(R.id.layout_profile)
    LinearLayout profileLayout;
    @BindView(R.id.layout_pass)
    RelativeLayout passwordLayout;

    @BindView(R.id.input_layout_fname)
    TextInputLayout inputLayoutFName;
    @BindView(R.id.input_layout_lname)
    TextInputLayout inputLayoutLName;
    @BindView(R.id.input_cur_pass)
    AppCompatEditText inputCurPass;
    @BindView(R.id.input_layout_cur)
    TextInputLayout inputLayoutCur;
    @BindView(R.id.input_new_pass)
    AppCompatEditText inputNewPass;
    @BindView(R.id.input_layout_new)
    TextInputLayout inputLayoutNew;
    @BindView(R.id.input_confirm_password)
    AppCompatEditText inputConfirmPassword;
    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout inputLayoutConfirmPassword;
    /**
     * Holds the CNIC fields; setUserInfo makes it visible only for nationality id 1 and hides the
     * passport views in that case.
     */
    @BindView(R.id.layoutPakistani)
    LinearLayout layoutPakistani;
    /**
     * Holds the CNIC area key sent as cnic_area, while tilArea shows the matching human-readable
     * value; set from the cache or from the area dialog.
     */
    String cnicArea;
    @BindView(R.id.tilArea)
    AppCompatEditText tilArea;
    @BindView(R.id.viewArea)
    TextInputLayout viewArea;
    @BindView(R.id.img_temp)
    ImageView imgTemp;
    @BindView(R.id.temp_address)
    TextView tempAddress;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.layout_temp_add)
    LinearLayout layoutTempAdd;
    @BindView(R.id.no_temp_address)
    TextView noTempAddress;
    @BindView(R.id.img_perm)
    ImageView imgPerm;
    @BindView(R.id.perm_address)
    TextView permAddress;
    @BindView(R.id.city1)
    TextView city1;
    @BindView(R.id.country1)
    TextView country1;
    @BindView(R.id.province1)
    TextView province1;
    @BindView(R.id.layout_perm_add)
    LinearLayout layoutPermAdd;
    @BindView(R.id.no_perm_address)
    TextView noPermAddress;
    /**
     * Header line built from first and last name; email below it is hidden when the cached email
     * is null.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    /**
     * The typed address line; it is sent on its own only when no address was picked through
     * AddressActivity, and validation requires it to be non-empty either way.
     */
    @BindView(R.id.etTempAddress)
    AppCompatEditText etTempAddress;
    @BindView(R.id.etPermAddress)
    AppCompatEditText etPermAddress;
    @BindView(R.id.tilTempAddress)
    TextInputLayout tilTempAddress;
    @BindView(R.id.tilPermAddress)
    TextInputLayout tilPermAddress;
    /**
     * Loading indicator toggled by Activities.hideAvi around every network call in this screen.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.txtPassport)
    TextView txtPassport;
    @BindView(R.id.postal)
    TextView postal;
    @BindView(R.id.postal1)
    TextView postal1;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;

    /**
     * Set to this activity in initVariables; most helpers, dialogs and adapters below read this
     * field, so initVariables must run before them.
     */
    Context context;
    private Activity activity;
    /**
     * Starts as DateTimeOp.getDate() and is overwritten with the yyyy-MM-dd string built in
     * onDateSet.
     */
    private String strDate;

    /**
     * Rebuilt each time the gender dialog opens, so a new dialog always starts unfiltered; the
     * search watcher filters through whichever adapter this field holds.
     */
    private DataAdapterGender genderAdapter;
    /**
     * The most recently opened pick-list dialog; adapter row clicks dismiss whatever this field
     * references.
     */
    private Dialog dialog;
    private ListView listView;

    // Drop down option holders
    public ArrayList<GenderBO> genderBOS = new ArrayList<>();
    public ArrayList<NationalityBO> nationalityBOS = new ArrayList<>();
    /**
     * Replaced wholesale in loadInitialData with the list from Constants.getAreas, so this initial
     * empty list is only a placeholder until then.
     */
    public ArrayList<CNICAreaBO> CNICAreaBOS = new ArrayList<>();
    public ArrayList<MaritalBO> maritalBOS = new ArrayList<>();

    // Request params holders
    int genderId, maritalId, nationalityId;
    private DataAdapterNationality nationalityAdapter;
    private DataAdapterMaritalStatus maritalStatusAdapter;

    /**
     * Tells onDateSet which field the picked date belongs to: 0 for date of birth, 1 for CNIC
     * issue date.
     */
    int dateType = 0;
    /**
     * Last date picked for the date of birth, passed back into the picker so it reopens there;
     * calMonth is zero-based as the picker gives it.
     */
    int calYear = 0, calMonth, calDay;
    /**
     * Same as the fields above, but for the CNIC issue date picker.
     */
    int calYear1 = 0, calMonth1, calDay1;

    private DataAdapterArea areaAdapter;

    // Image Upload
    private File mFile;
    private Bitmap mBitmap;
    /**
     * Null until AddressActivity returns a temporary address; while null, addressMap sends only
     * the typed line from etTempAddress.
     */
    private AddressBO tempAddressBO;
    private AddressBO permAddressBO;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    /**
     * Order matters: views must be bound before initVariables and the watchers touch them, and
     * loadInitialData must fill the option lists before setUserInfo indexes into them. The cached
     * profile is drawn first so the form is filled at once, then getProfileCall replaces it with
     * server data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        initVariables();
        textWatcher();
        initSwipeRefresh();
        loadInitialData();
        setUserInfo();
        getProfileCall();
    }

    /**
     * Stores this activity as both context and activity for later callbacks and helpers; a tap on
     * ivEmergency hands the view, context and activity to RevealAnimation.startRevealActivity.
     */
    private void initVariables() {
        context = this;
        strDate = DateTimeOp.getDate();
        activity = this;
        ivEmergency.setOnClickListener(v -> RevealAnimation.startRevealActivity(v, context, activity));
    }

    /**
     * Initialize swipe to refresh attributes.
     */
    private void initSwipeRefresh() {
        // The pull spinner is turned off right after refreshData enqueues the request, so progress
        // is shown by the avi indicator instead of the swipe layout.
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    /**
     * on refresh calls other services to load latest data into screen
     */
    private void refreshData() {
        // Only the profile is reloaded on swipe; the option lists are local and never refetched.
        getProfileCall();
    }

    /**
     * Get Profile info of user
     */
    private void getProfileCall() {
        // The keyboard is hidden and hideAvi(avi, false) is paired with hideAvi(avi, true) in both
        // callbacks so the indicator state brackets the request.
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).GetProfile("profile");
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                // On 200 the body replaces the cached user and the form is repainted from the
                // cache; 401 goes to NetworkOP.unAuthenticatedUser; any other status only toggles
                // the indicator, leaving the cached data on screen.
                if (response.code() == 200) {
                    UserBO userBO = response.body();
                    ObjectSharedPreference.saveObject(userBO, KeysSharedPrefs.USER_INFO_KEY);
                    setUserInfo();
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                // Transport failures (no network, timeouts, parse errors) arrive here and are
                // shown through NetworkOP.showAlert; the form keeps its current contents.
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Api Call to Change Password
     *
     * @param password         String
     * @param confirm_password String
     * @param current_password String
     */
    private void changePasswordCall(String password, String confirm_password, String current_password) {
        // Arguments come from showConfirmationDialog in the order new, confirmation, current, and
        // map to the server keys password, password_confirmation and current_password.
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        RequestBody _password = RequestBody.create(MediaType.parse("multipart/form-data"), password);
        RequestBody _confirm_password = RequestBody.create(MediaType.parse("multipart/form-data"), confirm_password);
        RequestBody _current_password = RequestBody.create(MediaType.parse("multipart/form-data"), current_password);

        // The three values are sent as a JSON object built from this map; the multipart bodies
        // above are not part of the request passed to ChangePassword.
        Map<String, Object> map = new ArrayMap<>();
        map.put("password", password);
        map.put("password_confirmation", confirm_password);
        map.put("current_password", current_password);

        JSONObject jsonObject = new JSONObject(map);
        String jsonString = jsonObject.toString();

        // The JSON string is wrapped with an application/json content type before being handed to
        // the authorized API.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        Call<ResultBO> call = RetrofitManager.AuthorizedApis(context).ChangePassword(requestBody);
        call.enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi, true);
                // Retrofit leaves body() null for non-2xx responses, which is why resultBO is only
                // read inside the 200 branch.
                ResultBO resultBO = response.body();
                if (response.code() == 200) {
                    Activities.showInfoDialog(context, resultBO.message, R.drawable.ic_tick);
                    clearFields();
                } else if (response.code() == 422) {
                    // Validation failures (HTTP 422) are handed with the raw error body to
                    // NetworkOP.show422Error for display.
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401)
                    NetworkOP.unAuthenticatedUser(context, activity);
            }

            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Clear input fields of change password
     */
    private void clearFields() {
        // Each setText also fires that field's watcher, which clears any error shown on its
        // layout; focus is moved to the current-password field so the next attempt starts there.
        inputNewPass.setText("");
        inputCurPass.requestFocus();
        inputCurPass.setText("");
        inputConfirmPassword.setText("");
    }

    /**
     * Api Call to update user profile
     */
    private void updateProfileServerCall() {
        // Builds the whole profile body from current field text plus the ids kept in genderId,
        // maritalId and nationalityId, so those ids must match the titles shown in the form.
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        // Each address becomes either the picked AddressBO's five values or just the typed line,
        // depending on whether AddressActivity returned one.
        Map<String, Object> mapTempAdd = addressMap(tempAddressBO, etTempAddress);
        Map<String, Object> mapPermAdd = addressMap(permAddressBO, etPermAddress);


        // user profile params.
        Map<String, Object> map = new HashMap<>();
        // Field text is sent as typed; validation in onClickUpdateProfile has already checked the
        // required ones before this runs.
        map.put("first_name", inputFirstName.getText().toString());
        map.put("last_name", inputLastName.getText().toString());
        map.put("contact", tilContact.getText().toString());
        map.put("email", tilEmail.getText().toString());
        map.put("date_of_birth", inputDob.getText().toString());
        // These ids are written together with the shown titles by setUserInfo and the dialog row
        // clicks; an id never set stays 0.
        map.put("gender_id", genderId);
        map.put("marital_status_id", maritalId);

        // Id 1 is the first nationality entry in loadInitialData; only then are CNIC number, area
        // key and issue date sent, otherwise only the passport number goes out.
        if (nationalityId == 1) {
            map.put("cnic", tilCNIC.getText().toString());
            map.put("cnic_area", cnicArea);
            map.put("cnic_issue_date", tilCNICDate.getText().toString());
        } else {
            map.put("passport", tilPassportNo.getText().toString());
        }

        map.put("nationality_id", nationalityId);
        map.put("occupation", inputOcc.getText().toString());
        // Each address goes as a nested object: the picked address, else the typed line alone.
        map.put("permanentAddress", mapPermAdd);
        map.put("temporaryAddress", mapTempAdd);

        // request body generation
        JSONObject jsonObject = new JSONObject(map);
        // The JSONObject(Map) constructor turns the nested address maps into nested JSON objects,
        // so the server receives permanentAddress and temporaryAddress as objects rather than
        // strings.
        String jsonString = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);

        // Api Call
        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).UpdateProfile(requestBody);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                // A 200 marks the profile as updated in preferences, replaces the cached user,
                // confirms to the user and repaints; tempAddressBO and permAddressBO are left as
                // they are for later sends.
                if (response.code() == 200) {
                    UserBO userBO = response.body();
                    // Stored through UserSharedPreference as a separate flag from the cached
                    // user's own isUpdated value.
                    UserSharedPreference.saveIsProfileUpdated(true);
                    ObjectSharedPreference.saveObject(userBO, KeysSharedPrefs.USER_INFO_KEY);
                    Activities.showInfoDialog(context, context.getString(R.string.profile_updated), R.drawable.ic_tick);
                    setUserInfo();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401)
                    NetworkOP.unAuthenticatedUser(context, activity);
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * The address picked in AddressActivity (line, postcode and ids), or the typed line when none
     * was picked.
     */
    private Map<String, Object> addressMap(AddressBO picked, AppCompatEditText typed) {
        // ArrayMap keeps the address keys small; with picked null the map has only the address
        // key, with picked set it has five keys and the typed text is ignored.
        Map<String, Object> map = new ArrayMap<>();
        if (picked == null) {
            map.put("address", typed.getText().toString());
            return map;
        }
        map.put("address", picked.address);
        map.put("postcode", picked.postcode);
        map.put("city_id", picked.cityId);
        map.put("state_id", picked.stateId);
        map.put("country_id", picked.countryId);
        return map;
    }

    /**
     * Load initial data, Hard coded strings of drop downs fields
     */
    private void loadInitialData() {
        // Manual Data Entry
        genderBOS.add(new GenderBO(1, "Male"));
        genderBOS.add(new GenderBO(2, "Female"));

        // Ids here are 1-based and equal to list position plus one, which setUserInfo relies on
        // when it reads nationalityBOS.get(id - 1); id 1 selects the CNIC path everywhere in this
        // screen.
        nationalityBOS.add(new NationalityBO(1, "Pakistani"));
        nationalityBOS.add(new NationalityBO(2, "Foreigner"));

        // Same 1-based id to position rule as the other lists: id 3 is read back as
        // maritalBOS.get(2), the divorced entry.
        maritalBOS.add(new MaritalBO(1, "Single"));
        maritalBOS.add(new MaritalBO(2, "Married"));
        maritalBOS.add(new MaritalBO(3, "Divorced"));
        maritalBOS.add(new MaritalBO(4, "Widowed"));

        // Area entries carry a key sent to the server and a value shown to the user; the list is
        // built from the context's resources by Constants.getAreas.
        CNICAreaBOS = Constants.getAreas(context);
    }

    /**
     * Set user info to fields
     */
    private void setUserInfo() {
        // Reads the cached user saved by the last successful response; this runs on create before
        // any network result, and again after each profile, update or picture success.
        UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        // Both names are joined with a single space, so a null part appears as the text null in
        // the header.
        name.setText(userBO.userData.firstName + " " + userBO.userData.lastName);
        if (userBO.userData.email != null) {
            tilEmail.setText(String.valueOf(userBO.userData.email));
            email.setText(String.valueOf(userBO.userData.email));
            email.setVisibility(View.VISIBLE);
        } else
            email.setVisibility(View.GONE);

        // Glide loads the image path into the circular view with center crop and the user drawable
        // as placeholder; using the application context ties the load to the app's lifecycle
        // rather than this activity's.
        if (userBO.userData.profileImage != null) {
            Glide.with(getApplicationContext()).load(userBO.userData.profileImage.path)
                    .centerCrop()
                    .placeholder(R.drawable.user)
                    .into(ivProfile);
        }

        inputFirstName.setText(userBO.userData.firstName);
        inputLastName.setText(userBO.userData.lastName);
        // The CNIC branch needs both a non-null nationality and id 1; a null nationality falls to
        // the passport branch.
        if (userBO.userData.nationality != null && userBO.userData.nationality.id == 1) {
            layoutPakistani.setVisibility(View.VISIBLE);
            viewPassportNo.setVisibility(View.GONE);
            txtPassport.setVisibility(View.GONE);
            tilCNIC.setText(userBO.userData.cnic);

            if (userBO.userData.cnicIssueDate != null)
                tilCNICDate.setText(userBO.userData.cnicIssueDate);
            // String.matches treats the stored area as a regular expression over the whole key, so
            // for plain keys it acts like equals; the loop does not stop, so the last matching
            // entry's value is shown.
            if (userBO.userData.cnicArea != null) {
                for (CNICAreaBO bo : CNICAreaBOS) {
                    if (bo.key.matches(userBO.userData.cnicArea))
                        tilArea.setText(bo.value);
                }

                // The key is kept as-is so an unchanged area is resent in the update even if no
                // entry matched for display.
                cnicArea = userBO.userData.cnicArea;
            }
        } else {
            // Foreign or unknown nationality shows the passport field and its label and hides the
            // CNIC block.
            layoutPakistani.setVisibility(View.GONE);
            viewPassportNo.setVisibility(View.VISIBLE);
            txtPassport.setVisibility(View.VISIBLE);
            tilPassportNo.setText(userBO.userData.passport);
        }

        tilContact.setText(userBO.userData.contact);

        if (userBO.userData.gender != null) {
            // Title lookup uses id minus one as the list index, so gender id 2 reads
            // genderBOS.get(1), the female entry; ids outside the list would throw
            // IndexOutOfBoundsException here.
            tilGender.setText(genderBOS.get(userBO.userData.gender.id - 1).genderTitle);
            genderId = userBO.userData.gender.id;
        }
        if (userBO.userData.dateOfBirth != null)
            inputDob.setText(userBO.userData.dateOfBirth);
        if (userBO.userData.maritalStatus != null) {
            tilMarital.setText(maritalBOS.get(userBO.userData.maritalStatus.id - 1).maritalTitle);
            maritalId = userBO.userData.maritalStatus.id;
        }
        if (userBO.userData.occupation != null)
            inputOcc.setText(userBO.userData.occupation);

        if (userBO.userData.nationality != null) {
            // Same id to index rule as gender: nationality id 2 reads nationalityBOS.get(1);
            // nationalityId then drives both validation and the update body.
            tilNationality.setText(nationalityBOS.get(userBO.userData.nationality.id - 1).nationalityTitle);
            nationalityId = userBO.userData.nationality.id;
        }

        // Only the typed address line is refilled from the cache; the picked-address summary views
        // are filled solely by setTempAddress and setPermAddress.
        if (userBO.userData.temporaryAddress != null) {
            etTempAddress.setText(userBO.userData.temporaryAddress.address);
        }
        if (userBO.userData.permanentAddress != null) {
            etPermAddress.setText(userBO.userData.permanentAddress.address);
        }
        // A missing flag is treated like false, so the button reads submit until the server
        // reports the profile as updated.
        if (userBO.userData.isUpdated != null) {
            if (!userBO.userData.isUpdated)
                btnUpdateProfile.setText(context.getString(R.string.btn_submit));
            else
                btnUpdateProfile.setText(context.getString(R.string.update_profile));
        } else {
            btnUpdateProfile.setText(context.getString(R.string.btn_submit));
        }
    }

    /**
     * Each watcher clears the error that validation set on the matching layout as soon as that
     * field's text changes, including changes made by setText from dialogs and the date picker.
     */
    private void textWatcher() {
        inputFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutFName.setError("");
                inputLayoutFName.setErrorEnabled(false);
            }
        });

        inputLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutLName.setError("");
                inputLayoutLName.setErrorEnabled(false);
            }
        });

        inputLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutLName.setError("");
                inputLayoutLName.setErrorEnabled(false);
            }
        });

        // The gender field is filled by the dialog rather than typed, so this watcher fires when a
        // row is picked and removes a missing-field error then.
        tilGender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewGender.setError("");
                viewGender.setErrorEnabled(false);
            }
        });

        inputDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutDob.setError("");
                inputLayoutDob.setErrorEnabled(false);
            }
        });

        tilMarital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewMarital.setError("");
                viewMarital.setErrorEnabled(false);
            }
        });

        inputOcc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutOcc.setError("");
                inputLayoutOcc.setErrorEnabled(false);
            }
        });

        tilCNICDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewCNICDate.setError("");
                viewCNICDate.setErrorEnabled(false);
            }
        });

        tilArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewArea.setError("");
                viewArea.setErrorEnabled(false);
            }
        });

        tilNationality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewNationality.setError("");
                viewNationality.setErrorEnabled(false);
            }
        });

        // The three password watchers clear errors set by onClickSavePassword; clearFields also
        // triggers them when it empties the fields.
        inputCurPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutCur.setError("");
                inputLayoutCur.setErrorEnabled(false);
            }
        });
        inputNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutNew.setError("");
                inputLayoutNew.setErrorEnabled(false);
            }
        });
        inputConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayoutConfirmPassword.setError("");
                inputLayoutConfirmPassword.setErrorEnabled(false);
            }
        });

        tilEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewEmail.setError("");
                viewEmail.setErrorEnabled(false);
            }
        });

        tilContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewContact.setError("");
                viewContact.setErrorEnabled(false);
            }
        });

        // Address errors from validation are cleared when the typed line changes; picking an
        // address in AddressActivity does not change this field.
        etTempAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilTempAddress.setError("");
                tilTempAddress.setErrorEnabled(false);
            }
        });

        etPermAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilPermAddress.setError("");
                tilPermAddress.setErrorEnabled(false);
            }
        });
    }

    /**
     * Called with the camera thumbnail bitmap; it writes the bitmap to a new JPEG file, registers
     * it with the media scanner and then uploads it through submitProfilePic.
     */
    public void saveImage(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG at quality 90 into memory first, so the file is written in one call below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // Files go under Pictures/ICT on external storage; mkdirs creates any missing parent
        // folders.
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/Pictures/ICT");
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {
            // The name is the current time in milliseconds, so each capture gets a new file rather
            // than overwriting the last.
            mFile = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            mFile.createNewFile(); // create a file
            FileOutputStream fo = new FileOutputStream(mFile);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
            // Scanning makes the new JPEG visible to gallery apps; the null callback means nothing
            // waits for it before the upload starts.
            MediaScannerConnection.scanFile(context, new String[]{mFile.getPath()}, new String[]{"image/jpeg"}, null);
            mBitmap = bitmap;
            submitProfilePic();

        } catch (IOException e) {
            // Any IOException from file creation or writing stops before the upload and shows its
            // message in an info dialog.
            e.printStackTrace();
            Activities.showInfoDialog(context, String.valueOf(e.getMessage()), R.drawable.ic_info_primary);
        }
    }

    /**
     * Gallery path: the file already exists at filePath, so it is uploaded directly without being
     * rewritten.
     */
    public void setImage(Bitmap bitmap, String filePath) {
        mBitmap = bitmap;
        mFile = new File(filePath);
        submitProfilePic();
    }


    /**
     * Needs mFile set by saveImage or setImage; the file is streamed as one multipart part.
     */
    private void submitProfilePic() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        MultipartBody.Part body = MultipartBody.Part.createFormData("image", mFile.getName(), RequestBody.create(MediaType.parse("image/*"), mFile));
        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).SubmitProfilePic(body);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    UserBO userBO = response.body();
                    ObjectSharedPreference.saveObject(userBO, KeysSharedPrefs.USER_INFO_KEY);
                    // mFile is cleared only on success, so after a failure it still points at the
                    // last chosen file.
                    mFile = null;
                    setUserInfo();

                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401)
                    NetworkOP.unAuthenticatedUser(context, activity);
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * From Android M on, the picker opens only when PermissionUtils reports the permission is
     * already granted; when it is not, this call opens nothing. Older versions open the picker
     * directly.
     */
    @OnClick(R.id.ivProfile)
    void onClickProfileImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (new PermissionUtils().checkIfAlreadyHavePermission(context,
                    activity)) {
                Activities.selectImage(context,
                        activity);
            }
        } else {
            Activities.selectImage(context,
                    activity);
        }
    }

    /**
     * Profile tab: false makes changeView show the profile form.
     */
    @OnClick(R.id.tvProfileInfo)
    void onClickProfileInfo() {
        changeView(false);
    }

    /**
     * Password tab: true makes changeView show the change-password form.
     */
    @OnClick(R.id.tvChangePass)
    void onClickChangePassword() {
        changeView(true);
    }


    /**
     * Type codes for displayDialog: 1 gender, 2 nationality, 3 marital status, 4 CNIC area.
     */
    @OnClick(R.id.tilGender)
    void onClickGender() {
        displayDialog(1);
    }

    @OnClick(R.id.tilMarital)
    void onClickMaritalStatus() {
        displayDialog(3);
    }

    @OnClick(R.id.tilArea)
    void onClickArea() {
        displayDialog(4);
    }

    /**
     * Sets dateType before opening so onDateSet writes the result to the date of birth field; the
     * picker starts from the last date picked for it.
     */
    @OnClick(R.id.input_dob)
    void onClickDOB() {
        dateType = 0;
        Activities.showDatePicker(this, getSupportFragmentManager(), context, calYear, calMonth, calDay);
    }

    /**
     * dateType 1 routes the picked date to the CNIC issue date field and its own remembered date.
     */
    @OnClick(R.id.tilCNICDate)
    void onClickCNICDate() {
        dateType = 1;
        Activities.showDatePicker(this, getSupportFragmentManager(), context, calYear1, calMonth1, calDay1);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, marking only that field; the
     * Pakistani path adds CNIC issue date and area before the shared email, gender, birth date,
     * marital, occupation and address checks.
     */
    @OnClick(R.id.btnUpdateProfile)
    void onClickUpdateProfile() {
        Helper helper = new Helper();

        if (helper.isEmpty(inputFirstName.getText().toString())) {
            inputLayoutFName.setErrorEnabled(true);
            inputLayoutFName.setError(context.getString(R.string.error_field_missing));
        } else if (helper.isEmpty(inputLastName.getText().toString())) {
            inputLayoutLName.setErrorEnabled(true);
            inputLayoutLName.setError(context.getString(R.string.error_field_missing));
        } else if (nationalityId == 1) {
            if (helper.isEmpty(tilCNICDate.getText().toString())) {
                viewCNICDate.setErrorEnabled(true);
                viewCNICDate.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(tilArea.getText().toString())) {
                viewArea.setErrorEnabled(true);
                viewArea.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(tilEmail.getText().toString())) {
                viewEmail.setErrorEnabled(true);
                viewEmail.setError(context.getString(R.string.error_field_missing));
            } else if (!helper.isValidEmail(tilEmail.getText().toString())) {
                viewEmail.setErrorEnabled(true);
                viewEmail.setError(context.getString(R.string.invalid_field));
            } else if (helper.isEmpty(tilGender.getText().toString())) {
                viewGender.setErrorEnabled(true);
                viewGender.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(inputDob.getText().toString())) {
                inputLayoutDob.setErrorEnabled(true);
                inputLayoutDob.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(tilMarital.getText().toString())) {
                viewMarital.setErrorEnabled(true);
                viewMarital.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(inputOcc.getText().toString())) {
                inputLayoutOcc.setErrorEnabled(true);
                inputLayoutOcc.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(etTempAddress.getText().toString())) {
                tilTempAddress.setErrorEnabled(true);
                tilTempAddress.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(etPermAddress.getText().toString())) {
                tilPermAddress.setErrorEnabled(true);
                tilPermAddress.setError(context.getString(R.string.error_field_missing));
            } else {
                showConfirmationDialog(false);
            }
        } else {
            // Non-Pakistani path: same order as above without the CNIC checks.
            if (helper.isEmpty(tilEmail.getText().toString())) {
                viewEmail.setErrorEnabled(true);
                viewEmail.setError(context.getString(R.string.error_field_missing));
            } else if (!helper.isValidEmail(tilEmail.getText().toString())) {
                viewEmail.setErrorEnabled(true);
                viewEmail.setError(context.getString(R.string.invalid_field));
            } else if (helper.isEmpty(tilGender.getText().toString())) {
                viewGender.setErrorEnabled(true);
                viewGender.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(inputDob.getText().toString())) {
                inputLayoutDob.setErrorEnabled(true);
                inputLayoutDob.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(tilMarital.getText().toString())) {
                viewMarital.setErrorEnabled(true);
                viewMarital.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(inputOcc.getText().toString())) {
                inputLayoutOcc.setErrorEnabled(true);
                inputLayoutOcc.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(etTempAddress.getText().toString())) {
                tilTempAddress.setErrorEnabled(true);
                tilTempAddress.setError(context.getString(R.string.error_field_missing));
            } else if (helper.isEmpty(etPermAddress.getText().toString())) {
                tilPermAddress.setErrorEnabled(true);
                tilPermAddress.setError(context.getString(R.string.error_field_missing));
            } else {
                showConfirmationDialog(false);
            }
        }
    }

    /**
     * Checks stop at the first failure; the confirmation field is only compared with the new
     * password, not checked for length on its own.
     */
    @OnClick(R.id.btnSavePassword)
    void onClickSavePassword() {
        Helper helper = new Helper();

        if (helper.isEmpty(inputCurPass.getText().toString())) {
            inputLayoutCur.setErrorEnabled(true);
            inputLayoutCur.setError(context.getString(R.string.enter_current_pwd));
        } else if (inputCurPass.getText().toString().length() < 6) {
            inputLayoutCur.setErrorEnabled(true);
            inputLayoutCur.setError(context.getString(R.string.pwd_characters));
        } else if (helper.isEmpty(inputNewPass.getText().toString())) {
            inputLayoutNew.setErrorEnabled(true);
            inputLayoutNew.setError(context.getString(R.string.enter_new_pwd));
        } else if (inputNewPass.getText().toString().length() < 6) {
            inputLayoutNew.setErrorEnabled(true);
            inputLayoutNew.setError(context.getString(R.string.pwd_characters));
        } else if (!inputNewPass.getText().toString().equals(inputConfirmPassword.getText().toString())) {
            inputLayoutConfirmPassword.setErrorEnabled(true);
            inputLayoutConfirmPassword.setError(context.getString(R.string.pwd_not_matched));
        } else
            showConfirmationDialog(true);
    }

    /**
     * The cached temporary address is passed so AddressActivity can start from it; its result
     * returns through onActivityResult with REQUEST_TEMP_ADDRESS.
     */
    @OnClick(R.id.layout_temp_add)
    void onClickTempAddress() {
        UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        Intent intent = new Intent(activity, AddressActivity.class);

        if (userBO.userData.temporaryAddress != null)
            intent.putExtra("tempAddress", userBO.userData.temporaryAddress);
        activity.startActivityForResult(intent, Constants.REQUEST_TEMP_ADDRESS);
    }

    /**
     * Same as the temporary address, with the permanent address extra and REQUEST_PERM_ADDRESS.
     */
    @OnClick(R.id.layout_perm_add)
    void onClickPermAddress() {
        UserBO userBO = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
        Intent intent = new Intent(activity, AddressActivity.class);

        if (userBO.userData.permanentAddress != null)
            intent.putExtra("permAddress", userBO.userData.permanentAddress);
        activity.startActivityForResult(intent, Constants.REQUEST_PERM_ADDRESS);
    }

    /**
     * Both sends go through this yes/no dialog; no leaves the form untouched.
     */
    private void showConfirmationDialog(boolean isPasswordChange) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, R.style.AlertDialogTheme);

        if (isPasswordChange) {
            builder.setMessage(context.getString(R.string.do_you_want_to_change_password));
            builder.setPositiveButton(context.getString(R.string.yes),
                    (dialogInterface, i) -> {
                        // Field text is read when yes is tapped, so edits made while the dialog is
                        // open are what get sent.
                        changePasswordCall(inputNewPass.getText().toString(),
                                inputConfirmPassword.getText().toString(), inputCurPass.getText().toString());
                        dialogInterface.dismiss();
                    });
        } else {
            builder.setMessage(context.getString(R.string.do_you_want_to_update_profile));
            builder.setPositiveButton(context.getString(R.string.yes),
                    (dialogInterface, i) -> {
                        updateProfileServerCall();
                        dialogInterface.dismiss();
                    });
        }
        builder.setNegativeButton(context.getString(R.string.no),
                (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Swaps the highlight between the two tab labels and shows exactly one of the two layouts.
     */
    private void changeView(boolean isPass) {
        if (isPass) {
            tvChangePass.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            tvChangePass.setTextColor(context.getResources().getColor(R.color.white));
            tvProfileInfo.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvProfileInfo.setTextColor(context.getResources().getColor(R.color.app_text));

            profileLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
        } else {
            tvChangePass.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvChangePass.setTextColor(context.getResources().getColor(R.color.app_text));
            tvProfileInfo.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            tvProfileInfo.setTextColor(context.getResources().getColor(R.color.white));

            profileLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Date Picker Interface Implemented
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so one is added for display while the raw value is kept for
        // reopening the picker.
        String day = String.valueOf(dayOfMonth);
        String month = String.valueOf(monthOfYear + 1);
        if (dateType == 0) {
            calYear = year;
            calMonth = monthOfYear;
            calDay = dayOfMonth;
        } else {
            calYear1 = year;
            calMonth1 = monthOfYear;
            calDay1 = dayOfMonth;
        }

        // Day and month are zero-padded to two digits: monthOfYear 2 and dayOfMonth 5 become 03
        // and 05, so the string ends -03-05.
        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;
        if (monthOfYear + 1 < 10)
            month = "0" + (monthOfYear + 1);


        // The yyyy-MM-dd string goes through DateTimeOp.changeDateFormat with the same pattern on
        // both sides, then into whichever field dateType selects.
        String formattedDate = year + "-" + month + "-" + day;
        strDate = formattedDate;
        if (dateType == 0)
            inputDob.setText(DateTimeOp.changeDateFormat(formattedDate, "yyyy-MM-dd", "yyyy-MM-dd"));
        else
            tilCNICDate.setText(DateTimeOp.changeDateFormat(formattedDate, "yyyy-MM-dd", "yyyy-MM-dd"));
    }

    /**
     * Common Dialog : Display a searchable list of options in a dialog
     */
    private void displayDialog(int type) {
        // Builds a fresh dialog for each open and stores it in the dialog field, which the
        // adapters' row clicks dismiss; listView also points at the new dialog's list.
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        final View view = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(view);
        TextView tvHeading = dialog.findViewById(R.id.tv_heading);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        listView = dialog.findViewById(R.id.listview);
        final EditText etSearch = dialog.findViewById(R.id.et_search);

        // Enable Text Filtering
        listView.setTextFilterEnabled(true);

        btnCancel.setOnClickListener(view1 -> {
            // The keyboard opened by the search box is hidden before dismissing.
            KeyboardOp.hide(context, etSearch);
            dialog.dismiss();
        });

        // Each keystroke filters the adapter for this dialog's type; the adapter is created by the
        // display method below before the dialog is shown, so it exists by the time text is typed.
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (type == 1)
                    genderAdapter.getFilter().filter(s.toString());
                else if (type == 2)
                    nationalityAdapter.getFilter().filter(s.toString());
                else if (type == 3)
                    maritalStatusAdapter.getFilter().filter(s.toString());
                else if (type == 4)
                    areaAdapter.getFilter().filter(s.toString());
            }
        });

        // The matching display method builds the adapter, attaches it and shows the dialog; an
        // unknown type sets no heading and never shows.
        if (type == 1) {
            tvHeading.setText(getString(R.string.gender));
            displayGenderDialog(listView);
        } else if (type == 2) {
            tvHeading.setText(getString(R.string.nationality));
            displayNationalityDialog(listView);
        } else if (type == 3) {
            tvHeading.setText(getString(R.string.marital_status));
            displayMaritalStatusDialog(listView);
        } else if (type == 4) {
            tvHeading.setText(getString(R.string.area));
            displayCNICAreaDialog(listView);
        }
    }

    /**
     * Keeps the picked address and its ids for the next update and fills the summary views;
     * etTempAddress is not changed, so validation still reads the typed line.
     */
    public void setTempAddress(String address, int countryId, String country, int stateId, String state, int cityId, String city, String postal) {
        tempAddressBO = new AddressBO();
        tempAddressBO.address = address;
        tempAddressBO.postcode = postal;
        tempAddressBO.countryId = countryId;
        tempAddressBO.stateId = stateId;
        tempAddressBO.cityId = cityId;

        // Hides the empty-state text, shows the summary block and switches its icon to edit.
        noTempAddress.setVisibility(View.GONE);
        layoutTempAdd.setVisibility(View.VISIBLE);
        tempAddress.setText(address);
        this.city.setText(city);
        this.country.setText(country);
        this.province.setText(state);
        this.postal.setText(postal);
        imgTemp.setImageResource(R.drawable.ic_edit);
    }

    /**
     * Permanent counterpart of setTempAddress, filling permAddressBO and the views suffixed with
     * 1.
     */
    public void setPermAddress(String address, int countryId, String country, int stateId, String state, int cityId, String city, String postal) {
        permAddressBO = new AddressBO();
        permAddressBO.address = address;
        permAddressBO.postcode = postal;
        permAddressBO.countryId = countryId;
        permAddressBO.stateId = stateId;
        permAddressBO.cityId = cityId;

        noPermAddress.setVisibility(View.GONE);
        layoutPermAdd.setVisibility(View.VISIBLE);
        permAddress.setText(address);
        city1.setText(city);
        country1.setText(country);
        province1.setText(state);
        postal1.setText(postal);
        imgPerm.setImageResource(R.drawable.ic_edit);
    }

    // Gender Dialog
    private void displayGenderDialog(ListView listView) {
        // Each display method wraps the shared option list in a new adapter, so a previous search
        // does not carry over.
        genderAdapter = new DataAdapterGender(genderBOS);
        listView.setAdapter(genderAdapter);
        dialog.show();
    }

    // Nationality Dialog
    private void displayNationalityDialog(ListView listView) {
        nationalityAdapter = new DataAdapterNationality(nationalityBOS);
        listView.setAdapter(nationalityAdapter);
        dialog.show();
    }

    // Marital Dialog
    private void displayMaritalStatusDialog(ListView listView) {
        maritalStatusAdapter = new DataAdapterMaritalStatus(maritalBOS);
        listView.setAdapter(maritalStatusAdapter);
        dialog.show();
    }

    // CNIC Area Dialog
    private void displayCNICAreaDialog(ListView listView) {
        areaAdapter = new DataAdapterArea(CNICAreaBOS);
        listView.setAdapter(areaAdapter);
        dialog.show();
    }

    /**
     * Address results carry text and ids as extras; camera and gallery results both end in
     * submitProfilePic through saveImage or setImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_TEMP_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // Missing int extras default to 0; the province id is stored as stateId.
                    setTempAddress(data.getStringExtra("address"),
                            data.getIntExtra("country_id", 0),
                            data.getStringExtra("country"),
                            data.getIntExtra("province_id", 0),
                            data.getStringExtra("province"),
                            data.getIntExtra("city_id", 0),
                            data.getStringExtra("city"),
                            data.getStringExtra("postal"));
                }
                break;
            case Constants.REQUEST_PERM_ADDRESS:
                if (resultCode == RESULT_OK) {
                    setPermAddress(data.getStringExtra("address"),
                            data.getIntExtra("country_id", 0),
                            data.getStringExtra("country"),
                            data.getIntExtra("province_id", 0),
                            data.getStringExtra("province"),
                            data.getIntExtra("city_id", 0),
                            data.getStringExtra("city"),
                            data.getStringExtra("postal"));
                }
                break;
            case Constants.REQUEST_CAPTURE_IMAGE:
                // The camera returns only a thumbnail bitmap under the data extra, which saveImage
                // writes to a file before upload.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    saveImage((Bitmap) data.getExtras().get("data"));
                }
                break;
            case Constants.REQUEST_CHOOSE_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        // The gallery URI is resolved to a file path through the MediaStore DATA
                        // column, because submitProfilePic uploads from a File.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        if (selectedImage != null) {
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                // A missing column or a null path skips the upload; the cursor is
                                // closed in both cases.
                                String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                                if (picturePath != null)
                                    setImage(BitmapFactory.decodeFile(picturePath), picturePath);
                                cursor.close();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Data Adapter for Gender
     */
    public class DataAdapterGender extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        /**
         * Both lists start as the activity's genderBOS itself; filtering only replaces
         * mDisplayedValues, so the original list stays intact.
         */
        private ArrayList<GenderBO> mOriginalValues;
        private ArrayList<GenderBO> mDisplayedValues;
        private Filter filter;


        public DataAdapterGender(ArrayList<GenderBO> attractionsList) {
            this.mOriginalValues = attractionsList;
            this.mDisplayedValues = attractionsList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position rather than the option; row clicks read mDisplayedValues
            // directly instead of using this.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled through the ViewHolder stored as the view's tag, so inflation happens
         * only for new rows.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DataAdapterGender.ViewHolder holder = null;
            if (convertView == null) {
                holder = new DataAdapterGender.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterGender.ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).genderTitle);
            // position indexes the currently displayed, possibly filtered list; a click writes
            // title and id together so the shown text and the sent id stay in step.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tilGender.setText(mDisplayedValues.get(position).genderTitle);
                    genderId = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });

            return convertView;
        }

        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }

        @Override
        public Filter getFilter() {
            // The filter is created once per adapter and reused; Android runs performFiltering off
            // the main thread and publishResults on it.
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence charSequence,
                                              FilterResults filterResults) {
                    // Swaps in the filtered list and redraws; an empty query swaps the original
                    // list back in.
                    mDisplayedValues = (ArrayList<GenderBO>) filterResults.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    FilterResults results = new FilterResults();
                    ArrayList<GenderBO> localClient = new ArrayList<GenderBO>();

                    // mOriginalValues is set by the constructor, so this copy only happens if the
                    // adapter was built with null.
                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<GenderBO>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (charSequence == null || charSequence.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching is case-insensitive substring: the query ma keeps both Male and
                        // Female, since both lowercased titles contain ma.
                        charSequence = charSequence.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String dataNames = mOriginalValues.get(i).genderTitle;
                            if (dataNames.toLowerCase().contains(charSequence.toString())) {
                                localClient.add(mOriginalValues.get(i));
                            }
                        }

                        results.count = localClient.size();
                        results.values = localClient;
                    }
                    return results;
                }
            };
            return filter;
        }
    }

    /**
     * Data Adapter for Nationality
     */
    public class DataAdapterNationality extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<NationalityBO> mOriginalValues;
        private ArrayList<NationalityBO> mDisplayedValues;
        private Filter filter;


        /**
         * Same structure as the gender adapter, over nationalityBOS and nationalityTitle.
         */
        public DataAdapterNationality(ArrayList<NationalityBO> attractionsList) {
            this.mOriginalValues = attractionsList;
            this.mDisplayedValues = attractionsList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DataAdapterNationality.ViewHolder holder = null;
            if (convertView == null) {
                holder = new DataAdapterNationality.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterNationality.ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).nationalityTitle);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking sets both the nationality title and nationalityId, which switches
                    // the validation path and the update body.
                    tilNationality.setText(mDisplayedValues.get(position).nationalityTitle);
                    nationalityId = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });

            return convertView;
        }

        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence charSequence,
                                              FilterResults filterResults) {
                    mDisplayedValues = (ArrayList<NationalityBO>) filterResults.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    FilterResults results = new FilterResults();
                    ArrayList<NationalityBO> localClient = new ArrayList<NationalityBO>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<NationalityBO>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (charSequence == null || charSequence.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Case-insensitive substring match on the title: for keeps Foreigner and
                        // drops Pakistani.
                        charSequence = charSequence.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String dataNames = mOriginalValues.get(i).nationalityTitle;
                            if (dataNames.toLowerCase().contains(charSequence.toString())) {
                                localClient.add(mOriginalValues.get(i));
                            }
                        }

                        results.count = localClient.size();
                        results.values = localClient;
                    }
                    return results;
                }
            };
            return filter;
        }
    }


    /**
     * Data Adapter for Marital Status
     */
    public class DataAdapterMaritalStatus extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<MaritalBO> mOriginalValues;
        private ArrayList<MaritalBO> mDisplayedValues;
        private Filter filter;


        /**
         * Same structure as the gender adapter, over maritalBOS and maritalTitle.
         */
        public DataAdapterMaritalStatus(ArrayList<MaritalBO> attractionsList) {
            this.mOriginalValues = attractionsList;
            this.mDisplayedValues = attractionsList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DataAdapterMaritalStatus.ViewHolder holder = null;
            if (convertView == null) {
                holder = new DataAdapterMaritalStatus.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterMaritalStatus.ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).maritalTitle);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tilMarital.setText(mDisplayedValues.get(position).maritalTitle);
                    // The id sent as marital_status_id comes from the clicked row of the filtered
                    // list.
                    maritalId = mDisplayedValues.get(position).id;
                    dialog.dismiss();
                }
            });

            return convertView;
        }

        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence charSequence,
                                              FilterResults filterResults) {
                    mDisplayedValues = (ArrayList<MaritalBO>) filterResults.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    FilterResults results = new FilterResults();
                    ArrayList<MaritalBO> localClient = new ArrayList<MaritalBO>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<MaritalBO>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (charSequence == null || charSequence.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // The query ed keeps Married, Divorced and Widowed and drops Single.
                        charSequence = charSequence.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String dataNames = mOriginalValues.get(i).maritalTitle;
                            if (dataNames.toLowerCase().contains(charSequence.toString())) {
                                localClient.add(mOriginalValues.get(i));
                            }
                        }

                        results.count = localClient.size();
                        results.values = localClient;
                    }
                    return results;
                }
            };
            return filter;
        }
    }

    /**
     * Data Adapter for Area
     */
    public class DataAdapterArea extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<CNICAreaBO> mOriginalValues;
        private ArrayList<CNICAreaBO> mDisplayedValues;
        private Filter filter;


        /**
         * Same structure as the other adapters, but rows show the area value and clicks store its
         * key.
         */
        public DataAdapterArea(ArrayList<CNICAreaBO> attractionsList) {
            this.mOriginalValues = attractionsList;
            this.mDisplayedValues = attractionsList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DataAdapterArea.ViewHolder holder = null;
            if (convertView == null) {
                holder = new DataAdapterArea.ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);
                convertView.setTag(holder);
            } else {
                holder = (DataAdapterArea.ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).value);
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tilArea.setText(mDisplayedValues.get(position).value);
                    // The key, not the shown value, goes into cnicArea and is what the update
                    // sends.
                    cnicArea = mDisplayedValues.get(position).key;
                    dialog.dismiss();
                }
            });

            return convertView;
        }

        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence charSequence,
                                              FilterResults filterResults) {
                    mDisplayedValues = (ArrayList<CNICAreaBO>) filterResults.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    FilterResults results = new FilterResults();
                    ArrayList<CNICAreaBO> localClient = new ArrayList<CNICAreaBO>();

                    if (mOriginalValues == null)
                        mOriginalValues = new ArrayList<CNICAreaBO>(mDisplayedValues); // saves the original data in mOriginalValues

                    if (charSequence == null || charSequence.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Search runs over the shown value, so users filter by the readable area
                        // name, not the key.
                        charSequence = charSequence.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String dataNames = mOriginalValues.get(i).value;
                            if (dataNames.toLowerCase().contains(charSequence.toString())) {
                                localClient.add(mOriginalValues.get(i));
                            }
                        }

                        results.count = localClient.size();
                        results.values = localClient;
                    }
                    return results;
                }
            };
            return filter;
        }
    }

    /**
     * Back Button Clicked
     */
    @OnClick(R.id.imgHeaderBack)
    void onClickBack() {
        // Calls the superclass back handling directly for the header back icon.
        super.onBackPressed();
    }
}
