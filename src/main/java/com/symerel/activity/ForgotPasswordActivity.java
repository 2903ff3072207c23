/*
 * Lets a user ask for a password reset by CNIC or by passport number, with the two panels choosing
 * which one through the isPakistani flag. onClickFab checks the input for the current mode and
 * then calls forgetPasswordServerCall. That method posts a JSON body with the identifier and
 * nationality_id 1 or 2, and shows the loading indicator while the request runs. On HTTP 200 it
 * saves the returned contact and opens ForgetPwdVerificationActivity, passing the identifier and
 * nationality. A 422 reply shows the server's validation error, and a 401 goes to the
 * unauthenticated-user handling.
 */
package com.symerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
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
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity to apply for forgot password
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Bound by ButterKnife in onCreate; forgetPasswordServerCall shows it before the request and
     * both callbacks hide it again.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    Context context;
    /**
     * Starts true. It decides which field onClickFab checks and which keys the request body holds,
     * and only onClickPakistani and onClickForeigner change it.
     */
    private boolean isPakistani = true;
    private AppCompatEditText inputCnic, inputPassport;
    private TextInputLayout inputLayoutCnic, inputLayoutPassport;
    private RelativeLayout pakistani, foreigner;
    private TextView textview1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must come after setContentView, because binding looks up views in the layout just
        // inflated; init then fills the fields that are not bound.
        ButterKnife.bind(this);
        init();
        // Must run after init, because it uses inputCnic, which init assigns.
        initListners();
    }

    private void init() {
        context = this;
        inputCnic = findViewById(R.id.input_cnic);
        inputLayoutCnic = findViewById(R.id.input_layout_cnic);
        inputPassport = findViewById(R.id.input_passport);
        inputLayoutPassport = findViewById(R.id.input_layout_passport);
        pakistani = findViewById(R.id.pakistani);
        foreigner = findViewById(R.id.foreigner);
        textview1 = findViewById(R.id.textview1);
    }

    /**
     * Only the CNIC field gets a watcher, so its error from onClickFab clears at the first edit.
     */
    private void initListners() {
        inputCnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears both the message and the enabled flag, so the layout drops the space it
                // kept for the error.
                inputLayoutCnic.setError("");
                inputLayoutCnic.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.fab)
    void onClickFab() {
        Helper helper = new Helper();
        // Both fields are read whatever the mode; only the one that matches isPakistani is used
        // below.
        String strCNIC = inputCnic.getText().toString();
        String strPassport = inputPassport.getText().toString();
        if (isPakistani) {
            // CNIC mode checks for emptiness first and then for format, so an empty field gets the
            // "enter" message rather than the "invalid" one.
            if (helper.isEmpty(strCNIC)) {
                inputLayoutCnic.setErrorEnabled(true);
                inputLayoutCnic.setError(context.getString(R.string.enter_cnic));
            } else if (!helper.isValidCnic(strCNIC)) {
                inputLayoutCnic.setErrorEnabled(true);
                inputLayoutCnic.setError(context.getString(R.string.invalid_cnic_field));
            } else {
                // The passport argument is empty here; the method branches on isPakistani again,
                // so only the cnic key is sent.
                forgetPasswordServerCall(strCNIC, "");
            }
        } else {
            // Passport mode only checks that the field is not empty; there is no format check.
            if (helper.isEmpty(strPassport)) {
                inputLayoutPassport.setErrorEnabled(true);
                inputLayoutPassport.setError(context.getString(R.string.enter_passport));
            } else {
                forgetPasswordServerCall("", strPassport);
            }
        }
    }

    @OnClick(R.id.back)
    void onClickBack() {
        finish();
    }

    /**
     * Switching mode changes the description, swaps which panel has the selected background and
     * shows only the matching input layout; text already typed in either field stays.
     */
    @OnClick(R.id.pakistani)
    void onClickPakistani() {
        isPakistani = true;
        textview1.setText(getString(R.string.forgot_pwd_desc));
        pakistani.setBackgroundResource(R.drawable.reg_type_sel);
        foreigner.setBackgroundResource(R.drawable.reg_type);
        inputLayoutPassport.setVisibility(View.GONE);
        inputLayoutCnic.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.foreigner)
    void onClickForeigner() {
        isPakistani = false;
        textview1.setText(getString(R.string.forgot_pwd_desc1));
        pakistani.setBackgroundResource(R.drawable.reg_type);
        foreigner.setBackgroundResource(R.drawable.reg_type_sel);
        inputLayoutPassport.setVisibility(View.VISIBLE);
        inputLayoutCnic.setVisibility(View.GONE);
    }

    /**
     * forget password server call to submit forgot pwd application
     */
    private void forgetPasswordServerCall(final String strCNIC, final String strPassport) {
        // inputCnic is passed as the view for hiding the keyboard in both modes.
        KeyboardOp.hide(context, inputCnic);
        Activities.hideAvi(avi, false);
        // For example, in passport mode with "AB123" the body carries passport "AB123" and
        // nationality_id 2.
        Map<String, Object> parms = new ArrayMap<>();
        if (isPakistani) {
            parms.put("cnic", strCNIC);
            parms.put("nationality_id", 1);
        } else {
            parms.put("passport", strPassport);
            parms.put("nationality_id", 2);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (new JSONObject(parms)).toString());
        // Keeps the mode used at send time, so the extras still match the request if the user
        // switches panels before the reply arrives.
        final boolean sentPakistani = isPakistani;
        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).ForgotPassword(body);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                // Only 200, 422 and 401 are handled; any other code just hides the indicator.
                if (response.code() == 200) {
                    UserBO userBO = response.body();
                    UserSharedPreference.saveContact(userBO.contact);
                    Intent intent = new Intent(context, ForgetPwdVerificationActivity.class);
                    if (sentPakistani) {
                        // The passport number also goes in the "strCNIC" extra; the "nationality"
                        // extra (1 or 2) tells the two apart.
                        intent.putExtra("strCNIC", strCNIC);
                        intent.putExtra("nationality", 1);
                    } else {
                        intent.putExtra("strCNIC", strPassport);
                        intent.putExtra("nationality", 2);
                    }
                    startActivity(intent);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, ForgotPasswordActivity.this);
                }
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                // On a network failure the indicator is hidden before the alert is shown.
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }
}
