/*
 * Checks an IDP record by a CNIC or passport number typed into a single field. onClickVerify only
 * rejects empty input and then calls verifyIDP, which sends a request with category 2 and the
 * encoded value. The reply is shown in a dialog: the server message with a tick on 200, or "no
 * record" with a cross on 404. A 422 reply shows the validation error, a 401 goes to the
 * unauthenticated-user handling, and a network failure shows an alert.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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

/**
 * Activity to verify an idp by cnic or passport
 */
public class IDPVerificationActivity extends AppCompatActivity {
    /**
     * Points to the same object as context; it is kept typed as Activity for the reveal animation
     * and for the unauthenticated-user handler.
     */
    private Activity activity;
    Context context;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.viewCNIC)
    TextInputLayout viewCNIC;
    @BindView(R.id.tilCNIC)
    AppCompatEditText tilCNIC;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idpverification);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        activity = this;
        context = this;
        ivBack.setOnClickListener(view -> onBackPressed());
        // The emergency icon starts its screen with a reveal animation that begins at the tapped
        // view.
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
    }

    @OnClick(R.id.btnVerify)
    void onClickVerify() {
        Helper helper = new Helper();
        String strCNIC = tilCNIC.getText().toString();
        // Only emptiness is checked; CNIC and passport text are both accepted without a format
        // check.
        if (helper.isEmpty(strCNIC)) {
            viewCNIC.setErrorEnabled(true);
            viewCNIC.setError(context.getString(R.string.enter_cnic_passport));
        } else {
            // The field is read a second time here; the value is the same text that was just
            // checked.
            verifyIDP(tilCNIC.getText().toString());
        }
    }

    /**
     * idp verification
     * @param cnic cnic to verify
     */
    private void verifyIDP(final String cnic) {
        // Hides the keyboard and shows the indicator before the call; both callbacks hide the
        // indicator again.
        KeyboardOp.hide(IDPVerificationActivity.this);
        Activities.hideAvi(avi, false);
        // the typed value is encoded so it cannot add or change query parameters
        Call<ResultBO> call = RetrofitManager.AuthorizedApis(IDPVerificationActivity.this).VerifyIDP("verification?category=2&cnic=" + Uri.encode(cnic));
        call.enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi, true);
                // Only 200, 404, 422 and 401 are handled; any other code just hides the indicator.
                if (response.code() == 200) {
                    ResultBO resultBO = response.body();
                    Activities.showInfoDialog(IDPVerificationActivity.this, resultBO.message, R.drawable.ic_tick);
                } else if (response.code() == 404) {
                    Activities.showInfoDialog(IDPVerificationActivity.this, getString(R.string.no_record_found), R.drawable.ic_cancel);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(Call<ResultBO> call, Throwable t) {
                // On a network failure the indicator is hidden before the alert is shown.
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }
}
