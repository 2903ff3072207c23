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
 * Same list, layout and refresh behaviour as EventAllFragment, but it loads through
 * GetEvents("3"). Each view loads once: in onViewCreated when the fragment is visible, else when
 * it becomes visible.
 */
public class EventBusinessFragment extends Fragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;  
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    private EventsAdapter eventsAdapter;
    public ArrayList<EventsBO.Datum> eventsBOS = new ArrayList<>();
    //Se memoriza el contexto de la activity como variable global de la clase, para ser utilizado en los
    //metodos de la interfaz que son sobrecargados
    Context context;
    /**
     * Limits each view to one automatic load; onViewCreated sets it afresh for each new view. Later
     * reloads go only through pull-to-refresh.
     */
    private boolean _hasLoadedOnce = false;

    public EventBusinessFragment() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() stays false until the fragment has a view, so a hint delivered earlier loads
        // nothing here; onViewCreated loads the page the hint marks visible. Loading needs both
        // this check and isVisibleToUser.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !_hasLoadedOnce) {
                getEvents();
                _hasLoadedOnce = true;
            }
        }
    }

    public static EventBusinessFragment newInstance(String param1, String param2) {
        EventBusinessFragment fragment = new EventBusinessFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_event_all, container, false);
        // context is set here and is needed by getEvents and the adapter.
        context = inflater.getContext();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);

        initSwipeRefresh();
        // load right away if this tab is the visible one; a new view has not loaded yet, so
        // otherwise the hint loads it when it becomes visible
        _hasLoadedOnce = getUserVisibleHint();
        if (_hasLoadedOnce) getEvents();
    }
    private void initSwipeRefresh() {
        // Set the colors of the progress circle
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                                            R.color.colorAccent,
                                            R.color.colorPrimaryDark);

        // Insert the code that should be run when the refresh is triggered into the onRefresh method.
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            rvSwipeRefresh.setRefreshing(false); // Hide the progress circle
        });
    }

    private void getEvents(){
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        
        RetrofitManager.AuthorizedApis(context).GetEvents("3").enqueue(new Callback<EventsBO>() {
            @Override
            public void onResponse(Call<EventsBO> call, Response<EventsBO> response) {
                // The indicator is hidden for every outcome, including status codes not handled
                // below.
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    EventsBO ebo = response.body();
                    eventsBOS.clear();
                    if(ebo.data.size()>0) {
                        showNoResult(false);
                        for(int i=0; i< ebo.data.size();i++){
                            // Rows go into eventsBOS, shared with the adapter, after the old ones
                            // are cleared, so a reload does not duplicate rows.
                            eventsBOS.add(ebo.data.get(i));
                        }
                    }else{
                        showNoResult(true);
                    }
                    // Runs for both empty and non-empty results, so an adapter exists even when
                    // tvNoResult is shown.
                    showRecyclerView();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());

                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context,getActivity());
                }
            }

            @Override
            public void onFailure(Call<EventsBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void showRecyclerView() {
        // Siempre se debe validar si el adapter es null, o si lo es el adapter asociado al reyclerview
        if(this.eventsAdapter == null || recyclerView.getAdapter()==null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            eventsAdapter = new EventsAdapter(eventsBOS, context);
            recyclerView.setAdapter(eventsAdapter);
            setListeners();
        } else {
            eventsAdapter.notifyDataSetChanged();
        }
    }

    private void setListeners(){
        // The event id is passed as a String under "eventID".
        eventsAdapter.setClickListener(position->{
            EventsBO.Datum item = eventsAdapter.getItem(position);

            Intent i = new Intent(context,EventDetailActivity.class);
            i.putExtra("eventID",String.valueOf(item.id));
            context.startActivity(i);

        });
    }

    private void refreshData() {
        // Primero se debe de eliminar todos los datos que se tengan en el adapter
        if (eventsAdapter != null) {
            eventsAdapter.clearItems();
            eventsBOS.clear();
            eventsAdapter.notifyDataSetChanged();
            eventsAdapter = null;
        }
        getEvents();
    }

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
