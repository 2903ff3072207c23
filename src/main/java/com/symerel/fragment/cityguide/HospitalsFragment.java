package com.symerel.fragment.cityguide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.cityguide.HospitalAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.HospitalBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab page listing hospitals from the city-guide endpoint. Each new view loads it once: in
 * onViewCreated when the tab is visible or HomeFragment.selectedTag is 2, else when it becomes
 * visible. Each swipe-to-refresh loads it again.
 */
public class HospitalsFragment extends Fragment {
    /**
     * Set once the current view has loaded so later visibility changes don't fetch again;
     * onViewCreated sets it afresh for each new view. Swipe refresh ignores it.
     */
    private boolean _hasLoadedOnce= false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Context context;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private HospitalAdapter hospitalsAdapter;
    /**
     * Backing list shared with the adapter. Each response replaces its rows.
     */
    public ArrayList<HospitalBO.Datum> hospitalBOS = new ArrayList<>();
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached. A hint that arrives earlier is kept,
        // and onViewCreated loads the page when the hint marks it visible.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !_hasLoadedOnce) {
                getHospitalsData();
                _hasLoadedOnce = true;
            }
        }
    }

    public HospitalsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_all, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initSwipeRefresh, which uses rvSwipeRefresh.
        ButterKnife.bind(this, view);
        initSwipeRefresh();
        // load right away if this tab is the visible or the selected one; a new view has not
        // loaded yet, so otherwise the hint loads it when it becomes visible
        _hasLoadedOnce = getUserVisibleHint() || HomeFragment.selectedTag == 2;
        if (_hasLoadedOnce)
            getHospitalsData();
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh
                .setOnRefreshListener(() -> {
                    refreshData();
                    // The refresh spinner stops at once rather than when the request finishes. The
                    // avi indicator covers the wait.
                    rvSwipeRefresh.setRefreshing(false);
                });
    }

    /**
     * Shows the indicator and starts an async request whose results replace hospitalBOS.
     * Status codes other than 200, 401 and 422 only hide the indicator.
     */
    private void getHospitalsData() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        RetrofitManager
                .AuthorizedApis(context).GetHospitalsGuide("city-guides?type=hospital")
                .enqueue(new retrofit2.Callback<HospitalBO>() {
                    @Override
                    public void onResponse(Call<HospitalBO> call, Response<HospitalBO> response) {
                        Activities.hideAvi(avi, true);
                        if (response.code() == 200) {

                            HospitalBO hospitalBO = response.body();
                            hospitalBOS.clear();
                            // An empty list shows the no-result text. showRecyclerView still runs
                            // and attaches an adapter over the empty list.
                            if (hospitalBO.data.size() > 0) {
                                showNoResult(false);
                                for (int i = 0; i < hospitalBO.data.size(); i++)
                                    hospitalBOS.add(hospitalBO.data.get(i));
                            } else showNoResult(true);

                            showRecyclerView();
                            hospitalsAdapter.notifyDataSetChanged();

                        } else if (response.code() == 422) {
                            NetworkOP.show422Error(context, response.errorBody());
                        } else if (response.code() == 401) {
                            NetworkOP.unAuthenticatedUser(context, getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<HospitalBO> call, Throwable t) {
                        Activities.hideAvi(avi, true);
                        NetworkOP.showAlert(context, t);
                    }
                });
    }

    private void showRecyclerView() {
        // The adapter is built once and rebuilt only after refreshData sets hospitalsAdapter to
        // null.
        if (hospitalsAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            hospitalsAdapter = new HospitalAdapter(hospitalBOS, context);
            recyclerView.setAdapter(hospitalsAdapter);

            setListeners();

        }
    }

    private void setListeners() {
        hospitalsAdapter.setClickListener(position -> {
            hospitalsAdapter.getItem(position);
        });
    }

    /**
     * Clears the adapter and list before refetching so new rows replace the old ones instead of
     * being appended. The list is cleared only when an adapter already exists.
     */
    private void refreshData() {
        if (hospitalsAdapter != null) {
            hospitalsAdapter.clearItems();
            hospitalBOS.clear();
            hospitalsAdapter.notifyDataSetChanged();
            hospitalsAdapter = null;
        }

        getHospitalsData();
    }

    private void showNoResult(boolean value) {
        if (value) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
