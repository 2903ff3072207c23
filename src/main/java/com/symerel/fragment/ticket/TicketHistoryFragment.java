/*
 * Shows the user's ticket status history in a list fetched from the authorized ticket-status
 * endpoint. Views are bound in onViewCreated and unbound in onDestroyView. The first fetch starts
 * from onViewCreated, and a pull-to-refresh clears the list and drops the adapter before fetching
 * again. A successful response refills the shared statusBOS list that the adapter is built on, or
 * switches to the no-result text, and 422 and 401 responses are passed to NetworkOP helpers. A
 * separate button opens OnlineServiceStatusActivity.
 */
package com.symerel.fragment.ticket;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.activity.OnlineServiceStatusActivity;
import com.symerel.adapters.ticket.TicketStatusAdapter;
import com.symerel.items.TicketStatusBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketHistoryFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;

    /**
     * Taken from the inflater in onCreateView and used by the API client, the keyboard helper, the
     * error helpers and the adapter.
     */
    Context context;


    private TicketStatusAdapter statusAdapter;
    private Unbinder unbinder;
    /**
     * This list is handed to the adapter and is cleared and refilled in place on each successful
     * fetch, never replaced, so the adapter keeps seeing the current data.
     */
    public ArrayList<TicketStatusBO.Datum> statusBOS = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ticket_history, container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initSwipeRefresh and getStatus, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initSwipeRefresh();
        getStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; request callbacks that arrive later check getView() before
        // touching them.
        unbinder.unbind();
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The refresh spinner is stopped right away, and the avi indicator shows progress for
            // the new request instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    private void getStatus() {

        KeyboardOp.hide(context);

        // The list is made visible and the indicator is toggled with false while the request is
        // pending; it is toggled with true when the call ends either way.
        showNoResult(false);
        Activities.hideAvi(avi, false);

        Call<TicketStatusBO> call = RetrofitManager.AuthorizedApis(context).GetTicketStatus();
        call.enqueue(new Callback<TicketStatusBO>() {
            @Override
            public void onResponse(Call<TicketStatusBO> call, Response<TicketStatusBO> response) {
                // A response can arrive after onDestroyView has nulled the bound views, and
                // returning here keeps them from being used.
                if (getView() == null) return;
                Activities.hideAvi(avi, true);
                // Only 200, 404, 422 and 401 are handled; any other code just stops the indicator
                // and leaves the current list in place.
                if (response.code() == 200) {

                    TicketStatusBO bo = response.body();
                    // For example, with 3 returned items the list is cleared, the 3 are added in
                    // order, and showRecyclerView either builds the adapter or notifies it.
                    if (bo.data.size() > 0) {
                        showNoResult(false);
                        // The list is emptied first so that a repeated fetch does not
                        // duplicate entries.
                        statusBOS.clear();
                        for (int i = 0; i < bo.data.size(); i++)
                            statusBOS.add(bo.data.get(i));

                        showRecyclerView();

                    } else {
                        showNoResult(true);
                    }

                }else if (response.code() == 404) {

                    // A 404 is shown the same way as an empty result.
                    showNoResult(true);
                } else if (response.code() == 422) {

                    NetworkOP.show422Error(context, response.errorBody());

                } else if (response.code() == 401) {

                    NetworkOP.unAuthenticatedUser(context, getActivity());

                }
            }

            @Override
            public void onFailure(Call<TicketStatusBO> call, Throwable e) {
                if (getView() == null) return;
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, e);

            }
        });


    }


    private void showRecyclerView() {
        // The adapter is built only when none exists. After refreshData sets it to null, a new one
        // is created over the same statusBOS list. An existing adapter is notified of the change.
        if (statusAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            statusAdapter = new TicketStatusAdapter(statusBOS, context, getFragmentManager());
            recyclerView.setAdapter(statusAdapter);
            setListeners();

        } else {
            // statusBOS was refilled in place, so a whole-data change notification is enough for
            // the existing adapter.
            statusAdapter.notifyDataSetChanged();
        }

    }


    private void setListeners() {

        statusAdapter.setClickListener(i -> {

            statusAdapter.getItem(i);

        });


    }


    private void showNoResult(boolean show) {
        if (show) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnGetOnlineServices)
    void onClickGetOnlineService(){
        startActivity(new Intent(getActivity(), OnlineServiceStatusActivity.class));
    }

    /**
     * When an adapter exists, it and the list are emptied and the adapter is dropped, so the next
     * successful fetch builds a new one; without an adapter this only fetches.
     */
    private void refreshData() {
        if (statusAdapter != null) {
            statusAdapter.clearItems();
            statusBOS.clear();
            statusAdapter.notifyDataSetChanged();
            statusAdapter = null;
        }
        getStatus();
    }

}
