/*
 * Reads a vehicle registration number from a text field, checks it, and asks the authorized API
 * for that vehicle's token tax record. A tap on btnToken calls onClickVerify through the generated
 * binding. onClickVerify either shows an error on the input layout or calls getTokenDetail. The
 * request callback chooses a screen or a dialog from the HTTP status code. initVariables must run
 * after ButterKnife.bind, because it sets listeners on views that the binding fills in.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.symerel.items.TokenTaxBO;
import com.symerel.utils.Activities;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenTaxActivity extends AppCompatActivity {
    @BindView(R.id.tilVehicleNumber)
    AppCompatEditText tilVehicleNumber;
    @BindView(R.id.viewVehicleNumber)
    TextInputLayout viewVehicleNumber;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    Context context;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_tax);
        ButterKnife.bind(this);
        initVariables();

    }


    @OnClick(R.id.btnToken)
    void onClickVerify() {
        Helper helper = new Helper();
        String vehicleNo = tilVehicleNumber.getText().toString();
        // The checks run in order: an empty entry shows enter_registration_no, and an entry
        // without a dash shows enter_dash. For example, "ABC123" fails the second check, while
        // "abc-123" passes and is sent as "ABC-123".
        if (helper.isEmpty(vehicleNo)) {
            viewVehicleNumber.setErrorEnabled(true);
            viewVehicleNumber.setError(context.getString(R.string.enter_registration_no));
        } else if (!vehicleNo.contains("-")) {
            viewVehicleNumber.setErrorEnabled(true);
            viewVehicleNumber.setError(context.getString(R.string.enter_dash));
        } else {
            getTokenDetail(vehicleNo.toUpperCase());
        }


    }

    private void initVariables() {

        context = this;
        activity = this;
        ivBack.setOnClickListener(v -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));

    }


    /*
   * Get token tax details for a registration number
   * */
    private void getTokenDetail(String vRegistration) {
        // This call passes false to hideAvi, and both callbacks begin by passing true, so the
        // indicator is reset on every outcome, including failure.
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        RetrofitManager.AuthorizedApis(context).
                GetTokenTax(vRegistration).enqueue(new Callback<TokenTaxBO>() {
            @Override
            public void onResponse(Call<TokenTaxBO> call, Response<TokenTaxBO> response) {
                Activities.hideAvi(avi, true);
                // Status 201 with data opens TokenTaxDetailActivity and passes the whole response
                // under the key "tokenTaxBO", which the detail screen reads back. Status 201
                // without data, and 404, show no_record_found. Status 200 shows the server's
                // message. Codes not listed here do nothing beyond the hideAvi call.
                if (response.code() == 201) {

                    TokenTaxBO tokenTaxBO = response.body();
                    if (tokenTaxBO.data != null) {
                        Intent intent = new Intent(context, TokenTaxDetailActivity.class);
                        intent.putExtra("tokenTaxBO", tokenTaxBO);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context, context.getString(R.string.no_record_found), R.drawable.ic_info_primary);
                    }

                } else if (response.code() == 200) {

                    TokenTaxBO tokenTaxBO = response.body();
                    Activities.showInfoDialog(context, tokenTaxBO.message, R.drawable.ic_info_primary);


                } else if (response.code() == 404) {
                    Activities.showInfoDialog(context, context.getString(R.string.no_record_found), R.drawable.ic_info_primary);


                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());

                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);

                } else if (response.code() == 500) {
                    Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);

                }

            }

            @Override
            public void onFailure(Call<TokenTaxBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);

            }
        });
    }
}
