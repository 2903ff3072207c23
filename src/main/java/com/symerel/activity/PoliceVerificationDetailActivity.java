/*
 * Shows one PoliceVerificationBO.Data record, passed in the intent, as label/value rows in a
 * RecyclerView. getBundles reads the "data" and "tvTitle" extras. The title decides the branch: if
 * it equals the isl_driving_license string, the image is shown and the license fields and a photo
 * are loaded; otherwise the character certificate fields are loaded. Both loaders append
 * VehicleInfoBO pairs to policeVerificationBOS before showRecyclerView hands that list to a
 * VehicleInfoAdapter.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symerel.R;
import com.symerel.adapters.VehicleInfoAdapter;
import com.symerel.items.PoliceVerificationBO;
import com.symerel.items.VehicleInfoBO;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.RevealAnimation;

import java.util.ArrayList;
import java.util.List;

public class PoliceVerificationDetailActivity extends AppCompatActivity {

    Context context;
    private Activity activity;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * Filled once by one of the two loaders before the adapter is created.
     */
    public List<VehicleInfoBO> policeVerificationBOS = new ArrayList<>();
    private VehicleInfoAdapter vehicleInfoAdapter;
    private PoliceVerificationBO.Data policeVerificationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excise_taxation_detail);
        ButterKnife.bind(this);
        initVariables();
        // Must run after initVariables, because the loaders call context.getString.
        getBundles();
        clickListeners();
    }

    private void initVariables() {
        context = this;
        activity = this;
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
    }

    private void clickListeners() {
        ivBack.setOnClickListener(view -> onBackPressed());
    }

    private void getBundles() {
        // Without a "data" extra the screen keeps its layout defaults: no title text and no rows.
        if (getIntent().hasExtra("data")) {
            policeVerificationData = (PoliceVerificationBO.Data) getIntent().getSerializableExtra("data");
            tvTitle.setText(getIntent().getStringExtra("tvTitle"));
            // The branch compares the displayed title with the resource string, so the caller must
            // pass exactly that localized text to get the license layout.
            if (tvTitle.getText().toString().equals(context.getString(R.string.isl_driving_license))) {
                ivImage.setVisibility(View.VISIBLE);
                loadPoliceVerificationData();
            } else {
                ivImage.setVisibility(View.GONE);
                loadCharacterCertificateData();
            }
            showRecyclerView();
        }
    }

    private void loadCharacterCertificateData() {
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.name), policeVerificationData.name));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.purpose2), policeVerificationData.purpose));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.is_verified), String.valueOf(policeVerificationData.isVerified)));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.verification_date), policeVerificationData.verificationDate));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.guardian_relation), policeVerificationData.guardianRelation));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.guardian), policeVerificationData.guardian));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.contact_no), policeVerificationData.contactNo));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.cnic_no), policeVerificationData.cnic));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.date_added), policeVerificationData.dateAdded));
    }

    private void loadPoliceVerificationData() {
        // Both dates keep only the part before the first space, so a "yyyy-MM-dd HH:mm:ss" value
        // becomes its "yyyy-MM-dd" date.
        String issueDate = extractDate(policeVerificationData.licenseIssueDate);
        String expDate = extractDate(policeVerificationData.expireDate);
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.name), policeVerificationData.name));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.father_name), policeVerificationData.fatherName));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.address), String.valueOf(policeVerificationData.houseNo)));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.license_no), String.valueOf(policeVerificationData.licenseNo)));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.issue_date), DateTimeOp.changeDateFormat(issueDate, "yyyy-MM-dd", "yyyy-MM-dd")));
        policeVerificationBOS.add(new VehicleInfoBO(context.getString(R.string.expiry_date), DateTimeOp.changeDateFormat(expDate, "yyyy-MM-dd", "yyyy-MM-dd")));

        try {
            // The URL is the base_image_url string followed by imgObject; any exception raised
            // while setting up the Glide load is swallowed, so the text rows still appear.
            Glide.with(getApplicationContext()).load(context.getString(R.string.base_image_url) + policeVerificationData.imgObject).into(ivImage);
        } catch (Exception ignored) {
        }
    }

    /**
     * A value with no space is returned whole, a value starting with a space yields an empty
     * string, and a null value throws NullPointerException.
     */
    private String extractDate(String date) {
        String response;
        String[] arr = date.split(" ");
        response = arr[0];
        return response;
    }

    private void showRecyclerView() {
        // Guards against building a second adapter, although getBundles calls this only once.
        if (vehicleInfoAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            VehicleInfoAdapter adapter = new VehicleInfoAdapter(policeVerificationBOS, this);
            vehicleInfoAdapter = adapter;
            recyclerView.setAdapter(vehicleInfoAdapter);
        }
    }
}
