/*
 * Lets the user check a domicile record. The entered value is checked for emptiness and sent to
 * the verification endpoint as the cnic query parameter. The HTTP status of the reply decides
 * which dialog or error handling follows. A loading indicator is toggled around the request, and
 * the header offers back and emergency buttons.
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

public class DomicileVerificationActivity extends AppCompatActivity {

    /**
     * Both fields hold this activity and are set in initViews for use inside listeners and network
     * callbacks.
     */
    Context context;
    Activity activity;

    @BindView(R.id.tilDomicile)
    AppCompatEditText tilDomicile;
    @BindView(R.id.viewDomicile)
    TextInputLayout viewDomicile;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domicile_verification);

        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        context = this;
        activity = this;

        ivBack.setOnClickListener(v -> onBackPressed());
        ivEmergency.setOnClickListener(v -> RevealAnimation.startRevealActivity(
                v,
                context,
                activity
        ));
    }

    /**
     * Empty input only shows an error on the input layout and sends nothing; any other text goes
     * to verifyDomicile.
     */
    @OnClick(R.id.btnVerify)
    void onClickVerify() {
        if (new Helper().isEmpty(tilDomicile.getText().toString())) {
            viewDomicile.setErrorEnabled(true);
            viewDomicile.setError(context.getString(R.string.enter_domicile));
        } else {
            verifyDomicile(tilDomicile.getText().toString());
        }
    }

    private void verifyDomicile(String domicile) {
        // hideAvi is called with false before the request and with true at the start of both
        // callbacks, so every outcome resets the indicator.
        KeyboardOp.hide(this);
        Activities.hideAvi(avi,false);

        // Uri.encode escapes the entered value so characters such as '&', '=' or spaces cannot
        // split the query string; category is fixed at 1. Retrofit delivers the enqueued callbacks
        // on the main thread, so they can touch views directly.
        RetrofitManager.AuthorizedApis(this).VerifyDomicile("verification?category=1&cnic=" + Uri.encode(domicile)).enqueue(new Callback<ResultBO>() {
            @Override
            public void onResponse(Call<ResultBO> call, Response<ResultBO> response) {
                Activities.hideAvi(avi,true);

                // 200 shows the server's message with a tick icon, and 404 shows the local
                // no-record text with a cancel icon. 422 hands the error body to NetworkOP, and
                // 401 goes to the unauthenticated-user handling. Any other status shows nothing
                // beyond the indicator reset.
                if (response.code() == 200) {
                    ResultBO bo = response.body();
                    Activities.showInfoDialog(DomicileVerificationActivity.this,bo.message,R.drawable.ic_tick);
                } else if (response.code() == 404) {
                    Activities.showInfoDialog(
                            DomicileVerificationActivity.this,
                            context.getString(R.string.no_record_found),
                            R.drawable.ic_cancel
                    );
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, DomicileVerificationActivity.this);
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
