/*
 * Fetches the status list of online service applications from the server and shows it in a
 * RecyclerView that the user can refresh by pulling down. onCreate binds the views, sets the title
 * from HomeFragment.formType and starts getOnlineServicesStatus. That method enqueues a Retrofit
 * call and stores it in statusCall, so callbacks from an older call are dropped. A 200 response
 * with items appends them to statusBOS, and showRecyclerView attaches an adapter built on that
 * list. refreshData empties the list and drops the adapter before fetching again, and tapping an
 * item whose application status id is 1 opens ChallanFormActivity with that item.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.OnlineStatusAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.OnlineStatusBO;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineServiceStatusActivity extends AppCompatActivity {

    Context context;
    private Activity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Handed to the OnlineStatusAdapter constructor; onResponse appends to it and refreshData
     * clears it.
     */
    public ArrayList<OnlineStatusBO.Datum> statusBOS = new ArrayList<>();
    private OnlineStatusAdapter onlineStatusAdapter;
    /**
     * The most recently enqueued request; both callbacks compare their call against it so that a
     * response to a request replaced by a refresh is ignored.
     */
    private Call<OnlineStatusBO> statusCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_services_status_frag);
        ButterKnife.bind(this);
        initVariables();
        initSwipeRefresh();
        getOnlineServicesStatus();
    }

    private void initVariables() {
        activity = this;
        context = this;
        ivBack.setOnClickListener(v -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
        // formType 0 gives the domicile title, and any other value gives the IDP title.
        if (HomeFragment.formType == 0)
            tvTitle.setText(context.getString(R.string.domicile_status));
        else
            tvTitle.setText(context.getString(R.string.idp_status));
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        // The swipe spinner is turned off as soon as the new request is enqueued; the avi
        // indicator tracks the request from then on.
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    private void getOnlineServicesStatus() {
        showNoResult(false);
        KeyboardOp.hide(context);
        // Called with false when the request starts and with true in both callbacks.
        Activities.hideAvi(avi, false);

        // The query value is formType + 1, so formType 0 asks for application_type=1 and formType
        // 1 asks for 2.
        Call<OnlineStatusBO> call = RetrofitManager.AuthorizedApis(context).GetOnlineServiceStatus("services?application_type=" + (HomeFragment.formType + 1));
        statusCall = call;

        call.enqueue(new Callback<OnlineStatusBO>() {
            @Override
            public void onResponse(Call<OnlineStatusBO> call, Response<OnlineStatusBO> response) {
                if (call != statusCall)
                    return;
                OnlineStatusBO bo = response.body();
                Activities.hideAvi(avi, true);
                // Only 200, 422, 401 and 500 get their own handling; any other code just hides the
                // indicator, leaving the list as it was.
                if (response.code() == 200) {
                    if (bo.data.size() > 0) {
                        showNoResult(false);
                        // Items are appended, not replaced, so a reload relies on refreshData
                        // having cleared the list first.
                        for (int i = 0; i < bo.data.size(); i++) {
                            statusBOS.add(bo.data.get(i));
                        }
                        showRecyclerView();
                    } else
                        showNoResult(true);

                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());

                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);

                } else if (response.code() == 500) {
                    AlertOP.showAlert(context, "", response.message());
                    showNoResult(true);
                }
            }

            @Override
            public void onFailure(Call<OnlineStatusBO> call, Throwable t) {
                if (call != statusCall)
                    return;
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }


    private void showRecyclerView() {
        // A new adapter is built only when none exists; after refreshData nulls the field, the
        // next successful load creates a fresh one on the cleared list.
        if (onlineStatusAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            onlineStatusAdapter = new OnlineStatusAdapter(statusBOS, context);
            recyclerView.setAdapter(onlineStatusAdapter);

            setListeners();
        }
    }

    private void setListeners() {
        // Only items whose applicationStatus id equals 1 respond to a tap; the item travels as the
        // "dataBO" extra, so it must be a type that putExtra accepts (Serializable or Parcelable).
        onlineStatusAdapter.setClickListener(position -> {
            OnlineStatusBO.Datum d = onlineStatusAdapter.getItem(position);
            if (d.applicationStatus.id == 1) {
                Intent intent = new Intent(context, ChallanFormActivity.class);
                intent.putExtra("dataBO", d);
                startActivity(intent);
            }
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
        // With no adapter yet (the first load failed or returned nothing), the method only fetches
        // again; otherwise the items are cleared and the adapter is released so that
        // showRecyclerView rebuilds it.
        if (onlineStatusAdapter != null) {
            onlineStatusAdapter.clearItems();
            statusBOS.clear();
            onlineStatusAdapter.notifyDataSetChanged();
            onlineStatusAdapter = null;
        }
        getOnlineServicesStatus();
    }


}
