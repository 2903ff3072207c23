/*
 * Shows emergency numbers fetched from the city-guides endpoint with type emergency_number,
 * reusing DoctorsBO as the response type and EmergencyActivityAdapter for the rows. Each time the
 * view is created it binds the views, sets up swipe-to-refresh and starts a load. A successful
 * response replaces the contents of emergencyBOS; showRecyclerView creates the adapter over that
 * list on first use and afterwards only notifies it. refreshData drops the adapter and list before
 * loading again, so the next response builds a new adapter.
 */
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
import com.symerel.adapters.cityguide.EmergencyActivityAdapter;
import com.symerel.items.DoctorsBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;


    Context context;
    private EmergencyActivityAdapter emergencyAdapter;

    /**
     * The rows of the last response; each load replaces them.
     */
    public ArrayList<DoctorsBO.Datum> emergencyBOS = new ArrayList<DoctorsBO.Datum>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_emergency, container, false);
        context = inflater.getContext();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initSwipeRefresh();
        // There is no first-load flag here: every creation of the view fetches the numbers again.
        getEmergencyNumbers();
    }


    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // The swipe spinner is stopped at once; progress of the new request is shown by avi
            // instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    private void getEmergencyNumbers() {
        KeyboardOp.hide(context);
        // avi is shown before the request and hidden first thing in both callbacks.
        Activities.hideAvi(avi, false);
        Call<DoctorsBO> call = RetrofitManager.AuthorizedApis(context).GetDoctorsData("city-guides?type=emergency_number");
        call.enqueue(new Callback<DoctorsBO>() {
            @Override
            public void onResponse(@Nullable Call<DoctorsBO> call, @Nullable Response<DoctorsBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    DoctorsBO bo = response.body();
                    // Clearing before adding keeps a repeated load from doubling the rows.
                    emergencyBOS.clear();
                    // For example, two rows in the body hide the no-result text and leave exactly
                    // those two in emergencyBOS; zero rows leave it empty and show the text.
                    if (bo.doctorsData.size() > 0) {
                        showNoResult(false);
                        for (int i = 0; i < bo.doctorsData.size(); i++) {
                            emergencyBOS.add(bo.doctorsData.get(i));
                        }
                    } else {
                        showNoResult(true);
                    }
                    showRecyclerView();
                }
                else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                } else {
                    showNoResult(true);
                }
            }

            @Override
            public void onFailure(Call<DoctorsBO> call, Throwable t) {
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void showRecyclerView() {
        // The first call with no adapter creates and attaches one; later calls only notify it that
        // emergencyBOS has new contents.
        if (emergencyAdapter == null || recyclerView.getAdapter() == null) {
            // set a LinearLayoutManager with default vertical orientation
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            emergencyAdapter = new EmergencyActivityAdapter(emergencyBOS, context);
            recyclerView.setAdapter(emergencyAdapter);


            setListeners();
        } else {
            emergencyAdapter.notifyDataSetChanged();
        }
    }

    private void setListeners() {
        emergencyAdapter.setClickListener(position -> {
        });
    }

    private void refreshData() {
        // Clearing the adapter's items and the list, then notifying, empties the screen while the
        // new request runs; nulling the adapter makes the next showRecyclerView build a new one.
        if (emergencyAdapter != null) {
            emergencyAdapter.clearItems();
            emergencyBOS.clear();
            emergencyAdapter.notifyDataSetChanged();
            emergencyAdapter = null;
        }
        getEmergencyNumbers();
    }

    /**
     * true shows only the no-result text, false shows only the list.
     */
    private void showNoResult(boolean flag) {
        if (flag) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


}
