package com.symerel.fragment.cityguide;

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
import com.symerel.adapters.cityguide.RestaurantAdapter;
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
 * Lists city-guide restaurants from a single request with no paging. Each response replaces the
 * rows in restaurantBO, and the adapter is created over that list.
 */
public class RestaurantsFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    Context context;
    private RestaurantAdapter restaurantAdapter;
    /**
     * Handed to the adapter when it is built. onResponse replaces the rows here and never adds them
     * to the adapter directly.
     */
    public ArrayList<HospitalBO.Datum> restaurantBO = new ArrayList<>();
    /**
     * Makes each view's first visible pass fetch only once; onViewCreated sets it afresh for each
     * new view. refreshData does not reset it, so a refresh always fetches on its own.
     */
    private boolean _hasLoadedOnce= false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists, so a hint that arrives early loads nothing.
        // In that case onViewCreated fetches when the hint marks the page visible.
        if (this.isVisible() && isVisibleToUser && !_hasLoadedOnce) {
            getRestaurantsData();
            _hasLoadedOnce = true;

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_all,container, false);
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initSwipeRefresh();

        // When the page is visible or tag 3 is selected, data is fetched as soon as the views are
        // bound; otherwise this new view waits for a visibility hint.
        _hasLoadedOnce = getUserVisibleHint() || HomeFragment.selectedTag == 3;
        if (_hasLoadedOnce) {
            getRestaurantsData();
        }
    }
    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The swipe spinner stops right away rather than when the request ends. The avi
            // indicator shows the request's progress.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    /**
     * Responses other than 200 and 401 only hide the indicator. Nothing else changes.
     */
    private void getRestaurantsData() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi,false);
        RetrofitManager.AuthorizedApis(context).GetHospitalsGuide("city-guides?type=restaurant").enqueue(new Callback<HospitalBO>() {
            @Override
            public void onResponse(@NonNull Call<HospitalBO> call, @NonNull Response<HospitalBO> response) {
                Activities.hideAvi(avi,true);
                if(response.code() == 200) {
                    HospitalBO bo = response.body();
                    restaurantBO.clear();

                    // New items replace the old ones, so neither a refresh nor a new view repeats
                    // rows.
                    if (bo.data.size()>0){
                        showNoResult(false);
                        for (int i = 0; i < bo.data.size(); i++){
                            restaurantBO.add(bo.data.get(i));
                        }
                    }else
                        showNoResult(true);

                    showRecyclerView();

                }else if (response.code() == 401) {
                    AlertOP.showAlert(context, "", response.message());
                }
            }
            @Override
            public void onFailure(@NonNull Call<HospitalBO> call, @NonNull Throwable t) {
                Activities.hideAvi(avi,true);
                if (!Activities.isNetworkConnected(context)) {
                    AlertOP.showAlert(context, "", context.getString(R.string.no_internet));
                } else {
                    AlertOP.showAlert(context, "", context.getString(R.string.invalid_response));
                }
            }
        });
    }

    private void showRecyclerView() {
        // A new adapter is built when the field is null or the view has no adapter. Otherwise the
        // existing one is kept.
        if (restaurantAdapter == null || recyclerView.getAdapter() == null ) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            restaurantAdapter = new RestaurantAdapter(restaurantBO, context);
            recyclerView.setAdapter(restaurantAdapter);
            setListeners();
        } else {
            restaurantAdapter.notifyDataSetChanged();
        }
    }

    private void setListeners() {
        restaurantAdapter.setClickListener(position -> restaurantAdapter.getItem(position));
    }

    private void refreshData() {
        if (restaurantAdapter!=null){
            restaurantAdapter.clearItems();
            restaurantBO.clear();
            restaurantAdapter.notifyDataSetChanged();
            // Setting this to null makes the next response build a fresh adapter and layout
            // manager.
            restaurantAdapter = null;
        }
        getRestaurantsData();
    }

    private void showNoResult(boolean b) {
        if (b) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
