/*
 * Shows doctor entries fetched from the city-guides endpoint with type doctor, with
 * swipe-to-refresh and a text shown when nothing is returned. Loading starts from onViewCreated
 * when HomeFragment.selectedTag is 3, or from setUserVisibleHint the first time the fragment
 * becomes visible, and _hasLoadedOnce keeps the second path from loading again. getDoctorsData
 * appends each successful response to doctorsBOS, and showRecyclerView builds the adapter over
 * that list on first use. refreshData empties the list, drops the adapter and starts a new load.
 */
package com.symerel.fragment.cityguide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.cityguide.DoctorsAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.DoctorsBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorsFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    Context context;
    private DoctorsAdapter doctorsAdapter;

    /**
     * Only refreshData empties this list; every successful response appends its rows to what is
     * already here.
     */
    public ArrayList<DoctorsBO.Datum> doctorsBOS = new ArrayList<DoctorsBO.Datum>();

    /**
     * Set once a load has been started so later visibility changes do not fetch again.
     */
    private boolean _hasLoadedOnce= false;

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // The hint can arrive before the view exists and before the fields are bound, so a load is
        // only started from here while the fragment is actually visible.
        if (this.isVisible()){
            if(isFragmentVisible_ && !_hasLoadedOnce){
                getDoctorsData();
                _hasLoadedOnce = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_all, container, false);
        // Kept for the network call, keyboard helper and adapter, which all run after this method
        // returns.
        context = inflater.getContext();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
            initSwipeRefresh();

            // For any other selectedTag value the first load waits for setUserVisibleHint.
            if(HomeFragment.selectedTag == 3) {
                getDoctorsData();
                _hasLoadedOnce = true;
            }
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The swipe spinner is stopped at once; progress of the new request is shown by avi
            // instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }


    private void getDoctorsData() {
        KeyboardOp.hide(context);
        // avi is shown here and hidden again at the start of both callbacks, whatever the outcome.
        Activities.hideAvi(avi, false);
        Call<DoctorsBO> call = RetrofitManager.AuthorizedApis(context).GetDoctorsData("city-guides?type=doctor");
        call.enqueue(new Callback<DoctorsBO>() {
            @Override
            public void onResponse(@Nullable Call<DoctorsBO> call, @Nullable Response<DoctorsBO> response) {
                Activities.hideAvi(avi, true);
                // Codes other than 200, 422 and 401 leave the list and the no-result text
                // unchanged.
                if (response.code() == 200) {
                    DoctorsBO bo = response.body();
                    // For example, a body with three rows hides the no-result text and appends
                    // those three rows; an empty list shows the text instead.
                    if (bo.doctorsData.size() > 0) {
                        showNoResult(false);
                    for (int i = 0; i < bo.doctorsData.size(); i++) {
                        doctorsBOS.add(bo.doctorsData.get(i));
                    }
                    } else {
                        showNoResult(true);
                    }
                    // Called for empty results too, so the adapter and layout manager exist before
                    // the first refresh.
                    showRecyclerView();
                }
                else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }
            @Override
            public void onFailure(Call<DoctorsBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void showRecyclerView() {
        // An adapter is built only when none exists or none is attached; otherwise this method
        // leaves the list view as it is.
        if (doctorsAdapter == null ||recyclerView.getAdapter()==null) {
            // set a LinearLayoutManager with default vertical orientation
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            doctorsAdapter = new DoctorsAdapter(doctorsBOS,context) ;
            recyclerView.setAdapter(doctorsAdapter);


            setListeners();
        }
    }
    private void setListeners() {
        doctorsAdapter.setClickListener(position -> doctorsAdapter.getItem(position));

    }

    private void refreshData() {
        // Before the first load builds an adapter, refreshing just starts a load; otherwise the
        // adapter is nulled so showRecyclerView builds a fresh one.
        if(doctorsAdapter !=null) {
            doctorsAdapter.clearItems();
            doctorsBOS.clear();
            doctorsAdapter.notifyDataSetChanged();
            doctorsAdapter = null;
        }
        getDoctorsData();
    }

    /**
     * true shows only the no-result text, false shows only the list.
     */
    private void showNoResult(boolean flag){
        if(flag){
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else{
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


}
