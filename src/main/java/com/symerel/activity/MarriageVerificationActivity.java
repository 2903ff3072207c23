/*
 * Checks that a marriage certificate number was entered when the verify button is pressed. An
 * empty field shows the marriage_hint error on its layout, and a filled field clears any earlier
 * error. Nothing else happens in either case.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.utils.Helper;

public class MarriageVerificationActivity extends AppCompatActivity {

    Context context;
    Activity activity;

    /**
     * tilCertificateNumber is the edit text and viewCertificateNumber is its TextInputLayout,
     * which shows the error.
     */
    @BindView(R.id.tilCertificateNumber)
    AppCompatEditText tilCertificateNumber;
    @BindView(R.id.viewCertificateNumber)
    TextInputLayout viewCertificateNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marriage_verification);
        ButterKnife.bind(this);
        // context is set after binding and is used only to resolve the error string.
        context = this;
    }

    @OnClick(R.id.btnVerify)
    void onClickVerify() {
        // Whitespace is kept, so the emptiness test depends only on Helper.isEmpty.
        String certificateNumber = tilCertificateNumber.getText().toString();

        Helper helper = new Helper();
        // The empty case shows an error; a filled field clears any earlier error.
        if (helper.isEmpty(certificateNumber)) {
            viewCertificateNumber.setErrorEnabled(true);
            viewCertificateNumber.setError(context.getString(R.string.marriage_hint));
        } else {
            viewCertificateNumber.setError(null);
            viewCertificateNumber.setErrorEnabled(false);
        }
    }
}
