/*
 * Completes a registration by taking two verification codes, one sent by email and one by SMS, and
 * posting them to the server. contact comes from the intent extra, and a non-empty contact stored
 * in UserSharedPreference replaces it. The fab handler checks both codes, then
 * callVerificationService posts a JSON body that identifies the user by CNIC or passport,
 * depending on the stored nationality. On success a dialog appears whose close button restarts the
 * task at LoginActivity. The resend link posts a similar body to ask for new codes, and back
 * restarts the task at RegistrationActivity.
 */
package com.symerel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.UserBO;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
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

public class RegisterationVerificationActivity extends AppCompatActivity {
    private Context context;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Holds the email code; pinEntry1 holds the SMS code, as read in onClickFab.
     */
    private PinEntryEditText pinEntry;
    private PinEntryEditText pinEntry1;
    private TextView resend;
    private String contact;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_verification);
        ButterKnife.bind(this);
        initVariables();
        initViews();
        getBundles();
        // Runs after getBundles, so a non-empty stored contact overrides the intent's value.
        getLastThreeDigits();
    }

    private void initVariables() {
        context = this;
        activity = this;
    }

    private void initViews() {
        pinEntry = findViewById(R.id.txt_pin_entry);
        pinEntry1 = findViewById(R.id.txt_pin_entry1);
        resend = findViewById(R.id.resend);
        SpannableString mSpannableString = new SpannableString(context.getString(R.string.resend));
        // Underlines the whole resend text; the tap itself is handled by the @OnClick method, and
        // the transparent highlight hides the link press color.
        mSpannableString.setSpan(new UnderlineSpan(), 0, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        resend.setText(mSpannableString);
        resend.setMovementMethod(LinkMovementMethod.getInstance());
        resend.setHighlightColor(Color.TRANSPARENT);
    }


    private void getBundles() {
        if (getIntent().getExtras() != null) {
            contact = getIntent().getStringExtra("contact");
        }
    }

    private void getLastThreeDigits() {
        if (!UserSharedPreference.readContact().equals("")) {
            contact = UserSharedPreference.readContact();
        }
    }

    @OnClick(R.id.resend)
    void onClickResend() {
        callResendService();
    }

    @OnClick(R.id.ivBack)
    void onClickBack() {
        Intent intent = new Intent(context, RegistrationActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the
        // registration screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    void onClickFab() {
        String code = pinEntry1.getText().toString();
        String code_email = pinEntry.getText().toString();

        Helper helper = new Helper();

        // The email code is checked first, so when both fields are empty only the email prompt is
        // shown.
        if (helper.isEmpty(code_email)) Toast.makeText(this, "Enter email code", Toast.LENGTH_SHORT).show();
        else if (helper.isEmpty(code)) Toast.makeText(this, "Enter sms code", Toast.LENGTH_SHORT).show();
        else callVerificationService(code, code_email);
    }

    private void callVerificationService(String sms_code, String email_code) {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        Map<String, Object> jsonParams = new ArrayMap<>();
        // Nationality 1 sends the stored number as "cnic" with nationality_id 1; any other value,
        // for example 3, sends it as "passport" with nationality_id 2.
        if (UserSharedPreference.readNationality() == 1) {
            jsonParams.put("cnic", UserSharedPreference.readCNIC());
            jsonParams.put("nationality_id", 1);
        } else {
            jsonParams.put("passport", UserSharedPreference.readCNIC());
            jsonParams.put("nationality_id", 2);
        }
        jsonParams.put("code", sms_code);
        jsonParams.put("code_email", email_code);
        jsonParams.put("verify", "registration");

        // The map is serialized with org.json, producing an object holding the id field,
        // nationality_id, code, code_email and verify set to "registration".
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (new JSONObject(jsonParams)).toString());

        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).PinVerify(body);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                // A 401 here is shown as a wrong-code message instead of going to
                // unAuthenticatedUser; codes other than 200, 401 and 422 only hide the indicator.
                if (response.code() == 200) {
                    showInfoDialog(context, context.getString(R.string.registered_successfully), R.drawable.ic_tick);
                } else if (response.code() == 401) {
                    AlertOP.showAlert(context, "", context.getString(R.string.error_pin_code));
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });

    }

    private void callResendService() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        Map<String, Object> jsonParams = new ArrayMap<>();
        if (UserSharedPreference.readNationality() == 1) {
            jsonParams.put("cnic", UserSharedPreference.readCNIC());
            jsonParams.put("nationality_id", 1);
        } else {
            jsonParams.put("passport", UserSharedPreference.readCNIC());
            jsonParams.put("nationality_id", 2);
        }
        // The resend request uses the key "type", while verification uses "verify", both with the
        // value "registration".
        jsonParams.put("type", "registration");


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (new JSONObject(jsonParams)).toString());

        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).ResendVerificationCode(body);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    // Uses the shared Activities dialog, not the local showInfoDialog, so this
                    // dialog does not start LoginActivity.
                    Activities.showInfoDialog(context, context.getString(R.string.reegister_code_dialog), R.drawable.ic_tick);

                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());

                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, RegisterationVerificationActivity.this);
                }
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so its close button, which starts LoginActivity in a cleared
     * task, is the only way out of it.
     */
    private void showInfoDialog(Context activity, String msg, int icon) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_info);
        // A ColorDrawable of 0 is fully transparent, so only the dialog_info layout itself is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView title = dialog.findViewById(R.id.title);
        title.setText(msg);

        TextView extra = dialog.findViewById(R.id.extra);
        ImageView ivIcon = dialog.findViewById(R.id.icon);
        ivIcon.setImageResource(icon);
        extra.setVisibility(View.GONE);

        TextView tvClose = dialog.findViewById(R.id.tv_close);


        tvClose.setOnClickListener(view -> {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        dialog.setCancelable(false);
        // Any exception from show is ignored, for example one raised when the activity's window is
        // no longer valid by the time the response arrives.
        try {
            dialog.show();
        } catch (Exception ignored) {

        }
    }

}
