/*
 * Shows a list of fard statuses fetched with GetFardStatus, once when the view is created and
 * again on each pull-to-refresh; a button opens OnlineServiceStatusActivity. The response callback
 * either fills statusBOS and builds the adapter through showRecyclerView, or shows the no-result
 * text. refreshData drops the adapter first, so the next successful response builds a new one. The
 * unbinder field doubles as a liveness flag: onDestroyView clears it, and both callbacks return
 * early once it is null.
 */
package com.symerel.fragment.fard;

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
import com.symerel.adapters.fard.FardStatusAdapter;
import com.symerel.items.FardStatusBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FardHistoryFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    Context context;
    private Unbinder unbinder;

    private FardStatusAdapter fardStatusAdapter;
    public ArrayList<FardStatusBO.Datum> statusBOS = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fard_history, container, false);
        // It comes from the inflater, so it is only set once onCreateView has run.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the views. Its non-null value
        // also tells the callbacks that the views still exist.
        unbinder = ButterKnife.bind(this, view);
        initSwipeRefresh();
        getFardStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. Setting unbinder to null afterwards makes any
        // response still in flight return before touching them.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    //region get Services
    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The swipe spinner is stopped at once; the avi indicator shown by getFardStatus marks
            // the load instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    private void getFardStatus() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        Call<FardStatusBO> mCall;
        mCall = RetrofitManager.AuthorizedApis(context).GetFardStatus();
        mCall.enqueue(new Callback<FardStatusBO>() {
            @Override
            public void onResponse(Call<FardStatusBO> call, Response<FardStatusBO> response) {
                // Returns when the view is gone, because avi, tvNoResult and recyclerView are null
                // after unbind.
                if (unbinder == null) return;
                Activities.hideAvi(avi, true);

                if (response.code() == 200) {
                    FardStatusBO resp = response.body();
                    // A non-empty result replaces statusBOS with a fresh list. An empty one leaves
                    // the old list and only swaps in the no-result text.
                    if (resp.data.size() > 0) {
                        statusBOS = new ArrayList<>();
                        showNoResult(false);
                        for (int i = 0; i < resp.data.size(); i++) {
                            statusBOS.add(resp.data.get(i));
                        }
                        showRecyclerView();
                    } else {
                        showNoResult(true);
                    }
                } else if (response.code() == 404) {
                    // A 404 is shown the same way as an empty list.
                    showNoResult(true);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(Call<FardStatusBO> call, Throwable t) {
                if (unbinder == null) return;
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void showRecyclerView() {
        // Builds the adapter only when none is held or the RecyclerView has none, for example
        // after refreshData nulled it or after a new view was inflated. Otherwise the existing
        // adapter stays attached.
        if (fardStatusAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            fardStatusAdapter = new FardStatusAdapter(statusBOS, context, getFragmentManager());
            recyclerView.setAdapter(fardStatusAdapter);
            setListeners();
        }
    }

    /*callback listeners to get data*/
    private void setListeners() {
        fardStatusAdapter.setClickListener(position -> {
            fardStatusAdapter.getItem(position);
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

    private void refreshData() {
        if (fardStatusAdapter != null) {
            // Empties the adapter and the list and redraws before the fetch. It then nulls the
            // adapter so showRecyclerView builds a new one for the next result.
            fardStatusAdapter.clearItems();
            statusBOS.clear();
            fardStatusAdapter.notifyDataSetChanged();
            fardStatusAdapter = null;
        }
        getFardStatus();
    }
    //endregion

    @OnClick(R.id.btnGetOnlineServices)
    void onClickGetOnlineService() {
        // Bound through the @OnClick annotation; starts the activity with the hosting activity as
        // context.
        startActivity(new Intent(getActivity(), OnlineServiceStatusActivity.class));
    }
}
