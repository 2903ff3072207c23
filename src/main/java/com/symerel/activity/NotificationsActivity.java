/*
 * Lists notifications of the type selected in HomeFragment. onCreate binds the views, sets the
 * title from HomeFragment.selectedTag, sets up pull-to-refresh and starts the first request. Each
 * successful response appends items to notificationBOS, the list passed to the
 * NotificationAdapter. A refresh empties the list, drops the adapter and requests again.
 * pendingCall holds the latest request so that a newer one cancels an older one still in flight.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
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
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.NotificationAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.NotificationBO;
import com.symerel.utils.Activities;
import com.symerel.utils.DateTimeOp;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    Context context;
    Activity activity;
    private File mFile;
    private NotificationAdapter notificationAdapter;
    /**
     * The most recent request, cancelled whenever a new one starts.
     */
    private Call<NotificationBO> pendingCall;
    /**
     * This same list instance is passed to the NotificationAdapter constructor.
     */
    public ArrayList<NotificationBO.Datum> notificationBOS = new ArrayList<>();
    private String strDate;
    String notificationTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        initVariables();
        initViews();
        initSwipeRefresh();
        getNotifications();
    }

    private void initVariables() {
        context = this;
        activity = this;
        ivEmergency.setOnClickListener(v -> RevealAnimation.startRevealActivity(v, context, activity));
    }

    private void initViews() {
        // A selectedTag of 1 shows the nav_notifications title and any other value shows
        // fake_notification. The same tag is sent as the request's type.
        if (HomeFragment.selectedTag == 1) {
            tvTitle.setText(context.getString(R.string.nav_notifications));
        } else {
            tvTitle.setText(context.getString(R.string.fake_notification));
        }
        strDate = DateTimeOp.getDate();
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            refreshData();
            // Stops the swipe spinner at once, and the avi indicator shows progress instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    @OnClick(R.id.ivBack)
    void onClickBack() {
        super.onBackPressed();
    }

    private void getNotifications() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        // The cancelled call's onFailure sees isCanceled and returns, so it neither shows an error
        // nor changes the views.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        // For example, a selectedTag of 2 requests "notifications?type=2".
        Call<NotificationBO> notificationBOCall = RetrofitManager.AuthorizedApis(context).GetNotifications("notifications?type="+HomeFragment.selectedTag);
        pendingCall = notificationBOCall;
        notificationBOCall.enqueue(new retrofit2.Callback<NotificationBO>() {
            @Override
            public void onResponse(Call<NotificationBO> call, Response<NotificationBO> response) {
                Activities.hideAvi(avi, true);
                if (response.code() == 200) {
                    NotificationBO notificationBO = response.body();
                    // Items are appended, and only refreshData empties the list, so a request made
                    // without it adds to what is already shown.
                    if (notificationBO.data.size() > 0) {
                        showNoResult(false);
                        for (int i = 0; i < notificationBO.data.size(); i++) {
                            notificationBOS.add(notificationBO.data.get(i));
                        }
                    } else {
                        showNoResult(true);
                    }
                    // Runs even when the result is empty. It builds the adapter only when none is
                    // attached.
                    showRecyclerView();
                } else if (response.code() == 404) {
                    showNoResult(true);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                }
            }

            @Override
            public void onFailure(Call<NotificationBO> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Activities.hideAvi(avi, true);
                showNoResult(true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void showRecyclerView() {
        // Creates the layout manager and adapter only on the first response or after refreshData
        // nulls the adapter.
        if (notificationAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            notificationAdapter = new NotificationAdapter(notificationBOS, context, notificationTitle);
            recyclerView.setAdapter(notificationAdapter);
            setListeners();
        }
    }

    private void setListeners() {
        notificationAdapter.setClickListener(position -> {});
    }

    /**
     * Clears the adapter's items and the shared list, then notifies the adapter. It then nulls the
     * adapter so the next response builds a fresh one. The no-result text is hidden before the new
     * request starts.
     */
    private void refreshData() {
        if (notificationAdapter != null) {
            notificationAdapter.clearItems();
            notificationBOS.clear();
            notificationAdapter.notifyDataSetChanged();
            notificationAdapter = null;
        }
        showNoResult(false);
        getNotifications();
    }

    /**
     * Shows exactly one of the empty-state text and the list.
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

}
