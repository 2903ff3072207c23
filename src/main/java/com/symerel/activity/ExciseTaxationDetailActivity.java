/*
 * Shows one vehicle's registration record as a list of label and value rows. getBundles reads a
 * Serializable VehicleResponseBO from the "data" extra. When the extra is present, loadData turns
 * the first record into VehicleInfoBO rows in a fixed order, and showRecyclerView attaches a
 * VehicleInfoAdapter over the shared vehicleInfoBOS list. Without the extra nothing is loaded and
 * no adapter is set. The back and emergency icons get their listeners in code rather than through
 * ButterKnife.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.adapters.VehicleInfoAdapter;
import com.symerel.items.VehicleInfoBO;
import com.symerel.items.VehicleResponseBO;
import com.symerel.utils.RevealAnimation;

import java.util.ArrayList;
import java.util.List;

public class ExciseTaxationDetailActivity extends AppCompatActivity {

    Context context;
    Activity activity;

    private VehicleInfoAdapter vehicleInfoAdapter;
    /**
     * The list the adapter is built on; rows are added to it only by loadData.
     */
    public List<VehicleInfoBO> vehicleInfoBOS= new ArrayList<>();
    private VehicleResponseBO vehicleResponseBO;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excise_taxation_detail);
        ButterKnife.bind(this);

        initVaribales();
        getBundles();
        clickListeners();
    }

    private void initVaribales() {
        context= this;
        activity= this;


        /*start emergency Activity*/
        ivEmergency.setOnClickListener(view -> {
            RevealAnimation.startRevealActivity(view, context, activity);
        });
    }

    private void clickListeners() {
        ivBack.setOnClickListener(view -> {
            // This calls the activity's own onBackPressed, so an override of it would also run
            // here.
            onBackPressed();
        });
    }

    private void getBundles() {
        if (getIntent().hasExtra("data")) {
            // The cast assumes the sender stored a VehicleResponseBO under "data"; any other
            // Serializable type throws ClassCastException here.
            vehicleResponseBO = (VehicleResponseBO) getIntent().getSerializableExtra("data");
            loadData();
        }
    }

    private void loadData() {
        // Only the first record, data.get(0), is shown. The labels are fixed English text, and the
        // result is eleven rows when NTN is present and ten when it is absent.
        vehicleInfoBOS.add(new VehicleInfoBO("Registration no.", vehicleResponseBO.data.get(0).rEGISTRATIONNO));
        vehicleInfoBOS.add(new VehicleInfoBO("Chasis no.", vehicleResponseBO.data.get(0).cHASISNO));
        vehicleInfoBOS.add(new VehicleInfoBO("Engine no.", vehicleResponseBO.data.get(0).eNGINENO));
        vehicleInfoBOS.add(new VehicleInfoBO("Registration date", vehicleResponseBO.data.get(0).rEGISTRATIONDATE));
        vehicleInfoBOS.add(new VehicleInfoBO("Body type", vehicleResponseBO.data.get(0).bODYTYPE));
        vehicleInfoBOS.add(new VehicleInfoBO("Maker make", vehicleResponseBO.data.get(0).mAKERMAKE));
        vehicleInfoBOS.add(new VehicleInfoBO("Engine Capacity", vehicleResponseBO.data.get(0).eNGINECAPACITY));
        vehicleInfoBOS.add(new VehicleInfoBO("CNIC", vehicleResponseBO.data.get(0).cNIC));
        // The NTN row is added only when nTN is non-null, and it goes through String.valueOf; the
        // other values are passed on as they are.
        if(vehicleResponseBO.data.get(0).nTN!=null){
            vehicleInfoBOS.add(new VehicleInfoBO("NTN", String.valueOf(vehicleResponseBO.data.get(0).nTN)));
        }
        vehicleInfoBOS.add(new VehicleInfoBO("Owner name", vehicleResponseBO.data.get(0).oWNERNAME));
        vehicleInfoBOS.add(new VehicleInfoBO("Father / Husband name", vehicleResponseBO.data.get(0).fATHERHUSBANDNAME));

        showRecyclerView();

    }

    private void showRecyclerView() {
        // The list is set up only once. While an adapter is remembered and attached, a repeat call
        // skips setup and tells the adapter about no new rows.
        if (vehicleInfoAdapter == null || recyclerView.getAdapter()==null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            vehicleInfoAdapter = new VehicleInfoAdapter(vehicleInfoBOS, this);
            recyclerView.setAdapter(vehicleInfoAdapter);
        }
    }


}
