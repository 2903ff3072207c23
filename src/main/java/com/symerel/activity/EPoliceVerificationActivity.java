/*
 * Shows one of three verification screens and sends the matching lookup request: a police
 * verification, a driving licence or a character certificate, chosen by the "type" intent extra.
 * initVariables shows the input fields for that mode, and onClickVerify checks the input and calls
 * one of three request methods. Each request builds a "police/verification" query with its own
 * application_type (2 for police, 3 for licence, 1 for certificate) and shares the same response
 * handling. On HTTP 200 the response data and a title go to PoliceVerificationDetailActivity. The
 * activity and context fields must be set before any request is made.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.PoliceVerificationBO;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.KeysSharedPrefs;
import com.symerel.sharedpreferences.ObjectSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.NoChangingBackgroundTextInputLayout;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's mode is fixed once in onCreate from the intent; the same type string is matched
 * again on each Verify click, so both places must accept the same three resource strings.
 */
public class EPoliceVerificationActivity extends AppCompatActivity {

    @BindView(R.id.tilApplicationID)
    NoChangingBackgroundTextInputLayout tilApplicationID;
    @BindView(R.id.etApplicationID)
    AppCompatEditText etApplicationID;
    @BindView(R.id.tilCNIC)
    NoChangingBackgroundTextInputLayout tilCNIC;
    @BindView(R.id.etCNIC)
    AppCompatEditText etCNIC;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    /**
     * Set in initVariables and used inside the Retrofit callbacks and click lambdas, where this
     * would refer to the anonymous class.
     */
    Context context;
    Activity activity;
    /**
     * Raw "type" extra; it picks the visible fields, the description and the request, and it is
     * also shown as the heading and title.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epolice_verification);
        // Binding must come first: the bound view fields stay null until this call, and both init
        // methods use them.
        ButterKnife.bind(this);
        // Watchers are attached before initVariables, so the CNIC text that initVariables sets for
        // the licence mode already passes through the CNIC watcher.
        initListeners();
        initVariables();
    }

    private void initVariables() {
        activity = this;
        context = this;
        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
        // Only the exact extra values handled below change the layout; any other value leaves the
        // application ID field hidden and the CNIC field as laid out.
        type = getIntent().getStringExtra("type");
        // Hidden by default; only the police and certificate branches show it again.
        tilApplicationID.setVisibility(View.GONE);
        // String.matches treats the resource text as a regular expression and must match the whole
        // extra, so the extra has to equal the label unless the label holds pattern characters.
        if (type.matches(getString(R.string.police_verification))) {
            etApplicationID.setHint(getString(R.string.application_id));
            tilApplicationID.setVisibility(View.VISIBLE);
            avatar.setImageResource(R.drawable.ic_f10_g);
            tilCNIC.setVisibility(View.GONE);
            tilApplicationID.setVisibility(View.VISIBLE);
            tvDescription.setText(context.getString(R.string.police_cert_descr));
        } else if (type.matches(getString(R.string.isl_driving_license))) {
            tilApplicationID.setVisibility(View.GONE);
            etApplicationID.setHint(getString(R.string.isl_driving_license));
            avatar.setImageResource(R.drawable.ic_f8_g);
            tilCNIC.setVisibility(View.VISIBLE);
            // The licence mode sends no application ID, so the field stays hidden and the CNIC
            // comes from the stored user profile instead of from typing.
            UserBO object = ObjectSharedPreference.getObject(UserBO.class, KeysSharedPrefs.USER_INFO_KEY);
            etCNIC.setText(object.userData.cnic);
            etApplicationID.setVisibility(View.GONE);
            tvDescription.setText(context.getString(R.string.driving_license_desc));
        } else if (type.matches(getString(R.string.character_certificate))) {
            tilApplicationID.setVisibility(View.VISIBLE);
            etApplicationID.setHint(getString(R.string.application_id));
            avatar.setImageResource(R.drawable.ic_f9_g);
            tilCNIC.setVisibility(View.GONE);
            tilApplicationID.setVisibility(View.VISIBLE);
            tvDescription.setText(context.getString(R.string.character_cert_descr));
        }
        // Heading and title show the incoming type string as given, whatever mode matched.
        tvHeading.setText(type);
        tvTitle.setText(type);
    }

    private void initListeners() {
        // Typing in either field removes any "field required" error that an earlier Verify click
        // set on its layout.
        etApplicationID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text and then turning the error off lets the layout drop the space
                // kept for the error line.
                tilApplicationID.setError("");
                tilApplicationID.setErrorEnabled(false);
            }
        });
        etCNIC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilCNIC.setError("");
                tilCNIC.setErrorEnabled(false);
            }
        });
    }

    /**
     * Runs on a Verify tap: it checks the input for the current mode and calls the matching
     * request method, or marks the empty field as required and sends nothing.
     */
    @OnClick(R.id.btnVerify)
    void onClickVerify() {
        Helper helper = new Helper();
        if (type.matches(getString(R.string.police_verification))) {
            // Empty input stops here; only non-empty text reaches verifyPolice.
            if (helper.isEmpty(etApplicationID.getText().toString())) {
                tilApplicationID.setErrorEnabled(true);
                tilApplicationID.setError(getString(R.string.error_field_required));
            } else {
                verifyPolice(etApplicationID.getText().toString());
            }
        } else if (type.matches(getString(R.string.isl_driving_license))) {
            // No input check here, because the licence request carries no user-typed value.
            verifyLicense();
        } else if (type.matches(getString(R.string.character_certificate))) {
            if (helper.isEmpty(etApplicationID.getText().toString())) {
                tilApplicationID.setErrorEnabled(true);
                tilApplicationID.setError(getString(R.string.error_field_required));
            } else {
                verifyCertificate(etApplicationID.getText().toString());
            }
        }
    }

    /**
     * Requests the licence record with application_type=3 and no application ID; the CNIC shown on
     * screen is not part of the query.
     */
    private void verifyLicense() {
        KeyboardOp.hide(this);
        // The loading indicator is toggled with false before the request and with true in both
        // callbacks, so it is reset on every outcome.
        Activities.hideAvi(avi, false);
        RetrofitManager.AuthorizedApis(this).PoliceVerification("police/verification?&application_type=3").enqueue(new Callback<PoliceVerificationBO>() {
            @Override
            public void onResponse(Call<PoliceVerificationBO> call, Response<PoliceVerificationBO> response) {
                Activities.hideAvi(avi, true);
                // A 200 response opens the detail screen, 404 shows "no record found", 422 shows
                // the server's error body and 401 calls the unauthenticated-user handler; any
                // other code only resets the indicator.
                if (response.code() == 200) {
                    PoliceVerificationBO bo = response.body();
                    Intent intent = new Intent(context, PoliceVerificationDetailActivity.class);
                    intent.putExtra("data", bo.data);
                    intent.putExtra("tvTitle", context.getString(R.string.isl_driving_license));
                    startActivity(intent);
                } else if (response.code() == 404) {
                    Activities.showInfoDialog(context, context.getString(R.string.no_record_found), R.drawable.ic_cancel);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            // Transport errors such as no connection end here rather than in onResponse; the
            // indicator is reset before the alert is shown.
            @Override
            public void onFailure(Call<PoliceVerificationBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Looks up a police verification by application ID with application_type=2; it is called only
     * with non-empty text.
     */
    private void verifyPolice(String applicationID) {
        KeyboardOp.hide(this);
        Activities.hideAvi(avi, false);
        // Uri.encode escapes the ID before it goes into the query, for example "AB 12" becomes
        // "police/verification?application_id=AB%2012&application_type=2".
        RetrofitManager.AuthorizedApis(this).PoliceVerification("police/verification?application_id=" + Uri.encode(applicationID) + "&application_type=2").enqueue(new Callback<PoliceVerificationBO>() {
            @Override
            public void onResponse(Call<PoliceVerificationBO> call, Response<PoliceVerificationBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    PoliceVerificationBO bo = response.body();
                    Intent intent = new Intent(context, PoliceVerificationDetailActivity.class);
                    intent.putExtra("data", bo.data);
                    // The title passed on is the resource label for the mode, not the raw type
                    // extra.
                    intent.putExtra("tvTitle", context.getString(R.string.police_verification));
                    startActivity(intent);
                } else if (response.code() == 404) {
                    Activities.showInfoDialog(context, context.getString(R.string.no_record_found), R.drawable.ic_cancel);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(Call<PoliceVerificationBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Same flow as verifyPolice, but with application_type=1 and the character certificate label
     * as the title of the detail screen.
     */
    private void verifyCertificate(String applicationID) {
        KeyboardOp.hide(this);
        Activities.hideAvi(avi, false);
        RetrofitManager.AuthorizedApis(this).PoliceVerification("police/verification?application_id=" + Uri.encode(applicationID) + "&application_type=1").enqueue(new Callback<PoliceVerificationBO>() {
            @Override
            public void onResponse(Call<PoliceVerificationBO> call, Response<PoliceVerificationBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    PoliceVerificationBO bo = response.body();
                    Intent intent = new Intent(context, PoliceVerificationDetailActivity.class);
                    intent.putExtra("data", bo.data);
                    intent.putExtra("tvTitle", context.getString(R.string.character_certificate));
                    startActivity(intent);
                } else if (response.code() == 404) {
                    Activities.showInfoDialog(context, context.getString(R.string.no_record_found), R.drawable.ic_cancel);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(Call<PoliceVerificationBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }
}
