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
 * Lists every event from the "events" endpoint, with pull-to-refresh and a no-result message.
 * Loading starts as soon as the view is created.
 */
public class EventAllFragment extends Fragment {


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

    public EventAllFragment() {
        // Required empty public constructor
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
        // context comes from the inflater, so it is set only once onCreateView has run.
        // getAllEvents and the adapter both depend on it.
        context = inflater.getContext();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initSwipeRefresh and getAllEvents touch rvSwipeRefresh and
        // avi.
        ButterKnife.bind(this,view);

        initSwipeRefresh();
        getAllEvents();
    }
    private void initSwipeRefresh() {
        // Set the colors of the progress circle
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                                            R.color.colorAccent,
                                            R.color.colorPrimaryDark);

        // Insert the code that should be run when the refresh is triggered into the onRefresh method.
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The swipe circle is hidden at once; the request's own progress is shown through avi
            // instead.
            rvSwipeRefresh.setRefreshing(false); // Hide the progress circle
        });
    }

    private void getAllEvents(){
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        
        RetrofitManager.AuthorizedApis(context).GetAllEvents("events").enqueue(new Callback<EventsBO>() {
            @Override
            public void onResponse(Call<EventsBO> call, Response<EventsBO> response) {
                // The indicator is hidden first so it goes away for every status code, including
                // ones not handled below.
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    EventsBO ebo = response.body();
                    // Rows replace those of the last load in eventsBOS, which the adapter shares,
                    // so coming back to the tab does not duplicate rows.
                    eventsBOS.clear();
                    if(ebo.data.size()>0) {
                        showNoResult(false);
                        for(int i=0; i< ebo.data.size();i++){
                            eventsBOS.add(ebo.data.get(i));
                        }
                        showRecyclerView();
                    }else{
                        showNoResult(true);
                        // The adapter is still set up on an empty result, while showNoResult keeps
                        // the list hidden behind tvNoResult.
                        showRecyclerView();

                    }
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
        // The event id travels as a String under "eventID".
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
        getAllEvents();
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
