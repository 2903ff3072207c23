/*
 * Signs a user in by either CNIC or passport, chosen by two toggle buttons that set the shared
 * isPakistani flag. onClickFab checks the active identifier and the password locally, then
 * loginServiceCall posts them as JSON through Retrofit. On 200 it saves the token and user object
 * and replaces the task with MainActivity. On 401 it parses the error body; an account flagged
 * not_verified gets a dialog whose button stores the nationality, identifier and contact and opens
 * RegisterationVerificationActivity. init and initListners need the content view and must run
 * after setContentView.
 */
package com.symerel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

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

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Only the layouts show errors; the text watchers clear a layout's error as soon as its edit
     * text changes.
     */
    private TextInputLayout inputLayoutCnic, inputLayoutPassword, inputLayoutPassport;
    private AppCompatEditText inputCnic, inputPassword, inputPassport;
    private RelativeLayout pakistani, foreigner;
    private Context context;
    private TextView forgot, textview1;
    /**
     * Starts true, so the CNIC path is used until the foreigner toggle is tapped. Validation,
     * request keys and nationality_id all read this flag.
     */
    private boolean isPakistani = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding fills avi and wires the @OnClick handlers; all other views are found by id in
        // init.
        ButterKnife.bind(this);

        init();
        initListners();
    }

    private void init() {
        // The dialogs and string lookups below use this as their Context.
        context = this;
        inputCnic = findViewById(R.id.input_cnic);
        inputPassword = findViewById(R.id.input_password);
        inputLayoutCnic = findViewById(R.id.input_layout_cnic);
        inputLayoutPassword = findViewById(R.id.input_layout_password);
        inputPassport = findViewById(R.id.input_passport);
        inputLayoutPassport = findViewById(R.id.input_layout_passport);
        textview1 = findViewById(R.id.textview1);
        pakistani = findViewById(R.id.pakistani);
        foreigner = findViewById(R.id.foreigner);

        forgot = findViewById(R.id.forgot);

        // The underline spans the whole text, from index 0 to its length (16 characters here).
        SpannableString ss = new SpannableString(
                "Forgot Password?");
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        forgot.setText(ss);
        forgot.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the link-style movement method from tinting the text when
        // it is touched.
        forgot.setHighlightColor(Color.TRANSPARENT);
    }

    private void initListners() {

        inputCnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Editing the field clears any error left by an earlier submit, so a stale message
                // does not stay while the user types.
                inputLayoutCnic.setError("");
                inputLayoutCnic.setErrorEnabled(false);
            }
        });

        inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                inputLayoutPassword.setError("");
                inputLayoutPassword.setErrorEnabled(false);
            }
        });

        inputPassport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputLayoutPassport.setError("");
                inputLayoutPassport.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.pakistani)
    void onClickPakistani() {
        isPakistani = true;
        textview1.setText(getString(R.string.login_desc));
        pakistani.setBackgroundResource(R.drawable.reg_type_sel);
        foreigner.setBackgroundResource(R.drawable.reg_type);
        // Only the active identifier field is visible. Text typed in the hidden one stays, but
        // onClickFab neither checks nor sends it.
        inputLayoutPassport.setVisibility(View.GONE);
        inputLayoutCnic.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.foreigner)
    void onClickForeigner() {
        isPakistani = false;
        textview1.setText(getString(R.string.login_desc1));
        pakistani.setBackgroundResource(R.drawable.reg_type);
        foreigner.setBackgroundResource(R.drawable.reg_type_sel);
        inputLayoutPassport.setVisibility(View.VISIBLE);
        inputLayoutCnic.setVisibility(View.GONE);
    }

    @OnClick(R.id.forgot)
    void onClickForgot() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.fab)
    void onClickFab() {
        // All three fields are read on every click, but only the one that matches isPakistani is
        // checked or sent.
        String cnic = inputCnic.getText().toString();
        String pwd = inputPassword.getText().toString();
        String passport = inputPassport.getText().toString();
        Helper helper = new Helper();

        // Checks run in order and stop at the first failure, so only one error shows at a time.
        // For example, an empty CNIC shows enter_cnic and the password is not checked.
        if (isPakistani) {
            if (helper.isEmpty(cnic)) {
                inputLayoutCnic.setErrorEnabled(true);
                inputLayoutCnic.setError(context.getString(R.string.enter_cnic));
            } else if (!helper.isValidCnic(cnic)) {
                inputLayoutCnic.setErrorEnabled(true);
                inputLayoutCnic.setError(context.getString(R.string.invalid_cnic_field));
            } else if (helper.isEmpty(pwd)) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(context.getString(R.string.error_field_missing));
            } else if (pwd.length() < 6) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(context.getString(R.string.pwd_short));
            } else {
                // The unused identifier is passed as an empty string; loginServiceCall picks its
                // key from isPakistani, not from these arguments.
                loginServiceCall(cnic, "", pwd);
            }
        } else {
            if (helper.isEmpty(passport)) {
                inputLayoutPassport.setErrorEnabled(true);
                inputLayoutPassport.setError(context.getString(R.string.enter_passport));
            } else if (helper.isEmpty(pwd)) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(context.getString(R.string.error_field_missing));
            } else if (pwd.length() < 6) {
                inputLayoutPassword.setErrorEnabled(true);
                inputLayoutPassword.setError(context.getString(R.string.pwd_short));
            } else {
                loginServiceCall("", passport, pwd);
            }
        }
    }

    @OnClick(R.id.register)
    void onClickRegister() {
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    private void loginServiceCall(String cnic, String passport, String pwd) {
        // The keyboard is hidden first so it does not cover the indicator or the result dialog.
        KeyboardOp.hide(context);
        // hideAvi is called with false here and with true in both callbacks, so every outcome
        // reverses the change made before the request.
        Activities.hideAvi(avi, false);

        Map<Object, Object> postParam = new ArrayMap<>();

        // The CNIC path sends nationality_id 1 and the passport path sends 2. A CNIC login
        // therefore posts {"cnic": ..., "nationality_id": 1, "password": ...}.
        if (isPakistani) {
            postParam.put("cnic", cnic);
            postParam.put("nationality_id", 1);
        } else {
            postParam.put("passport", passport);
            postParam.put("nationality_id", 2);
        }

        postParam.put("password", pwd);

        // The map is turned into a JSON object so the body is one JSON document, not form fields.
        JSONObject jsonObject = new JSONObject(postParam);

        RequestBody body = RequestBody.
                create(MediaType.parse("application/json"), jsonObject.toString());

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views directly.
        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).Login(body);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);

                if (response.code() == 200) {
                    UserBO userBO = response.body();
                    UserSharedPreference.saveIsUserLoggedIn(true);
                    // The stored token gets a "bearer " prefix; an accessToken of abc is saved as
                    // "bearer abc".
                    UserSharedPreference.saveUserToken("bearer " + userBO.accessToken);

                    ObjectSharedPreference.saveObject(userBO, KeysSharedPrefs.USER_INFO_KEY);

                    // NEW_TASK with CLEAR_TASK removes this screen from the back stack, so Back
                    // from MainActivity does not return to login.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else if (response.code() == 401) {
                    // A 401 may mean either bad credentials or an unverified account;
                    // show401ErrorInLogin tells them apart from the error body.
                    LoginActivity.this.show401ErrorInLogin(context, response.errorBody());

                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());

                } else {
                    // Any other status, such as 403, 404, 500 or 503, shows the HTTP status message.
                    Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
                }
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                // onFailure covers requests that got no HTTP response, such as network errors, and
                // uses the same indicator reset as onResponse.
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void show401ErrorInLogin(Context context, ResponseBody errorBody) {

        try {
            // ResponseBody.string() consumes the body, so it can be read only once here.
            JSONObject object = new JSONObject(errorBody.string());
            // message is required. If it or any key read in the not_verified branch is missing, a
            // JSONException is caught and logged, and no dialog appears.
            String msg = object.getString("message");


            // Unverified accounts get a dialog that leads to the verification screen
            if (object.has("not_verified")) {
                String contact = object.getString("contact");
                int nationality_id = object.getInt("nationality_id");
                String notVerified = object.getString("not_verified");
                String passport = object.getString("passport");
                String  cnic = object.getString("cnic");
                String email = object.getString("email");
                showInfoDialog(context, msg, contact, notVerified, nationality_id, passport, cnic, email, R.drawable.ic_info_primary);
            } else {
                // A plain 401 without not_verified shows only the server's message.
                Activities.showInfoDialog(context, msg, R.drawable.ic_info_primary);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog shows the server message and a verify button, with its close control and extra
     * text hidden. notverified and email are accepted but not read here.
     */
    private void showInfoDialog(final Context context, String data, String contact, String notverified, int natID, String passport, String cnic, String email, int resID) {

        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_info);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.title);
        title.setText(data);

        TextView tvExtra = dialog.findViewById(R.id.extra);

        ImageView icon = dialog.findViewById(R.id.icon);
        icon.setImageResource(resID);

        tvExtra.setVisibility(View.GONE);

        TextView close = dialog.findViewById(R.id.tv_close);
        close.setVisibility(View.GONE);

        Button btnVerify = dialog.findViewById(R.id.btnVerify);
        btnVerify.setVisibility(View.VISIBLE);

        // The nationality is saved first and then read back to choose the identifier: 1 stores the
        // CNIC, and any other value stores the passport under the same CNIC key.
        btnVerify.setOnClickListener(view -> {
            UserSharedPreference.saveNationality(natID);
            if (UserSharedPreference.readNationality() == 1){
                UserSharedPreference.saveCNIC(cnic);
            }else {
                UserSharedPreference.saveCNIC(passport);
            }

            UserSharedPreference.saveContact(contact);

            // The contact is both saved to preferences and passed as the "contact" extra.
            Intent intent = new Intent(context, RegisterationVerificationActivity.class);
            intent.putExtra("contact", contact);
            startActivity(intent);
        });

        close.setOnClickListener(view -> dialog.dismiss());

        // show can throw if the activity's window is gone, for example when the activity finished
        // before the response arrived; that exception is ignored.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }

}
