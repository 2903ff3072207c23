/*
 * Shows a vertical list of five verification options and opens a matching screen when a row is
 * tapped. onCreateView inflates the layout and records the context. onViewCreated binds
 * recyclerView, then loadDummyData fills the list and calls showRecyclerView, which creates the
 * adapter and its click handler once. The click handler picks its action by position alone, so the
 * order of the add calls and the switch cases must stay in step.
 */
package com.symerel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.activity.ArmLicenseVerificationActivity;
import com.symerel.activity.DomicileVerificationActivity;
import com.symerel.activity.ExciseTaxationVerificationActivity;
import com.symerel.activity.IDPVerificationActivity;
import com.symerel.adapters.VerificationAdapter;
import com.symerel.items.VerificationBO;

import java.util.ArrayList;

public class VerificationFragment extends Fragment {

    /**
     * Null until ButterKnife.bind runs in onViewCreated, so nothing may touch it from
     * onCreateView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Taken from the inflater in onCreateView and used afterwards for string lookups, the layout
     * manager, the adapter and the toast.
     */
    Context context;
    /**
     * The same list object is handed to the adapter, so the adapter sees it cleared and refilled
     * rather than receiving a new list.
     */
    public ArrayList<VerificationBO> verificationBOS = new ArrayList<>();
    private VerificationAdapter verificationAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind
        ButterKnife.bind(this, view);
        // load data
        loadDummyData();
    }

    private void loadDummyData() {

        // Emptying first keeps a second pass, for example after the view is recreated while this
        // fragment instance lives on, at five rows instead of ten.
        verificationBOS.clear();
        verificationBOS.add(new VerificationBO("Domicile",
                context.getString(R.string.domicile_verification_desc),
                R.drawable.ic_domicile,
                getResources().getDrawable(R.drawable.gradiant_domicile_bg)));
        verificationBOS.add(new VerificationBO("IDP",
                context.getString(R.string.idp_verification_desc),
                R.drawable.ic_idp,
                getResources().getDrawable(R.drawable.gradiant_idp_bg)));
        verificationBOS.add(new VerificationBO("Vehicle Verification",
                context.getString(R.string.vehicle_verification_desc),
                R.drawable.ic_tax,
                getResources().getDrawable(R.drawable.gradiant_excise_bg)));
        verificationBOS.add(new VerificationBO("Marriage Certificate",
                "Your description here",
                R.drawable.ic_marriage_certificate,
                getResources().getDrawable(R.drawable.gradiant_marriage_bg)));
        verificationBOS.add(new VerificationBO("Arms License",
                "Your description here",
                R.drawable.ic_arms_license,
                getResources().getDrawable(R.drawable.gradiant_arms_bg)));

        showRecyclerView();
    }

    private void showRecyclerView() {
        // The list is created at its declaration and never reassigned in this class, so the
        // adapter check decides: setup runs on a fresh RecyclerView and is skipped once an adapter
        // is set.
        if (verificationBOS == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            verificationAdapter = new VerificationAdapter(verificationBOS, context);
            recyclerView.setAdapter(verificationAdapter);

            // Must come after the adapter is created, because it registers the handler on
            // verificationAdapter.
            setListeners();
        }
    }

    private void setListeners() {
        verificationAdapter.setClickListener((pos) -> {
            // Each case is matched to the item added at that index in loadDummyData: 0 Domicile, 1
            // IDP, 2 Vehicle Verification (opening ExciseTaxationVerificationActivity), 3 Marriage
            // Certificate (which only shows a toast), 4 Arms License. Any other value does
            // nothing.
            switch (pos){
                case 0:
                    Intent domicile = new Intent(getActivity(), DomicileVerificationActivity.class);
                    getActivity().startActivity(domicile);
                    break;
                case 1:
                    Intent idp = new Intent(getActivity(), IDPVerificationActivity.class);
                    getActivity().startActivity(idp);
                    break;
                case 2:
                    Intent vehicle = new Intent(getActivity(), ExciseTaxationVerificationActivity.class);
                    getActivity().startActivity(vehicle);
                    break;

                case 3:
                    Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show();
                    break;

                case 4:
                    Intent arm = new Intent(getActivity(), ArmLicenseVerificationActivity.class);
                    getActivity().startActivity(arm);
                    break;
            }
        });
    }
}
