/*
 * Takes the reset code and a new password entered twice, checks them on the device, then posts a
 * JSON ResetPassword request and reacts to the status. onCreate binds the views, reads the
 * identity passed from the earlier step, and adds watchers that clear each field's error on edit.
 * The fab click runs the checks and starts the call only when they all pass. A 200 reply shows a
 * dialog whose close button leads to login.
 */
package com.symerel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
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

/**
 * Second step of forgot password: the code sent to the user and a new password. ForgotPassword
 * passes the CNIC or passport as "strCNIC" and which of the two it is as "nationality" (1 or 2).
 */
public class ForgetPwdVerificationActivity extends AppCompatActivity {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tilCode)
    TextInputLayout tilCode;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_password)
    AppCompatEditText inputPassword;
    @BindView(R.id.tilConfirmPassword)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.etConfirmPassword)
    AppCompatEditText etConfirmPassword;

    private Context context;
    /**
     * These defaults are sent as they are when the screen starts without extras.
     */
    private String strCNIC = "";
    private int nationality = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_verification);
        ButterKnife.bind(this);
        context = this;
        ivBack.setOnClickListener(view -> onBackPressed());
        getBundles();
        initListeners();
    }

    private void getBundles() {
        if (getIntent().getExtras() != null) {
            // Extras are read only when the intent has some. A missing "nationality" still falls
            // back to 1.
            strCNIC = getIntent().getStringExtra("strCNIC");
            nationality = getIntent().getIntExtra("nationality", 1);
        }
    }

    private void initListeners() {
        clearErrorOnEdit(etCode, tilCode);
        clearErrorOnEdit(inputPassword, inputLayoutPassword);
        clearErrorOnEdit(etConfirmPassword, tilConfirmPassword);
    }

    /**
     * One watcher per field. Any edit removes that field's error and the space it took.
     */
    private void clearErrorOnEdit(AppCompatEditText editText, final TextInputLayout layout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                layout.setError("");
                layout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Only the first failure is shown: missing code, missing or short password, then a
     * confirmation that differs.
     */
    @OnClick(R.id.fab)
    void onClickFab() {
        Helper helper = new Helper();
        // No field is trimmed, so spaces count toward the length check and the match.
        String code = etCode.getText().toString();
        String pwd = inputPassword.getText().toString();
        String confirmPwd = etConfirmPassword.getText().toString();

        if (helper.isEmpty(code)) {
            showError(tilCode, R.string.enter_reset_code);
        } else if (helper.isEmpty(pwd)) {
            showError(inputLayoutPassword, R.string.enter_new_pwd);
        } else if (pwd.length() < 6) {
            showError(inputLayoutPassword, R.string.pwd_short);
        } else if (!pwd.equals(confirmPwd)) {
            showError(tilConfirmPassword, R.string.pwd_not_matched);
        } else {
            resetPasswordServerCall(code, pwd);
        }
    }

    private void showError(TextInputLayout layout, int message) {
        layout.setErrorEnabled(true);
        layout.setError(context.getString(message));
    }

    /**
     * Sends {"cnic":..., "nationality_id":1, "code":..., "password":..., "password_confirmation":...},
     * with "passport" in place of "cnic" for nationality 2.
     */
    private void resetPasswordServerCall(String code, String pwd) {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        // Values are Objects so nationality_id goes into the JSON as a number, not a string.
        Map<String, Object> parms = new ArrayMap<>();
        // Any value other than 1 takes the passport branch. For example, 3 sends "passport" with
        // nationality_id 2.
        if (nationality == 1) {
            parms.put("cnic", strCNIC);
            parms.put("nationality_id", 1);
        } else {
            parms.put("passport", strCNIC);
            parms.put("nationality_id", 2);
        }
        parms.put("code", code);
        parms.put("password", pwd);
        // The confirmation reuses pwd because onClickFab has already checked that the two fields
        // match.
        parms.put("password_confirmation", pwd);
        // Because the media type has no charset, OkHttp encodes the string as UTF-8 and adds that
        // charset to the header.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (new JSONObject(parms)).toString());

        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).ResetPassword(body);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    UserBO userBO = response.body();
                    // When the body or its message is null, the local password_reset_done text is
                    // shown.
                    String message = (userBO != null && userBO.message != null) ? userBO.message : context.getString(R.string.password_reset_done);
                    showInfoDialog(message);
                } else if (response.code() == 401) {
                    // A wrong or expired code.
                    AlertOP.showAlert(context, "", context.getString(R.string.error_pin_code));
                } else if (response.code() == 422) {
                    // The 422 error body is passed whole to NetworkOP to display.
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 500) {
                    // Shows the HTTP reason phrase, not the server's JSON.
                    Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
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
     * Like RegisterationVerificationActivity's dialog: closing it opens login and clears the task,
     * so Back cannot return to the reset screens.
     */
    private void showInfoDialog(String msg) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_info);
        // The transparent window background lets dialog_info's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.title);
        title.setText(msg);
        TextView extra = dialog.findViewById(R.id.extra);
        // The secondary text line is not used for this message.
        extra.setVisibility(View.GONE);
        ImageView ivIcon = dialog.findViewById(R.id.icon);
        ivIcon.setImageResource(R.drawable.ic_tick);

        TextView tvClose = dialog.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(context, LoginActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK, so both flags are set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        // Back and outside taps cannot close the dialog, so tv_close, which leads to login, is the
        // only way out.
        dialog.setCancelable(false);
        // show() can throw if the activity's window is gone when the callback arrives. The
        // exception is dropped and no dialog appears.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }
}
