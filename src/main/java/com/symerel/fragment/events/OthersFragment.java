package com.symerel.fragment.events;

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

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.activity.EventDetailActivity;
import com.symerel.adapters.events.EventsAdapter;
import com.symerel.items.EventsBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the Others category's events, fetched with GetEvents("5"). Each view loads once when it is
 * or becomes shown to the user, and again on each pull-to-refresh.
 */
public class OthersFragment extends Fragment {
    Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;

    private EventsAdapter eventsAdapter;
    public ArrayList<EventsBO.Datum> eventsBOS = new ArrayList<>();
    private Call<EventsBO> mCall;

    /**
     * Ensures each view starts its first fetch at most once; onViewCreated sets it afresh for each
     * new view. refreshData fetches on its own and never resets this flag.
     */
    private boolean _hasLoadedOnce = false;

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        // isVisible() is false before the view is attached, when avi and context are still null. A
        // hint that arrives that early skips the fetch; onViewCreated loads the page it marks
        // visible.
        if (this.isVisible() && isFragmentVisible && !_hasLoadedOnce) {
            getEvents();
            _hasLoadedOnce = true;
        }
    }

    /**
     * Both parameters are ignored, so the arguments bundle is always empty.
     */
    public static OthersFragment newInstance(String param1, String param2) {
        OthersFragment fragment = new OthersFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_event_all, container, false);
        // The context is taken here, so it is null until onCreateView has run. getEvents and the
        // adapter depend on it.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initSwipeRefresh, which uses rvSwipeRefresh.
        ButterKnife.bind(this, view);
        initSwipeRefresh();
        // load right away if this tab is the visible one; a new view has not loaded yet, so
        // otherwise the hint loads it when it becomes visible
        _hasLoadedOnce = getUserVisibleHint();
        if (_hasLoadedOnce) getEvents();
    }

    @Override
    public void onDestroyView() {
        if (mCall != null) mCall.cancel();
        super.onDestroyView();
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The swipe spinner is dismissed at once. The avi indicator shows the request's
            // progress instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    private void getEvents() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        if (mCall != null) mCall.cancel();
        // The call is asynchronous. Its callback runs later and writes to the bound views.
        mCall = RetrofitManager.AuthorizedApis(context).GetEvents("5");
        mCall.enqueue(new Callback<EventsBO>() {
            @Override
            public void onResponse(Call<EventsBO> call, Response<EventsBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    EventsBO resp = response.body();
                    // Items replace the entries already in eventsBOS.
                    eventsBOS.clear();
                    if (resp.data.size() > 0) {
                        showNoResult(false);
                        for (int i = 0; i < resp.data.size(); i++) {
                            eventsBOS.add(resp.data.get(i));
                        }
                    } else {
                        showNoResult(true);
                    }
                    // This runs even for an empty result, so an adapter exists for refreshData to
                    // clear later.
                    showRecyclerView();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(Call<EventsBO> call, Throwable t) {
                if (call.isCanceled()) return;
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }


    private void showRecyclerView() {
        // Builds the adapter only when none exists. refreshData nulls eventsAdapter, so the
        // response that follows a refresh builds a fresh one.
        if (eventsAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            eventsAdapter = new EventsAdapter(eventsBOS, context);
            recyclerView.setAdapter(eventsAdapter);
            setListeners();
        }
    }

    /*callback listeners to get data*/
    private void setListeners() {
        eventsAdapter.setClickListener(position -> {
            EventsBO.Datum obj = eventsAdapter.getItem(position);
            Intent intent = new Intent(context, EventDetailActivity.class);
            // The id is passed as a string under the "eventID" extra.
            intent.putExtra("eventID", String.valueOf(obj.id));
            context.startActivity(intent);
        });
    }


    /**
     * Clearing and notifying before nulling empties the visible list while the new request runs.
     * Nulling lets showRecyclerView build a new adapter. With no adapter yet, this step only
     * fetches.
     */
    private void refreshData() {
        if (eventsAdapter != null) {
            eventsAdapter.clearItems();
            eventsBOS.clear();
            eventsAdapter.notifyDataSetChanged();
            eventsAdapter = null;
        }
        getEvents();
    }

    /**
     * true shows the no-result text and hides the list. false does the reverse.
     */
    private void showNoResult(boolean showResult) {
        if (showResult) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
