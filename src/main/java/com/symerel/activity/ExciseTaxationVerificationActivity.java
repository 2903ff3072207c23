/*
 * Reads a registration number and a date, checks that both are filled, then calls VerifyVehicle
 * and acts on the HTTP status. ButterKnife binds the views in onCreate before initVariables
 * attaches listeners to them. The picker dialog calls back into onDateSet, which fills the date
 * field and stores the date for the next time the picker opens. The Retrofit callback hides the
 * loader before acting on any response or failure.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.VehicleResponseBO;
import com.symerel.utils.Activities;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies a vehicle by its registration number and registration date. A record the server holds
 * opens ExciseTaxationDetailActivity with the answer as the "data" extra.
 */
public class ExciseTaxationVerificationActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.tilRegistrationNo)
    TextInputLayout tilRegistrationNo;
    @BindView(R.id.etRegistrationNo)
    AppCompatEditText etRegistrationNo;
    @BindView(R.id.tilRegistrationDate)
    TextInputLayout tilRegistrationDate;
    @BindView(R.id.etRegistrationDate)
    AppCompatEditText etRegistrationDate;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * Both point to this activity. They are set in initVariables, so they are null before onCreate
     * has run.
     */
    Context context;
    Activity activity;
    /**
     * The last picked date; the picker opens on it. calYear is 0 until a date has been picked.
     */
    int calYear = 0, calMonth, calDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excise_taxation_verification);
        ButterKnife.bind(this);
        initVariables();
    }

    private void initVariables() {
        context = this;
        activity = this;
        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));

        // Any edit clears the field's error. setErrorEnabled(false) also removes the space the
        // error text took below the field.
        etRegistrationNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilRegistrationNo.setError("");
                tilRegistrationNo.setErrorEnabled(false);
            }
        });
        etRegistrationDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilRegistrationDate.setError("");
                tilRegistrationDate.setErrorEnabled(false);
            }
        });
    }

    /**
     * A registration date can only lie in the past; Activities.showDatePicker caps it at today.
     */
    @OnClick(R.id.etRegistrationDate)
    void onClickRegistrationDate() {
        Activities.showDatePicker(this, getSupportFragmentManager(), context, calYear, calMonth, calDay);
    }

    @OnClick(R.id.btnVerify)
    void onClickVerify() {
        Helper helper = new Helper();
        // The number is trimmed, so a field holding only spaces counts as empty. The date is read
        // exactly as the picker wrote it.
        String registrationNo = etRegistrationNo.getText().toString().trim();
        String registrationDate = etRegistrationDate.getText().toString();
        // The number is checked first, so when both fields are empty only the number shows an
        // error.
        if (helper.isEmpty(registrationNo)) {
            tilRegistrationNo.setErrorEnabled(true);
            tilRegistrationNo.setError(context.getString(R.string.enter_registration_no));
        } else if (helper.isEmpty(registrationDate)) {
            tilRegistrationDate.setErrorEnabled(true);
            tilRegistrationDate.setError(context.getString(R.string.error_field_required));
        } else {
            // For example, "abc 123" is sent as "ABC 123".
            verifyVehicle(registrationNo.toUpperCase(), registrationDate);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        calYear = year;
        calMonth = monthOfYear;
        calDay = dayOfMonth;
        // Month is zero-based; the text is yyyy-MM-dd with two-digit month and day.
        String strDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        // Month index 2 and day 5 become "-3-5" in strDate and "-03-05" after the format change.
        etRegistrationDate.setText(DateTimeOp.changeDateFormat(strDate, "yyyy-M-d", "yyyy-MM-dd"));
    }

    /**
     * 200 with a record opens the detail screen; 200 without one shows no_record_found, and 404
     * the server's message (no_record_found when it sent none). The registration number is sent upper-cased.
     */
    private void verifyVehicle(String registrationNo, String registrationDate) {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        Call<VehicleResponseBO> call = RetrofitManager.AuthorizedApis(context).VerifyVehicle(registrationNo, registrationDate);
        call.enqueue(new Callback<VehicleResponseBO>() {
            @Override
            public void onResponse(Call<VehicleResponseBO> call, Response<VehicleResponseBO> response) {
                // The loader is hidden before the status is checked, so it is hidden whatever code
                // comes back.
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    VehicleResponseBO vehicleResponseBO = response.body();
                    // A missing body, a null list or an empty list all lead to the same no-record
                    // dialog.
                    if (vehicleResponseBO != null && vehicleResponseBO.data != null && vehicleResponseBO.data.size() > 0) {
                        Intent intent = new Intent(context, ExciseTaxationDetailActivity.class);
                        intent.putExtra("data", vehicleResponseBO);
                        startActivity(intent);
                    } else {
                        showNoRecord(null);
                    }
                } else if (response.code() == 404) {
                    // errorBody() holds the server's JSON for non-2xx codes. readMessage consumes
                    // it.
                    showNoRecord(readMessage(response.errorBody()));
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    // A 401 passes both the context and the activity so NetworkOP can handle the
                    // session.
                    NetworkOP.unAuthenticatedUser(context, activity);
                } else if (response.code() == 500) {
                    // response.message() is the HTTP reason phrase, not text from the body.
                    Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
                }
            }

            @Override
            public void onFailure(Call<VehicleResponseBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * The "message" of an error body, or null when it has none or is not JSON.
     */
    private String readMessage(ResponseBody errorBody) {
        try {
            // string() can be read only once. A null errorBody throws here and lands in the catch.
            // optString with a null fallback returns null when "message" is absent.
            return new JSONObject(errorBody.string()).optString("message", null);
        } catch (Exception e) {
            return null;
        }
    }

    private void showNoRecord(String message) {
        // A null message falls back to the no_record_found string.
        Activities.showInfoDialog(context, message != null ? message : context.getString(R.string.no_record_found), R.drawable.ic_info_primary);
    }
}
