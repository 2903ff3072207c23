package com.symerel.fragment.events;

import android.content.Context;
import android.content.Intent;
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
 * Fragment listing events, loaded once per view when it is or becomes visible and again on each
 * swipe-to-refresh. It differs from the food and music fragments only in the string passed to
 * GetEvents.
 */
public class EventSportsFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;



    /**
     * Backing list handed to the adapter. Each load replaces the rows here, so earlier results are
     * not repeated.
     */
    public ArrayList<EventsBO.Datum> eventsBOS = new ArrayList<>();


    Context context;
    /**
     * Stops a second automatic load when the visibility hint fires again; onViewCreated sets it
     * afresh for each new view. Swipe-to-refresh neither checks nor resets it.
     */
    private boolean _hasLoadedOnce = false;
    private EventsAdapter eventsAdapter;
    public EventSportsFragment() { }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. isVisible() is false then, so no request is
        // made and no bound view is touched; onViewCreated loads the page the hint marks visible.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !_hasLoadedOnce) {
                getEvents();
                _hasLoadedOnce = true;
            }
        }
    }
    /**
     * param1 and param2 are not stored, so the arguments bundle is always empty.
     */
    public static EventSportsFragment newInstance(String param1, String param2) {
        EventSportsFragment fragment = new EventSportsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_all, container, false);
        // context is only set here and stays null until onCreateView runs. getEvents and the click
        // handler depend on it.
        context = inflater.getContext();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initSwipeRefresh, which uses rvSwipeRefresh.
        ButterKnife.bind(this, view);
        initSwipeRefresh();
        // load right away if this tab is the visible one; a new view has not loaded yet, so
        // otherwise the hint loads it when it becomes visible
        _hasLoadedOnce = getUserVisibleHint();
        if (_hasLoadedOnce) getEvents();
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The swipe spinner stops at once while the request keeps running. avi shows progress
            // instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    /**
     * On 200, rows are replaced and the empty state is toggled. 422 and 401 go to NetworkOP. Any
     * other code only hides the loading indicator.
     */
    private void getEvents(){
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);

        RetrofitManager.AuthorizedApis(context).GetEvents("2").enqueue(new Callback<EventsBO>() {
            @Override
            public void onResponse(@NonNull Call<EventsBO> call, @NonNull Response<EventsBO> response)
            {
                Activities.hideAvi(avi, true);
                if(response.code() == 200){
                    EventsBO bo = response.body();
                    eventsBOS.clear();
                    // An empty data list shows tvNoResult and hides the list. showRecyclerView
                    // still runs, so an adapter is in place afterwards.
                    if(bo.data.size()>0){
                        showNoResult(false);
                        // Rows replace the old ones, so each load starts from zero rows.
                        for(int i = 0; i<bo.data.size();i++){
                            eventsBOS.add(bo.data.get(i));
                        }
                    }else{
                        showNoResult(true);
                    }
                    showRecyclerView();
                }
                else if(response.code() == 422)
                {
                    NetworkOP.show422Error(context, response.errorBody());
                }
                else if(response.code() == 401){
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<EventsBO> call, @NonNull Throwable throwable) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, throwable);

            }
        });
    }

    private void showRecyclerView() {
        // Setup runs only when no adapter is held or none is attached. refreshData nulls
        // eventsAdapter, so every refresh builds a new adapter over eventsBOS.
        if(eventsAdapter == null || recyclerView.getAdapter()==null){
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            eventsAdapter = new EventsAdapter(eventsBOS,context);
            recyclerView.setAdapter(eventsAdapter);
            setListeners();
        } else {
            eventsAdapter.notifyDataSetChanged();
        }
    }

    private void setListeners(){
        // The tapped row is looked up through the adapter. Its id is passed to EventDetailActivity
        // as a String extra under "eventID".
        eventsAdapter.setClickListener( position -> {
            EventsBO.Datum item = eventsAdapter.getItem(position);
            Intent intent = new Intent(context, EventDetailActivity.class);
            intent.putExtra("eventID", String.valueOf(item.id));
            context.startActivity(intent);
        });
    }


    /**
     * The old rows are emptied and redrawn before the new request, so stale items are not shown
     * while loading or kept ahead of the new ones.
     */
    private void refreshData() {
        if(eventsAdapter != null){
            eventsAdapter.clearItems();
            eventsBOS.clear();
            eventsAdapter.notifyDataSetChanged();
            eventsAdapter = null;
        }
        getEvents();
    }


    /**
     * Exactly one of tvNoResult and recyclerView is VISIBLE, and the other is GONE.
     */
    private void showNoResult(boolean show){
        if(show){
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
