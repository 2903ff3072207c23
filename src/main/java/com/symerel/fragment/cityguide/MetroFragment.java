/*
 * Loads metro routes from the city-guide endpoint with type=metro and shows the one at
 * routeSelected. getMetroData queues the request; on a 200 response its callback refills
 * metroStopsBO, writes the header through setView and builds the stops list in showRecyclerView.
 * Those steps share metroStopsBO, routeSelected and metroAdapter, and refreshData resets the list
 * and adapter before fetching again. ButterKnife.bind in onViewCreated must run before any of
 * these touch a view.
 */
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
import com.symerel.adapters.cityguide.MetroAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.MetroBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab page for one metro route: its timings and endpoints go in the header texts and its stops in
 * the list. Each new view loads once: in onViewCreated when the tab is visible or
 * HomeFragment.selectedTag is 1, else when it becomes visible.
 */
public class MetroFragment extends Fragment {
    /**
     * True once the current view has started a load; onViewCreated sets it anew for each view, and
     * refreshData neither reads nor sets it.
     */
    private boolean _hasLoadedOnce = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Context context;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Built over the stops of the route at routeSelected, not over metroStopsBO, and null again
     * after each refresh.
     */
    private MetroAdapter metroAdapter;
    /**
     * Routes from the last response, in server order. routeSelected indexes into this list.
     */
    public ArrayList<MetroBO.MetroData> metroStopsBO = new ArrayList<>();
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;
    @BindView(R.id.tvRoute)
    TextView tvRoute;
    @BindView(R.id.tvTiming)
    TextView tvTiming;
    @BindView(R.id.mParentView)
    View mParentView;
    @BindView(R.id.tvStops)
    TextView tvStops;
    int[] index;
    /**
     * Index of the route shown in the header and list; 0 picks the first route the server sent.
     * Only showRecyclerView checks it against the list size.
     */
    int routeSelected = 0;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() stays false until the view is attached, so an early hint does nothing here
        // and onViewCreated reads getUserVisibleHint() instead; the flag stops a later hint from
        // fetching again.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !_hasLoadedOnce) {
                getMetroData();
                _hasLoadedOnce = true;
            }
        }
    }

    public MetroFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_metro, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first: initSwipeRefresh and every later view access use the fields this fills.
        ButterKnife.bind(this, view);
        initSwipeRefresh();
        // load right away if this tab is the visible or the selected one; a new view has not
        // loaded yet, so otherwise the hint loads it when it becomes visible
        _hasLoadedOnce = getUserVisibleHint() || HomeFragment.selectedTag == 1;
        if (_hasLoadedOnce) getMetroData();
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh
                .setOnRefreshListener(() -> {
                    refreshData();
                    // Runs as soon as the request is queued, so the swipe spinner stops at once
                    // and avi covers the load.
                    rvSwipeRefresh.setRefreshing(false);
                });
    }

    private void getMetroData() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        RetrofitManager
                .AuthorizedApis(context).GetMetroData("city-guides?type=metro")
                .enqueue(new retrofit2.Callback<MetroBO>() {
                    @Override
                    public void onResponse(Call<MetroBO> call, Response<MetroBO> response) {
                        // Hidden before the status check, so the indicator goes away for every
                        // code.
                        Activities.hideAvi(avi, true);
                        if (response.code() == 200) {

                            MetroBO metroBO = response.body();
                            // Cleared before adding, so a repeat load replaces the routes rather
                            // than appending.
                            metroStopsBO.clear();
                            if (metroBO.metroData.size() > 0) {
                                showNoResult(false);
                                for (int i = 0; i < metroBO.metroData.size(); i++)
                                    metroStopsBO.add(metroBO.metroData.get(i));
                                // Only on a non-empty list, since setView reads metroStopsBO at
                                // routeSelected.
                                setView();
                            } else showNoResult(true);

                            // Runs on both branches; for an empty list, routeSelected 0 is not
                            // below size 0, so it returns at once.
                            showRecyclerView();

                        } else if (response.code() == 422) {
                            NetworkOP.show422Error(context, response.errorBody());
                        } else if (response.code() == 401) {
                            NetworkOP.unAuthenticatedUser(context, getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<MetroBO> call, Throwable t) {
                        Activities.hideAvi(avi, true);
                        NetworkOP.showAlert(context, t);
                    }
                });
    }

    private void setView() {
        // Header reads the metro_timings string, a space, the converted start time, " to " and the
        // converted end time.
        tvTiming.setText(context.getString(R.string.metro_timings) + " " + Activities.convert24To12(metroStopsBO.get(routeSelected).startTime) + " to " +
                Activities.convert24To12(metroStopsBO.get(routeSelected).endTime));

        tvRoute.setText(context.getString(R.string.metro_route) + " "+metroStopsBO.get(routeSelected).origin + " to " + metroStopsBO.get(routeSelected).destination);
    }

    private void showRecyclerView() {
        // no route to show stops for
        if (routeSelected >= metroStopsBO.size()) return;
        // Builds only when there is no adapter or the list lost it; an existing adapter keeps the
        // stops it was made with, so refreshData nulls it to get a new one.
        if (metroAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            metroAdapter = new MetroAdapter(metroStopsBO.get(routeSelected).stops, context);
            recyclerView.setAdapter(metroAdapter);

            setListeners();

        }
    }

    private void setListeners() {
        metroAdapter.setClickListener(position -> {
            metroAdapter.getItem(position);
        });
    }

    private void refreshData() {
        if (metroAdapter != null) {
            metroAdapter.clearItems();
            metroStopsBO.clear();
            metroAdapter.notifyDataSetChanged();
            // Nulled so the next response builds an adapter on the refreshed route's stops.
            metroAdapter = null;
        }

        getMetroData();
    }

    private void showNoResult(boolean value) {
        if (value) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The header and stops label hide with the list, since with no route there is no
            // timing or route text to show.
            mParentView.setVisibility(View.GONE);
            tvStops.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mParentView.setVisibility(View.VISIBLE);
            tvStops.setVisibility(View.VISIBLE);
        }
    }
}
