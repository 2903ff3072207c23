/*
 * Shows the token tax record passed from TokenTaxActivity and lets the user request a payment
 * challan for it. onCreate binds the views and sets the header listeners, then getBundles reads
 * the serialized TokenTaxBO from the intent. setText writes each value into a labelled TextView
 * and copies the detail rows into tokenBillings for the RecyclerView. A tap on btnESahulat calls
 * getChallan, which builds the request path from the stored record's id. On success, getChallan
 * passes the response to TokenTaxPaymentActivity.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.TokenDetailAdapter;
import com.symerel.items.TokenTaxBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenTaxDetailActivity extends AppCompatActivity {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    @BindView(R.id.tvAssessmentNo)
    TextView tvAssessmentNo;
    @BindView(R.id.tvVehicleRegNo)
    TextView tvVehicleRegNo;
    @BindView(R.id.tvReturnStatus)
    TextView tvReturnStatus;
    @BindView(R.id.tvTokenStatus)
    TextView tvTokenStatus;
    @BindView(R.id.tvTaxPaidDate)
    TextView tvTaxPaidDate;
    @BindView(R.id.tvTaxDueDate)
    TextView tvTaxDueDate;

    @BindView(R.id.tvOwnerName)
    TextView tvOwnerName;
    @BindView(R.id.tvAssessmentDate)
    TextView tvAssessmentDate;

    @BindView(R.id.tvRegistrationDate)
    TextView tvRegistrationDate;
    @BindView(R.id.tvChassisNo)
    TextView tvChassisNo;
    @BindView(R.id.tvMakerMake)
    TextView tvMakerMake;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvEngineCapacity)
    TextView tvEngineCapacity;
    @BindView(R.id.tvAmountInWords)
    TextView tvAmountInWords;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvVehicleStatus)
    TextView tvVehicleStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set only when the intent carries extras; getChallan later reads data.id from it.
     */
    TokenTaxBO tokenTaxBO;

    private TokenDetailAdapter tokenDetailAdapter;

    /**
     * The backing list handed to TokenDetailAdapter. setText appends to it, and the adapter is
     * built over this same list.
     */
    public ArrayList<TokenTaxBO.Data.Detail> tokenBillings = new ArrayList<>();
    Context context;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_tax_detail);
        ButterKnife.bind(this);
        initVariables();
        // Runs after initVariables because setText uses the context field that initVariables
        // assigns.
        getBundles();
    }

    private void initVariables() {

        context = this;
        activity = this;
        // This runs after ButterKnife.bind, so it replaces the listener that the binding put on
        // ivBack for onClickBack. A tap on ivBack therefore runs onBackPressed from this lambda.
        ivBack.setOnClickListener(v -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
    }


    private void getBundles() {
        // Without extras, nothing is shown and tokenTaxBO stays null.
        if (getIntent().getExtras() != null) {
            tokenTaxBO = (TokenTaxBO) getIntent().getSerializableExtra("tokenTaxBO");
            setText(tokenTaxBO.data);

        }

    }

    @OnClick(R.id.ivBack)
    void onClickBack() {
        super.onBackPressed();
    }

    private void setText(TokenTaxBO.Data data) {
        // Any exception while filling the views is caught below, which shows
        // vehicle_record_missing and closes the screen. Examples are a NullPointerException from
        // null data, a null vehTaxPaidLifeTime or a null details list.
        try {
            // Html.fromHtml renders the assessment number in bold after its label. The other
            // fields are plain text joined to their label by a space.
            tvAssessmentNo.setText(Html.fromHtml(context.getString(R.string.assessment_no) + " <b>" + data.vehicleAssessmentNo + "</b>"));
            tvVehicleRegNo.setText(context.getString(R.string.vehicle_reg_no) + " " + data.registrationNo);
            tvReturnStatus.setText(context.getString(R.string.tax_return) + " " + data.filerStatus);
            tvTaxPaidDate.setText(context.getString(R.string.tax_paid_date) + " " + data.taxPaidFrom);
            tvTaxDueDate.setText(context.getString(R.string.tax_paid_due) + " " + data.taxPaidUpto);

            // Runs after the due date line is written, so "Y" replaces the date with the lifetime
            // text. Any other value keeps taxPaidUpto.
            if (data.vehTaxPaidLifeTime.equals("Y")) {
                tvTaxDueDate.setText(context.getString(R.string.tax_paid_due) + " " + context.getString(R.string.lifetime));
            }

            tvOwnerName.setText(context.getString(R.string.owner_name) + " " + data.ownerName);
            tvAssessmentDate.setText(context.getString(R.string.assessment_date) + " " + data.assessmentDate);

            tvRegistrationDate.setText(context.getString(R.string.registration_date2) + " " + data.registrationDate);
            tvChassisNo.setText(context.getString(R.string.chassis_no) + " " + data.chassisNo);
            tvMakerMake.setText(context.getString(R.string.maker_make) + " " + data.makerMake);
            tvCategory.setText(context.getString(R.string.category2) + " " + data.category);

            tvEngineCapacity.setText(context.getString(R.string.engine_capacity2) + " " + data.engineCapacity);
            // Shown without a label; for example, 1500 becomes "1500/- Rps".
            tvTotalAmount.setText(data.totalAmount + "/- Rps");
            tvVehicleStatus.setText(context.getString(R.string.vehicle_status) + " " + data.vehicleStatus);
            tvAmountInWords.setText(" ");
            // Appends rather than replaces, so rows would accumulate if setText ran more than once
            // on this instance.
            for (int i = 0; i < data.details.size(); i++) {
                tokenBillings.add(data.details.get(i));
            }

            showRecyclerView();
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.vehicle_record_missing), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    private void showRecyclerView() {

        // The layout manager, animator and adapter are set up when either the field or the
        // RecyclerView has no adapter. Otherwise the RecyclerView is left as it is.
        if (tokenDetailAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            tokenDetailAdapter = new TokenDetailAdapter(tokenBillings, context);
            recyclerView.setAdapter(tokenDetailAdapter);


        }
    }

    @OnClick(R.id.btnESahulat)
    void onClickVerify() {
        getChallan();
    }

    /*
    * Request the payment challan for this token tax
    * */
    private void getChallan() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        // The path is built from the record's id; for example, id 42 gives "excise/pay/42".
        RetrofitManager.AuthorizedApis(context).
                GetTokenChallan("excise/pay/" + tokenTaxBO.data.id).enqueue(new Callback<TokenTaxBO>() {
            @Override
            public void onResponse(Call<TokenTaxBO> call, Response<TokenTaxBO> response) {
                Activities.hideAvi(avi, true);
                // Unlike getTokenDetail, success here is status 200. With data, it opens
                // TokenTaxPaymentActivity under the same "tokenTaxBO" key; without data, or on
                // 404, it shows no_record_found. Statuses 422 and 401 go to NetworkOP, and other
                // codes do nothing beyond the hideAvi call.
                if (response.code() == 200) {

                    TokenTaxBO tokenTaxBO = response.body();
                    if (tokenTaxBO.data != null) {
                        Intent intent = new Intent(context, TokenTaxPaymentActivity.class);
                        intent.putExtra("tokenTaxBO", tokenTaxBO);
                        startActivity(intent);
                    } else {
                        Activities.showInfoDialog(context, context.getString(R.string.no_record_found), R.drawable.ic_info_primary);
                    }

                } else if (response.code() == 404) {
                    Activities.showInfoDialog(context, context.getString(R.string.no_record_found), R.drawable.ic_info_primary);

                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());

                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);

                }

            }

            @Override
            public void onFailure(Call<TokenTaxBO> call, Throwable t) {
                // Network or conversion failures end here, and NetworkOP.showAlert reports the
                // throwable.
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);

            }
        });
    }
}
