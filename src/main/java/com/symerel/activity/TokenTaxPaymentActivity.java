/*
 * Shows a vehicle's token tax assessment and its payment voucher, read from a serialized
 * TokenTaxBO passed in the launching intent. onCreate binds the views, wires the back and
 * emergency icons, then getBundles reads the extra and hands its data to setText. setText fills
 * each TextView by joining a localized label, a space and the field value, then copies the detail
 * rows into tokenBillings for showRecyclerView to list. Any exception while filling the screen
 * shows a record-missing toast and closes the screen.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.symerel.adapters.TokenDetailAdapter;
import com.symerel.items.TokenTaxBO;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class TokenTaxPaymentActivity extends AppCompatActivity {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvESahulatAmount)
    TextView tvESahulatAmount;
    @BindView(R.id.tvTrackingId)
    TextView tvTrackingId;
    @BindView(R.id.tvESahulatDueDate)
    TextView tvESahulatDueDate;
    @BindView(R.id.tvTotalAmount2)
    TextView tvTotalAmount2;
    @BindView(R.id.tvGeneratedDate)
    TextView tvGeneratedDate;
    @BindView(R.id.tvHeadinTrackingID)
    TextView tvHeadinTrackingID;
    @BindView(R.id.tvVehicleStatus)
    TextView tvVehicleStatus;

    Context context;
    Activity activity;
    TokenTaxBO tokenTaxBO;
    private TokenDetailAdapter tokenDetailAdapter;
    /**
     * Rows for the recycler view. setText appends to this list and showRecyclerView passes it to
     * the adapter, so it is filled before the adapter is first made.
     */
    public ArrayList<TokenTaxBO.Data.Detail> tokenBillings = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_tax_payment);
        ButterKnife.bind(this);
        // initVariables must run before getBundles: setText calls context.getString, and context
        // is only assigned in initVariables.
        initVariables();
        getBundles();
    }

    private void initVariables() {
        context = this;
        activity = this;

        ivBack.setOnClickListener(view -> onBackPressed());
        // The emergency icon starts a reveal animation that begins at the tapped view.
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
    }

    private void getBundles() {
        // With no extras, setText is never called, so the layout keeps its default text and the
        // list stays empty.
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
        // A null anywhere in data, paymentDetails, details or vehTaxPaidLifeTime throws inside
        // this try and is handled by the catch below.
        try {
            tvAssessmentNo.setText(context.getString(R.string.assessment_no) + " " + data.vehicleAssessmentNo);
            tvVehicleRegNo.setText(context.getString(R.string.vehicle_reg_no) + " " + data.registrationNo);
            tvReturnStatus.setText(context.getString(R.string.tax_return) + " " + data.filerStatus);
            tvTokenStatus.setText(context.getString(R.string.token_tax) + " ");
            tvTaxPaidDate.setText(context.getString(R.string.tax_paid_date) + " " + data.taxPaidFrom);
            tvTaxDueDate.setText(context.getString(R.string.tax_paid_due) + " " + data.taxPaidUpto);
            // This replaces the due date set on the line above. Only the exact value "Y" shows the
            // lifetime text; any other value keeps taxPaidUpto.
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
            // Amounts are shown as the raw value followed by "/- Rps", so a value of 1500 is shown
            // as "1500/- Rps".
            tvTotalAmount.setText(data.totalAmount + "/- Rps");

            tvAmount.setText(data.paymentDetails.amount + "/- Rps");
            tvESahulatAmount.setText(data.paymentDetails.esahulatAmount + "/- Rps");
            tvTrackingId.setText(data.paymentDetails.trackingId);
            // The same tracking id fills both the heading and the voucher field.
            tvHeadinTrackingID.setText(data.paymentDetails.trackingId);
            tvESahulatDueDate.setText(data.paymentDetails.dueDate);
            tvTotalAmount2.setText(data.paymentDetails.totalAmount + "/- Rps");
            // The generated date reuses assessmentDate.
            tvGeneratedDate.setText(data.assessmentDate);
            tvVehicleStatus.setText(context.getString(R.string.vehicle_status) + " " + data.vehicleStatus);

            tvAmountInWords.setText(" ");
            // Rows are appended in server order, so an empty details list leaves the recycler view
            // empty.
            for (int i = 0; i < data.details.size(); i++)
                tokenBillings.add(data.details.get(i));

            showRecyclerView();

        } catch (Exception ex) {
            // The toast is shown first and then the activity finishes, so the user returns to the
            // previous screen.
            Toast.makeText(context, context.getString(R.string.vehicle_record_missing), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void showRecyclerView() {
        // The layout manager and adapter are created only when none is set yet, so a repeated call
        // keeps the existing adapter.
        if (tokenDetailAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            tokenDetailAdapter = new TokenDetailAdapter(tokenBillings, context);
            recyclerView.setAdapter(tokenDetailAdapter);
        }
    }

}
