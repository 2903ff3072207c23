/*
 * Takes an arms license number, checks that it is non-empty, sends it to a verification endpoint
 * and reports the outcome in a dialog. onCreate sets the layout, binds the views through
 * ButterKnife and then wires the back and emergency icons. A click on the bound btnVerify enters
 * onClickVerify, which validates the input and calls verifyArmLicense. The request runs
 * asynchronously, and its callback hides the loading indicator and maps the HTTP status to a
 * dialog, a validation-error display or the unauthenticated-user handling.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.ResultBO;
import com.symerel.utils.Activities;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArmLicenseVerificationActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.tilArmsLicenseNumber)
    AppCompatEditText tilArmsLicenseNumber;
    @BindView(R.id.viewArmsLicenseNumber)
    TextInputLayout viewArmsLicenseNumber;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arm_license_verification);
        // Binding has to follow setContentView and come before initViews, because initViews uses
        // ivBack and ivEmergency.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        context = this;
        activity = this;
        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> {
            RevealAnimation.startRevealActivity(view, context, activity);
        });
    }

    @OnClick(R.id.btnVerify)
    void onClickVerify() {
        Helper helper = new Helper();
        // Empty input puts an error on the TextInputLayout and returns early, so no request is
        // sent.
        if (helper.isEmpty(tilArmsLicenseNumber.getText().toString())) {
            viewArmsLicenseNumber.setErrorEnabled(true);
            viewArmsLicenseNumber.setError(context.getString(R.string.enter_arm_license));
            return;
        }
        verifyArmLicense(tilArmsLicenseNumber.getText().toString());
    }

    private void verifyArmLicense(String armLicense) {
        KeyboardOp.hide(activity);
        // Both callbacks make the same call with true, so the indicator change made here is
        // reversed whichever way the request ends.
        Activities.hideAvi(avi, false);
        // The number is appended to the query as typed, with category=3 fixed, so the input ABC123
        // gives "verification?category=3&license_number=ABC123".
        Call<ResultBO> armsLicense = RetrofitManager.AuthorizedApis(this).VerifyArmsLicense("verification?category=3&license_number=" + armLicense);
        armsLicense.enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi, true);
                // A status other than 200, 404, 422 or 401 only hides the indicator and shows
                // nothing further.
                if (response.code() == 200) {
                    ResultBO resultBO = response.body();
                    // The server's message text is shown with a tick icon as the success result.
                    Activities.showInfoDialog(ArmLicenseVerificationActivity.this, resultBO.message, R.drawable.ic_tick);
                } else if (response.code() == 404) {
                    Activities.showInfoDialog(ArmLicenseVerificationActivity.this, context.getString(R.string.no_record_found), R.drawable.ic_cancel);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }
}
