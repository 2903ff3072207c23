/*
 * Collects an ID, name, contact, email and password, validates them in onClickFab, and posts them
 * as JSON to the register endpoint through RetrofitManager. onCreate must bind views before
 * initListeners, which attaches error-clearing watchers to eight field and layout pairs. The
 * pakistani and foreigner taps flip isPakistani. That flag decides which ID field is checked,
 * which JSON key and nationality_id are sent, and what is saved on success. A 200 or 201 reply
 * stores nationality, ID and contact in UserSharedPreference and opens
 * RegisterationVerificationActivity with the contact as an extra.
 */
package com.symerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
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
 * Registration for the two account kinds of LoginActivity, CNIC or passport, chosen by
 * isPakistani. A registered account still needs the codes of RegisterationVerificationActivity.
 */
public class RegistrationActivity extends AppCompatActivity {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.pakistani)
    RelativeLayout pakistani;
    @BindView(R.id.foreigner)
    RelativeLayout foreigner;
    @BindView(R.id.input_layout_cnic)
    TextInputLayout inputLayoutCnic;
    @BindView(R.id.input_cnic)
    AppCompatEditText inputCnic;
    @BindView(R.id.input_layout_passport)
    TextInputLayout inputLayoutPassport;
    @BindView(R.id.input_passport)
    AppCompatEditText inputPassport;
    @BindView(R.id.tilFirstName)
    TextInputLayout tilFirstName;
    @BindView(R.id.etFirstName)
    AppCompatEditText etFirstName;
    @BindView(R.id.tilLastName)
    TextInputLayout tilLastName;
    @BindView(R.id.etLastName)
    AppCompatEditText etLastName;
    @BindView(R.id.tilContact)
    TextInputLayout tilContact;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.tilEmail)
    TextInputLayout tilEmail;
    @BindView(R.id.etEmail)
    AppCompatEditText etEmail;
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
     * The CNIC path applies until onClickForeigner runs.
     */
    private boolean isPakistani = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Binding must follow setContentView, since every @BindView id is looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);
        context = this;
        // The back icon uses a plain listener rather than @OnClick, so its clicks are not
        // debounced.
        ivBack.setOnClickListener(view -> onBackPressed());
        initListeners();
    }

    /**
     * Typing in a field clears its error, as on the login screen.
     */
    private void initListeners() {
        clearErrorOnEdit(inputCnic, inputLayoutCnic);
        clearErrorOnEdit(inputPassport, inputLayoutPassport);
        clearErrorOnEdit(etFirstName, tilFirstName);
        clearErrorOnEdit(etLastName, tilLastName);
        clearErrorOnEdit(etContact, tilContact);
        clearErrorOnEdit(etEmail, tilEmail);
        clearErrorOnEdit(inputPassword, inputLayoutPassword);
        clearErrorOnEdit(etConfirmPassword, tilConfirmPassword);
    }

    /**
     * The watcher is added once per field and fires after every edit, clearing the error even when
     * none is shown.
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
                // The error text is emptied before the error is disabled, so the layout drops both
                // the message and its error view.
                layout.setError("");
                layout.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.pakistani)
    void onClickPakistani() {
        // Only the visible id field is read later; the hidden one keeps its text but is ignored.
        isPakistani = true;
        textview1.setText(getString(R.string.reg_desc));
        pakistani.setBackgroundResource(R.drawable.reg_type_sel);
        foreigner.setBackgroundResource(R.drawable.reg_type);
        inputLayoutPassport.setVisibility(View.GONE);
        inputLayoutCnic.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.foreigner)
    void onClickForeigner() {
        isPakistani = false;
        textview1.setText(getString(R.string.reg_desc1));
        pakistani.setBackgroundResource(R.drawable.reg_type);
        foreigner.setBackgroundResource(R.drawable.reg_type_sel);
        inputLayoutPassport.setVisibility(View.VISIBLE);
        inputLayoutCnic.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvLogin)
    void onClickLogin() {
        // finish removes this screen, so pressing back in LoginActivity does not return here.
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    /**
     * Checks run in screen order and only the first failure is shown, as in LoginActivity. A
     * passport is checked only for emptiness; passwords need 6 or more characters.
     */
    @OnClick(R.id.fab)
    void onClickFab() {
        Helper helper = new Helper();
        String cnic = inputCnic.getText().toString();
        String passport = inputPassport.getText().toString();
        String firstName = etFirstName.getText().toString();
        String lastName = etLastName.getText().toString();
        String contact = etContact.getText().toString();
        String email = etEmail.getText().toString();
        String pwd = inputPassword.getText().toString();
        String confirmPwd = etConfirmPassword.getText().toString();

        // Because the checks chain with else-if, an empty CNIC reports enter_cnic and never
        // reaches the format check. For a foreigner both CNIC branches are skipped.
        if (isPakistani && helper.isEmpty(cnic)) {
            showError(inputLayoutCnic, R.string.enter_cnic);
        } else if (isPakistani && !helper.isValidCnic(cnic)) {
            showError(inputLayoutCnic, R.string.invalid_cnic_field);
        } else if (!isPakistani && helper.isEmpty(passport)) {
            showError(inputLayoutPassport, R.string.enter_passport);
        } else if (helper.isEmpty(firstName)) {
            showError(tilFirstName, R.string.error_field_missing);
        } else if (helper.isEmpty(lastName)) {
            showError(tilLastName, R.string.error_field_missing);
        } else if (helper.isEmpty(contact)) {
            showError(tilContact, R.string.reg_enter_contact);
        } else if (!helper.isValidPhone(contact)) {
            showError(tilContact, R.string.reg_invalid_contact);
        } else if (helper.isEmpty(email)) {
            showError(tilEmail, R.string.reg_enter_email);
        } else if (!helper.isValidEmail(email)) {
            showError(tilEmail, R.string.reg_invalid_email);
        } else if (helper.isEmpty(pwd)) {
            showError(inputLayoutPassword, R.string.error_field_missing);
        } else if (pwd.length() < 6) {
            showError(inputLayoutPassword, R.string.pwd_short);
        } else if (!pwd.equals(confirmPwd)) {
            showError(tilConfirmPassword, R.string.pwd_not_matched);
        } else {
            // The ID passed is the one for the selected type, so registerServiceCall receives
            // either cnic or passport, never both.
            registerServiceCall(isPakistani ? cnic : passport, firstName, lastName, contact, email, pwd);
        }
    }

    private void showError(TextInputLayout layout, int message) {
        layout.setErrorEnabled(true);
        layout.setError(context.getString(message));
    }

    /**
     * Sends JSON such as {"cnic":..., "nationality_id":1, "first_name":..., ...}, or passport with
     * nationality_id 2. On success the id, contact and nationality are stored the way
     * RegisterationVerificationActivity reads them back.
     */
    private void registerServiceCall(final String id, String firstName, String lastName, final String contact, String email, String pwd) {
        // The keyboard is hidden and hideAvi is called with false before the request, and with
        // true in both callbacks, so the indicator state brackets the call.
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        Map<String, Object> postParam = new ArrayMap<>();
        if (isPakistani) {
            postParam.put("cnic", id);
            postParam.put("nationality_id", 1);
        } else {
            postParam.put("passport", id);
            postParam.put("nationality_id", 2);
        }
        postParam.put("first_name", firstName);
        postParam.put("last_name", lastName);
        postParam.put("contact", contact);
        postParam.put("email", email);
        postParam.put("password", pwd);
        // password_confirmation repeats pwd, since onClickFab already required the two entries to
        // match.
        postParam.put("password_confirmation", pwd);

        // JSONObject copies the map's entries, so the body is a single JSON object sent with an
        // application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), (new JSONObject(postParam)).toString());

        // Captured now so the callback saves the nationality the request was sent with, even if
        // the user taps the other type while it is in flight.
        final int nationalityId = isPakistani ? 1 : 2;
        // enqueue sends the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be touched in them.
        Call<UserBO> call = RetrofitManager.AuthorizedApis(context).Register(body);
        call.enqueue(new Callback<UserBO>() {
            @Override
            public void onResponse(Call<UserBO> call, Response<UserBO> response) {
                Activities.hideAvi(avi, true);
                // 201 counts as success too. A status other than 200, 201, 422, 401 or 500 only
                // hides the indicator.
                if (response.code() == 200 || response.code() == 201) {
                    // Nationality 1 keeps the CNIC and 2 the passport, both under the CNIC key.
                    UserSharedPreference.saveNationality(nationalityId);
                    UserSharedPreference.saveCNIC(id);
                    UserSharedPreference.saveContact(contact);

                    Intent intent = new Intent(context, RegisterationVerificationActivity.class);
                    intent.putExtra("contact", contact);
                    // This activity is not finished, so pressing back in the verification screen
                    // returns to the filled-in form.
                    startActivity(intent);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.show401ErrorInLogin(context, response.errorBody());
                } else if (response.code() == 500) {
                    Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
                }
            }

            @Override
            public void onFailure(Call<UserBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                // onFailure covers requests that got no usable HTTP response, such as a network
                // error, and the throwable is passed to showAlert.
                NetworkOP.showAlert(context, t);
            }
        });
    }
}
