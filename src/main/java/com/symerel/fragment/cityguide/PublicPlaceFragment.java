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
import com.symerel.adapters.cityguide.PublicPlacesAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.HospitalBO;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.KeyboardOp;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab page listing public places. It calls GetHospitalsGuide with type=public_place and parses the
 * response into HospitalBO. Each new view loads once: in onViewCreated when the tab is visible or
 * HomeFragment.selectedTag is 4, else when it becomes visible.
 */
public class PublicPlaceFragment extends Fragment {
    /**
     * Set once the current view has loaded so later visibility changes don't fetch again;
     * onViewCreated sets it afresh for each new view.
     */
    private boolean _hasLoadedOnce= false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Context context;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private PublicPlacesAdapter placesAdapter;
    /**
     * Backing list shared with placesAdapter. Each response replaces its rows.
     */
    public ArrayList<HospitalBO.Datum> publicPlaces = new ArrayList<>();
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
                getPubliPlacesData();
                _hasLoadedOnce = true;
            }
        }
    }

    public PublicPlaceFragment() {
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
        ButterKnife.bind(this, view);
        initSwipeRefresh();
        // load right away if this tab is the visible or the selected one; a new view has not
        // loaded yet, so otherwise the hint loads it when it becomes visible
        _hasLoadedOnce = getUserVisibleHint() || HomeFragment.selectedTag == 4;
        if (_hasLoadedOnce)
            getPubliPlacesData();
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh
                .setOnRefreshListener(() -> {
                    refreshData();
                    // The refresh spinner stops at once. The avi indicator shows the request in
                    // progress.
                    rvSwipeRefresh.setRefreshing(false);
                });
    }

    private void getPubliPlacesData() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        RetrofitManager
                .AuthorizedApis(context).GetHospitalsGuide("city-guides?type=public_place")
                .enqueue(new retrofit2.Callback<HospitalBO>() {
                    @Override
                    public void onResponse(Call<HospitalBO> call, Response<HospitalBO> response) {
                        Activities.hideAvi(avi, true);
                        if (response.code() == 200) {

                            HospitalBO hospitalBO = response.body();
                            publicPlaces.clear();
                            if (hospitalBO.data.size() > 0) {
                                showNoResult(false);
                                for (int i = 0; i < hospitalBO.data.size(); i++)
                                    publicPlaces.add(hospitalBO.data.get(i));
                            } else showNoResult(true);

                            showRecyclerView();

                        } else if (response.code() == 401) {
                            AlertOP.showAlert(context, "", response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<HospitalBO> call, Throwable t) {
                        Activities.hideAvi(avi, true);
                        // On failure the alert tells apart having no connection from a call that
                        // failed anyway.
                        if (!Activities.isNetworkConnected(context))
                            AlertOP.showAlert(context, "", context.getString(R.string.no_internet));
                        else
                            AlertOP.showAlert(context, "", context.getString(R.string.invalid_response));
                    }
                });
    }

    private void showRecyclerView() {
        // The adapter is built once and rebuilt only after refreshData sets placesAdapter to null.
        if (placesAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            placesAdapter = new PublicPlacesAdapter(publicPlaces, context);
            recyclerView.setAdapter(placesAdapter);

            setListeners();

        } else {
            placesAdapter.notifyDataSetChanged();
        }
    }

    private void setListeners() {
        placesAdapter.setClickListener(position -> {
            placesAdapter.getItem(position);
        });
    }

    /**
     * Clears the adapter and list before refetching so rows are not duplicated. Nulling
     * placesAdapter makes showRecyclerView build a fresh one.
     */
    private void refreshData() {
        if (placesAdapter != null) {
            placesAdapter.clearItems();
            publicPlaces.clear();
            placesAdapter.notifyDataSetChanged();
            placesAdapter = null;
        }

        getPubliPlacesData();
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
