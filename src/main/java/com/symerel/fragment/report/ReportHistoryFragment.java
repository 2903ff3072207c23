/*
 * Shows the user's report history in a list fetched through the authorized API client. Loading
 * starts the first time the fragment is both laid out and visible to the user. Whichever of
 * setUserVisibleHint or onViewCreated sees that state first does the load, and _hasLoadedOnce
 * stops the other from loading again. getReportStatus copies a successful response into statusBOS
 * and builds the adapter through showRecyclerView, while empty results and 404 or 500 responses
 * show the no-result text instead. Pull to refresh empties the list, drops the adapter and fetches
 * again, so the next success builds a fresh adapter.
 */
package com.symerel.fragment.report;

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
import com.symerel.adapters.report.ReportStatusAdapter;
import com.symerel.items.ReportStatusBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportHistoryFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;

    /**
     * Set once a fetch has been started by either visibility path; pull to refresh ignores it and
     * always fetches.
     */
    private boolean _hasLoadedOnce = false;
    private ReportStatusAdapter statusAdapter;
    Context context;
    /**
     * Replaced by a new list on each non-empty response; an adapter uses whatever list exists at
     * the moment showRecyclerView builds it.
     */
    public ArrayList<ReportStatusBO.Datum> statusBOS = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible is false until the view is attached, so a hint that arrives before
        // onViewCreated is skipped here and picked up there instead.
        if (this.isVisible()) {

            // Load the report history only the first time the page becomes visible
            if (isVisibleToUser && !this._hasLoadedOnce) {
                getReportStatus();
                this._hasLoadedOnce = true;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_history, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initSwipeRefresh();
        // Covers a fragment whose hint was already true before its view existed;
        // setUserVisibleHint skipped loading at that point because isVisible was false.
        if (getUserVisibleHint() && !this._hasLoadedOnce) {
            getReportStatus();
            this._hasLoadedOnce = true;
        }
    }

    private void initSwipeRefresh()
    {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(
                () -> {
                    refreshData();
                    // The swipe spinner is stopped right away, and the fetch's own progress goes
                    // through avi in getReportStatus.
                    rvSwipeRefresh.setRefreshing(false);
                }
        );
    }

    private void getReportStatus() {
        KeyboardOp.hide(context);
        showNoResult(false);
        // avi is passed false before the request and true on every response and failure path.
        Activities.hideAvi(avi, false);
        RetrofitManager.AuthorizedApis(context).GetReportStatus().enqueue(new Callback<ReportStatusBO>() {
            @Override
            public void onResponse(Call<ReportStatusBO> call, Response<ReportStatusBO> response) {
                Activities.hideAvi(avi, true);
                // Only 200 fills the list. 404 and 500 show the no-result text, 422 and 401 are
                // handed to NetworkOP, and any other code changes nothing but the indicator.
                if (response.code() == 200) {
                    ReportStatusBO bo = response.body();
                    // A non-empty body gets a fresh list copied item by item. For example, three
                    // items give statusBOS a size of three and the recycler view is shown.
                    if (bo.data.size() > 0) {
                        statusBOS = new ArrayList<>();
                        showNoResult(false);
                        for (int i = 0; i < bo.data.size(); i++) {
                            statusBOS.add(bo.data.get(i));
                        }
                        showRecyclerView();
                    } else {
                        showNoResult(true);
                    }

                } else if (response.code() == 404) {
                    showNoResult(true);
                } else if (response.code() == 500) {
                    showNoResult(true);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(Call<ReportStatusBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void showRecyclerView() {
        // An adapter is built only when none exists or the recycler view has none; otherwise
        // nothing is rebuilt. This is why refreshData nulls statusAdapter, so the next success
        // creates an adapter over the new statusBOS.
        if (statusAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            statusAdapter = new ReportStatusAdapter(statusBOS, context);
            recyclerView.setAdapter(statusAdapter);
            setListeners();
        }
    }

    private void setListeners()
    {
        statusAdapter.setClickListener(item -> {

        });
    }



    /**
     * The text and the list are kept mutually exclusive: exactly one of them is visible after each
     * call.
     */
    private void showNoResult(boolean show) {
        if (show) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Empties the current adapter and list before refetching; when no adapter has been built yet
     * it only fetches.
     */
    private void refreshData() {
        if (statusAdapter != null) {
            statusAdapter.clearItems();
            statusBOS.clear();
            statusAdapter.notifyDataSetChanged();
            statusAdapter = null;
        }
        getReportStatus();
    }
}
