/*
 * Runs the sign-in screen, which has four modes held in loginType: 1 for CNIC, 2 for passport, 3
 * for phone and 4 for email. The mode buttons set loginType and call changeView, which swaps the
 * visible input and clears every field. onClickFab validates the active mode and passes one id and
 * the password to loginServiceCall, which posts them as JSON through Retrofit. On a 200 response
 * it stores the tokens, the user object, the credentials and the mode, enables the biometric row,
 * and restarts the task at MainActivity. A successful biometric check replays the stored
 * credentials through the same call, so it only works after one password sign-in.
 */
package com.symerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.symerel.helpers.Activities;
import com.symerel.helpers.AlertOP;
import com.symerel.helpers.Helper;
import com.symerel.helpers.KeyboardOp;
import com.symerel.helpers.NetworkOP;
import com.symerel.helpers.biometric.BiometricCallback;
import com.symerel.helpers.biometric.BiometricManager;
import com.symerel.models.RegistrationBO;
import com.symerel.models.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, BiometricCallback {

    private AppCompatEditText inputCnic, inputPassword, inputPassport;
    RegistrationBO.Data data;
    RegistrationBO registrationBO;
    Intent intent;
    private Activity activity;
    private TextView forgot;
    private Context context;
    /**
     * Selected mode: 1 CNIC, 2 passport, 3 phone, 4 email. It is read by changeView, the
     * validation in onClickFab and the request building, so all three must agree on these values.
     */
    int loginType = 1;
    TextView tvPakistani, tvForeigner, tvPhone, tvEmail, tvContactUs;
    EditText etPhone;
    TextView cnicTv;
    ProgressBar avi;
    /**
     * Filled from the "id" field of a 401 body that reports an unverified account.
     */
    private int userID;
    ImageView webView;
    int idOfCity;
    LinearLayout viewThumbIDLogin;
    BiometricManager mBiometricManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        Window window = getWindow();
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // their insets. Light bar appearance asks for dark status and navigation icons.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat.getInsetsController(window, v);
            if ( windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(true);
                windowInsetsController.setAppearanceLightNavigationBars(true); // Adjust navigation bar color
            }
            return insets;

        });

        init();
        // Runs after init because it needs viewThumbIDLogin, which init looks up.
        hideShowThumbID();
    }

    private void init() {

        context = this;
        activity = this;
        intent = getIntent();
        // Falls back to 663 when the launching intent has no "idOfCity" extra.
        idOfCity = intent.getIntExtra("idOfCity", 663);

        inputCnic = findViewById(R.id.input_cnic);
        inputPassword = findViewById(R.id.input_password);
        inputPassport = findViewById(R.id.input_passport);
        viewThumbIDLogin = findViewById(R.id.viewThumbIDLogin);

        forgot = findViewById(R.id.forgot);
        tvPakistani = findViewById(R.id.tvPakistani);
        tvForeigner = findViewById(R.id.tvForeigner);
        tvEmail = findViewById(R.id.tvEmail);
        tvPhone = findViewById(R.id.tvPhone);
        etPhone = findViewById(R.id.etPhone);
        webView = findViewById(R.id.webView);
        cnicTv = findViewById(R.id.cnicTv);
        avi = findViewById(R.id.avi);
        // The underline is applied as a span over the whole text. A transparent highlight stops
        // LinkMovementMethod from tinting the text when it is tapped.
        SpannableString content = new SpannableString("Forgot Password?");
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgot.setText(content);
        forgot.setMovementMethod(LinkMovementMethod.getInstance());
        forgot.setHighlightColor(Color.TRANSPARENT);
        tvContactUs = findViewById(R.id.tvContactUs);
        // tvContactUs is the only view registered with this class's onClick. The public onClick*
        // methods take a View, the signature that layout onClick attributes need, and nothing in
        // this class calls them.
        tvContactUs.setOnClickListener(this);
        YoYo.with(Techniques.FadeIn).duration(5000).playOn(webView);

    }


    private void hideShowThumbID(){
        // loginServiceCall sets this flag after a successful sign-in, so the fingerprint row
        // appears once stored credentials exist for onAuthenticationSuccessful to replay.
        boolean showThumbID = UserSharedPreference.isShowThumbID();
        if (showThumbID) {
            viewThumbIDLogin.setVisibility(View.VISIBLE);
        } else {
            viewThumbIDLogin.setVisibility(View.GONE);
        }
    }

    public void onThumbID(View view) {
        // Builds a new manager on each tap. authenticate(this) reports the outcome through the
        // BiometricCallback methods at the end of this class.
        mBiometricManager = new BiometricManager.BiometricBuilder(context)
                .setTitle(getString(R.string.login))
                .setSubtitle(getString(R.string.biometric_subtitle))
                .setDescription(getString(R.string.biometric_description))
                .setNegativeButtonText(getString(R.string.cancel_en))
                .build();

        //start authentication
        mBiometricManager.authenticate(this);
    }


    public void onClickPakistani(View view) {
        // Each mode selector sets loginType first, because changeView reads it to decide which
        // field and tab to show.
        loginType = 1;
        changeView();
    }

    public void onClickForeigner(View view) {
        loginType = 2;
        changeView();
    }

    public void onClickPhone(View view) {
        loginType = 3;
        changeView();
    }

    public void onClickEmail(View view) {
        loginType = 4;
        changeView();
    }

    public void onClickForgot(View view) {
        // Opens the shared web view activity. Every web page in this class uses the same extras:
        // url, title and showbar set to 0.
        Intent showInfoActivity = new Intent(context, ViolationWebViewActivity.class);
        showInfoActivity.putExtra("url", "https://admin-portal.example/api/custom/forgot-password");
        showInfoActivity.putExtra("title", "Forgot Password");
        showInfoActivity.putExtra("showbar", 0);
        startActivity(showInfoActivity);

    }

    public void onClickFab(View view) {

        if (inputCnic.getText().toString().equals("1234567890") && inputPassword.getText().toString().equals("12345678")) {
            startActivity(intent);
            finish();
            // Call the overridePendingTransition method to specify the slide-down animation
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        } else {
            // Each mode checks its fields in order. The first failing check sets an error on one
            // field and stops, so only one error shows at a time. Every mode also needs a password
            // of at least 6 characters: "12345" fails and "123456" passes.
            String cnic = inputCnic.getText().toString();
            String password = inputPassword.getText().toString();
            String passPort = inputPassport.getText().toString();
            Helper helper = new Helper();
            if (loginType == 1) {
                if (helper.isEmpty(cnic)) {
                    inputCnic.setError(context.getString(R.string.enter_cnic));
                } else if (!Helper.isValidCnic(cnic)) {
                    inputCnic.setError(context.getString(R.string.invalid_cnic_field));
                } else if (helper.isEmpty(password)) {
                    inputPassword.setError(context.getString(R.string.error_field_missing));
                } else if (password.length() < 6) {
                    inputPassword.setError(context.getString(R.string.pwd_lenght));
                } else {
                    loginServiceCall(loginType, cnic, password);
                }
            } else if (loginType == 2) {

                if (helper.isEmpty(passPort)) {
                    inputPassport.setError(context.getString(R.string.enter_passport));
                } else if (helper.isEmpty(password)) {
                    inputPassword.setError(context.getString(R.string.error_field_missing));
                } else if (password.length() < 6) {
                    inputPassword.setError(context.getString(R.string.pwd_lenght));
                } else {
                    loginServiceCall(loginType, passPort, password);
                }
            } else if (loginType == 3) {
                String phone = etPhone.getText().toString();
                if (helper.isEmpty(phone)) {
                    etPhone.setError(context.getString(R.string.enter_phone));
                } else if (phone.length() < 15) {
                    etPhone.setError(context.getString(R.string.invalid_phone));
                } else if (helper.isEmpty(password)) {
                    inputPassword.setError(context.getString(R.string.error_field_missing));
                } else if (password.length() < 6) {
                    inputPassword.setError(context.getString(R.string.pwd_lenght));
                } else {
                    loginServiceCall(loginType, phone, password);
                }
            } else if (loginType == 4) {
                // Email mode reuses inputPassport, which changeView shows with the email hint when
                // loginType is 4.
                String email = inputPassport.getText().toString();
                if (helper.isEmpty(email)) {
                    inputPassport.setError(context.getString(R.string.enter_email));
                } else if (!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    inputPassport.setError(context.getString(R.string.invalid_email));
                } else if (helper.isEmpty(password)) {
                    inputPassword.setError(context.getString(R.string.error_field_missing));
                } else if (password.length() < 6) {
                    inputPassword.setError(context.getString(R.string.pwd_lenght));
                } else {
                    loginServiceCall(loginType, email, password);
                }
            }

        }
    }

    public void onClickRegister(View view) {
        Intent signup = new Intent(context, ViolationWebViewActivity.class);
        signup.putExtra("url", " https://admin-portal.example/api/custom-signup");
        signup.putExtra("title", "SignUp");
        signup.putExtra("showbar", 0);
        startActivity(signup);
    }

    /**
     * Both the manual and the biometric paths sign in through here. Each mode sends its id under
     * its own key together with login_type. A loginType outside 1 to 4 sends only the password.
     */
    private void loginServiceCall(int loginType, String id, String password) {
        KeyboardOp.hide(context);
        // hideAvi is called with false before the request and with true in both callbacks, so the
        // progress view is paired with the network call.
        Activities.hideAvi(avi, false, activity);
        Map<String, Object> map = new ArrayMap<>();

        if (loginType == 1) {
            map.put("cnic", id);
            map.put("login_type", loginType);
        } else if (loginType == 2) {

            String passport = inputPassport.getText().toString();
            map.put("passport", id);
            map.put("login_type", loginType);
        } else if (loginType == 3) {

            // Only the phone is reformatted before sending. The raw id is what gets saved for
            // biometric replay, so it is reformatted again on each replay.
            String phone = Activities.changeContactNoToSimpleFormat(id);
            map.put("contact", phone);
            map.put("login_type", loginType);
        } else if (loginType == 4) {
            String email = inputPassport.getText().toString();
            map.put("email", id);
            map.put("login_type", loginType);
        }
        map.put("password", password);
        JSONObject jsonObject = new JSONObject(map);
        String jsonString = jsonObject.toString();
        // The map becomes a JSON object string that is sent as an application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views directly.
        RetrofitManager.AuthorizedApis(context).Login(requestBody).enqueue(
                new Callback<UserBO>() {
                    @Override
                    public void onResponse(Call<UserBO> call, Response<UserBO> response) {

                        Activities.hideAvi(avi, true, activity);
                        Log.e("response_code", response.code() + "");
                        // Only an exact 200 counts as success. Any other code, including other 2xx
                        // codes, falls through to the branches below.
                        if (response.code() == 200) {

                            UserBO userBO = response.body();
                            UserSharedPreference.saveIsUserLoggedIn(true);
                            // The access token is stored with a "bearer " prefix so it can be sent
                            // as is. The second token and the full user object are kept as well.
                            UserSharedPreference.saveUserToken("bearer " + userBO.accessToken);
                            UserSharedPreference.saveUserCDAToken(userBO.taToken);
                            ObjectSharedPreference.saveObject(userBO, KeysSharedPrefs.USER_INFO_KEY);
                            // The id, password and mode saved here are what
                            // onAuthenticationSuccessful reads back. Setting showThumbID makes the
                            // fingerprint row visible the next time this screen opens.
                            UserSharedPreference.showThumbID(true);
                            UserSharedPreference.saveEmail(id);
                            UserSharedPreference.savePassword(password);
                            UserSharedPreference.saveLoginType(loginType);
                            Intent i = new Intent(context, MainActivity.class);
                            i.putExtra("cityId", "664");
                            i.putExtra("count", 1);
                            i.putExtra("status", 1);
                            // NEW_TASK together with CLEAR_TASK removes this activity and
                            // everything under it, so Back from MainActivity does not return to
                            // sign-in, even though finish is not called.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else if (response.code() == 401) {
                            show401ErrorInLogin(context, response.errorBody());
                        } else if (response.code() == 422) {
                            NetworkOP.show422Error(context, response.errorBody());
                        } else if (response.code() == 500) {
                            // A 500 and any other unhandled code both show the HTTP reason phrase
                            // in the same dialog.
                            Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
                        } else {
                            Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
                        }


                    }

                    @Override
                    public void onFailure(Call<UserBO> call, Throwable
                            t) {
                        Activities.hideAvi(avi, true, activity);
                        // Reached when the request cannot complete or the response cannot be
                        // converted. No response code exists here.
                        NetworkOP.showAlert(context, t);
                    }
                });

    }

    /**
     * Reads the error body as a string once. A body without "message" throws JSONException, which
     * is only printed, so no dialog appears. When "not_verified" is present, every field read
     * below must also exist, or nothing is shown.
     */
    private void show401ErrorInLogin(Context context, ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            String message = jsonObject.getString("message");

            if (jsonObject.has("not_verified")) {
                String firstName = jsonObject.getString("first_name");
                String lastName = jsonObject.getString("last_name");
                String verificationStatus = jsonObject.getString("not_verified");

                String contact = jsonObject.getString("contact");
                int nationalityId = jsonObject.getInt("nationality_id");
                // Only userID outlives this method. The other values are passed to showInfoDialog.
                userID = jsonObject.getInt("id");
                String passport = jsonObject.getString("passport");
                String cnic = jsonObject.getString("cnic");
                String email = jsonObject.getString("email");

                showInfoDialog(context, message, contact, verificationStatus, firstName, lastName, nationalityId, passport, cnic, email, R.drawable.ic_info_primary);
            } else {
                Activities.showInfoDialog(context, message, R.drawable.ic_info_primary);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showInfoDialog(Context context, String body, String contact, String verificationStatus, String firstName, String lastName, int nationalityId, String passport, String cnic, String email, int iconResId) {
        // Shows the server message and icon in the verify_view layout. A transparent window
        // background lets the layout's own shape show.
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.verify_view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvBody = dialog.findViewById(R.id.title);
        tvBody.setText(body);
        ImageView imageView = dialog.findViewById(R.id.icon);
        imageView.setImageResource(iconResId);

        TextView tvClose = dialog.findViewById(R.id.tv_close);
        Log.e("verificationStatus", "" + verificationStatus);
        // Closing the dialog dismisses it and then always opens the account verification page.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("verify_", "hit");
                dialog.dismiss();
                try {
                    Intent showInfoActivity = new Intent(LoginActivity.this, ViolationWebViewActivity.class);
                    showInfoActivity.putExtra("url", "https://admin-portal.example/api/custom/verify-user");
                    showInfoActivity.putExtra("title", "Verify Account");
                    showInfoActivity.putExtra("showbar", 0);
                    startActivity(showInfoActivity);
                } catch (Exception E) {

                }


            }
        });

        // show can throw if the activity's window is no longer valid when the late network
        // callback arrives. Catching it keeps the callback from crashing.
        try {
            dialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Clears all inputs first so text from one mode never carries into another. Each branch gives
     * the chosen tab the reg_typ_sel background and the other three reg_type.
     */
    private void changeView() {
        clearText();
        if (loginType == 1) {
            inputCnic.setHint("xxxxxxxxxxxxx");
            cnicTv.setText("Enter your CNIC");
            tvPakistani.setBackgroundResource(R.drawable.reg_typ_sel);
            tvForeigner.setBackgroundResource(R.drawable.reg_type);
            tvEmail.setBackgroundResource(R.drawable.reg_type);
            tvPhone.setBackgroundResource(R.drawable.reg_type);
            inputPassport.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);
            inputCnic.setVisibility(View.VISIBLE);
            inputCnic.setVisibility(View.VISIBLE);

        } else if (loginType == 2) {
            // Passport and email modes share inputPassport, telling the two uses apart only by the
            // hint and the label text.
            cnicTv.setText("Enter your Passport");
            inputPassport.setHint("Enter passport number");
            tvPakistani.setBackgroundResource(R.drawable.reg_type);
            tvEmail.setBackgroundResource(R.drawable.reg_type);
            tvPhone.setBackgroundResource(R.drawable.reg_type);
            tvForeigner.setBackgroundResource(R.drawable.reg_typ_sel);
            inputPassport.setVisibility(View.VISIBLE);
            inputCnic.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);

        } else if (loginType == 3) {
            // The inputCnic hint is changed here, but the phone is typed into etPhone, the only
            // input left visible in this mode.
            cnicTv.setText("Enter your Phone number");
            inputCnic.setHint(context.getString(R.string.enter_phone));
            tvPakistani.setBackgroundResource(R.drawable.reg_type);
            tvForeigner.setBackgroundResource(R.drawable.reg_type);
            tvEmail.setBackgroundResource(R.drawable.reg_type);
            tvPhone.setBackgroundResource(R.drawable.reg_typ_sel);
            inputPassport.setVisibility(View.GONE);
            inputCnic.setVisibility(View.GONE);
            inputCnic.setHint(context.getString(R.string.enter_phone));
            inputCnic.setVisibility(View.GONE);
            etPhone.setVisibility(View.VISIBLE);
            etPhone.setHint(context.getString(R.string.enter_phone));

        } else if (loginType == 4) {
            cnicTv.setText("Enter your Email");
            inputPassport.setHint(context.getString(R.string.enter_email));
            tvPakistani.setBackgroundResource(R.drawable.reg_type);
            tvEmail.setBackgroundResource(R.drawable.reg_typ_sel);
            tvPhone.setBackgroundResource(R.drawable.reg_type);
            tvForeigner.setBackgroundResource(R.drawable.reg_type);
            inputPassport.setVisibility(View.VISIBLE);
            inputCnic.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);
            inputCnic.setVisibility(View.GONE);
        }
    }

    /**
     * Also clears the password, so switching modes always needs the password to be typed again.
     */
    private void clearText() {
        inputCnic.setText("");
        inputPassport.setText("");
        inputPassword.setText("");
        etPhone.setText("");
    }

    /**
     * Its callbacks only reset the progress view and report 404 and 422. A 200 is only logged, and
     * any other code gives no feedback.
     */
    private void verifyUser() {
        RetrofitManager.AuthorizedApis(this).verifyUser("custom/verify-user ").enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        Activities.hideAvi(avi, true, LoginActivity.this);
                        if (response.code() == 200) {


                            Log.e("response", response.toString());
                        } else if (response.code() == 404) {
                            AlertOP.showAlert(LoginActivity.this, "", response.message());
                        } else if (response.code() == 422) {
                            NetworkOP.show422Error(LoginActivity.this, response.errorBody());
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Activities.hideAvi(avi, true, LoginActivity.this);
                        NetworkOP.showAlert(LoginActivity.this, t);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Checks the id because this listener could be attached to more than one view.
        if (v.getId() == R.id.tvContactUs) {
            Intent showInfoActivity = new Intent(context, ViolationWebViewActivity.class);
            showInfoActivity.putExtra("url", "https://admin-portal.example/api/queries/form/1");
            showInfoActivity.putExtra("title", "ContactUS");
            showInfoActivity.putExtra("showbar", 0);
            startActivity(showInfoActivity);
        }
    }

    @Override
    public void onSdkVersionNotSupported() {
        // Each biometric status callback below reports its case as a long toast.
        Toast.makeText(context, getString(R.string.biometric_error_sdk_not_supported), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBiometricAuthenticationNotSupported() {
        Toast.makeText(context, getString(R.string.biometric_error_hardware_not_supported), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBiometricAuthenticationNotAvailable() {
        Toast.makeText(context, getString(R.string.biometric_error_fingerprint_not_available), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBiometricAuthenticationPermissionNotGranted() {
        Toast.makeText(context, getString(R.string.biometric_error_permission_not_granted), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBiometricAuthenticationInternalError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(context, getString(R.string.biometric_failure), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationCancelled() {
        Toast.makeText(context, getString(R.string.biometric_cancelled), Toast.LENGTH_LONG).show();
        // Cancelling also tells the manager to stop listening for the sensor.
        mBiometricManager.cancelAuthentication();
    }

    @Override
    public void onAuthenticationSuccessful() {
        // Replays the stored mode, id and password through the normal sign-in request, so the
        // server checks the same credentials as a manual sign-in would.
        loginServiceCall(UserSharedPreference.readLoginType(), UserSharedPreference.readEmail(), UserSharedPreference.readPassword());
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        Toast.makeText(context, helpString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Toast.makeText(context, errString, Toast.LENGTH_LONG).show();
    }
}
