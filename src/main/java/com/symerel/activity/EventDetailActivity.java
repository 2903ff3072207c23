/*
 * Loads and shows a single event. onCreate binds the views, reads the "eventID" extra, sets up
 * pull-to-refresh, then requests "events/<id>" through the authorized Retrofit API. The parsed
 * response is kept in eventsDetailBO. setView copies it into the text and image views, and the map
 * and call buttons read it later. showNoResult switches between the no-result label and the scroll
 * view depending on the HTTP outcome. The wishlist button only flips an icon and the local isFav
 * flag.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.items.EventsDetailBO;
import com.symerel.utils.Activities;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailActivity extends AppCompatActivity {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDate1)
    TextView tvDate1;
    @BindView(R.id.tvTime1)
    TextView tvTime1;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvContactNo)
    TextView tvContactNo;
    @BindView(R.id.tvWishlist)
    TextView tvWishlist;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    EventsDetailBO eventsDetailBO;
    Context context;
    Activity activity;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    /**
     * Set only by getBundles from the "eventID" extra, and stays null when the intent carries no
     * extras.
     */
    private String eventID;
    /**
     * Local wishlist state that starts false on every creation; this class never sends it
     * anywhere.
     */
    Boolean isFav = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);

        initVariables();
        // getBundles must run before getEventDetail, because the request path is built from
        // eventID.
        getBundles();
        initSwipeRefresh();
        getEventDetail();

    }

    private void initVariables() {
        context = this;
        activity = this;


        /*start emergency Activity*/
        ivEmergency.setOnClickListener(view -> {
            RevealAnimation.startRevealActivity(view, context, activity);
        });
    }


    private void getBundles() {
        if (getIntent().getExtras() != null) {
            eventID = getIntent().getStringExtra("eventID");
        }
    }


    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimaryDark
        );

        // The refresh listener only clears the spinner again; it does not start a new request.
        rvSwipeRefresh.setOnRefreshListener(()->{
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    private void getEventDetail() {
        // hideAvi is called with false before the request and with true in both callbacks, so the
        // indicator is reset whichever way the call ends.
        Activities.hideAvi(avi, false);
        // The request path is built by concatenation, for example eventID "42" gives "events/42".
        Call<EventsDetailBO> call = RetrofitManager.AuthorizedApis(context).GetEventDetail("events/" + eventID);
        call.enqueue(new Callback<EventsDetailBO>() {
            @Override
            public void onResponse(Call<EventsDetailBO> call, Response<EventsDetailBO> response) {

                Activities.hideAvi(avi, true);

                // Codes other than 200, 404, 422 and 401 (for example 500) change no visibility
                // and show no message.
                if (response.code() == 200) {
                    eventsDetailBO = response.body();
                    // A 200 reply with an empty body is treated the same as a missing event.
                    if (eventsDetailBO != null) {
                        setView();
                        showNoResult(false);
                    }else {
                        showNoResult(true);
                    }
                } else if (response.code() == 404) {
                    showNoResult(true);
                } else if (response.code() == 422) {
                    /*errors*/
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    /*unAuthenticated user*/
                    NetworkOP.unAuthenticatedUser(context, EventDetailActivity.this);
                }

            }

            @Override
            public void onFailure(Call<EventsDetailBO> call, Throwable t) {
                Activities.hideAvi(avi, true);

                // On a network failure the no-result label is shown and the Throwable is passed to
                // NetworkOP.showAlert.
                showNoResult(true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    /**
     * Opens the event's mapUrl; when it is null an info dialog is shown instead.
     */
    @OnClick(R.id.tvGetThere)
    void onClickGetThere() {
        if (eventsDetailBO.data.mapUrl != null) {
            // The URL goes to whichever installed app handles ACTION_VIEW for that URI.
            Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(eventsDetailBO.data.mapUrl));
            startActivity(mapIntent);
        } else {
            Activities.showInfoDialog(context, getString(R.string.no_map_url), R.drawable.ic_info_primary);
        }

    }

    @OnClick(R.id.tvCallNow)
    void onClickCallNow() {
        // ACTION_VIEW with a tel: URI hands the number to a dialer app. For example, a contact of
        // "0300123" becomes tel:0300123.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (eventsDetailBO.data.contact != null) {
            intent.setData(Uri.parse("tel:" + eventsDetailBO.data.contact));
            startActivity(intent);
        } else {
            Activities.showInfoDialog(context, getString(R.string.not_available), R.drawable.ic_info_primary);
        }
    }

    @OnClick(R.id.tvWishlist)
    void onClickWishList() {
        // Each tap flips the state. From not-favourite it shows ic_like and sets true; from
        // favourite it shows ic_heart and sets false. Only the start slot gets a drawable, and the
        // other three are cleared with 0.
        if (!isFav) {
            tvWishlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
            isFav = true;
        } else {
            tvWishlist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart, 0, 0, 0);
            isFav = false;
        }
    }

    @OnClick(R.id.ivBack)
    void onClickBack() {
        super.onBackPressed();
    }

    private void setView() {
        if (eventsDetailBO.data.image != null) {
            // The load is tied to the application context rather than this activity, and
            // image.path is passed to Glide as it is.
            Glide.with(getApplicationContext())
                    .load(eventsDetailBO.data.image.path)
                    .into(ivImage);
        }

        tvTitle.setText(eventsDetailBO.data.title);
        tvDetail.setText(eventsDetailBO.data.description);

        // Each of the four schedule fields reads only the first schedule entry. A null or empty
        // list, or a null field, falls back to a placeholder: dates use not_available and times
        // use time_not_available.
        if (eventsDetailBO.data.schedule != null && !eventsDetailBO.data.schedule.isEmpty() && eventsDetailBO.data.schedule.get(0).startDate != null) {
            tvDate.setText(eventsDetailBO.data.schedule.get(0).startDate);
        } else {
            tvDate.setText(getString(R.string.not_available));
        }

        if (eventsDetailBO.data.schedule != null && !eventsDetailBO.data.schedule.isEmpty() && eventsDetailBO.data.schedule.get(0).startTime != null) {
            tvTime.setText(eventsDetailBO.data.schedule.get(0).startTime);
        } else {
            tvTime.setText(getString(R.string.time_not_available));
        }

        if (eventsDetailBO.data.schedule != null && !eventsDetailBO.data.schedule.isEmpty() && eventsDetailBO.data.schedule.get(0).endDate != null) {
            tvDate1.setText(eventsDetailBO.data.schedule.get(0).endDate);
        } else {
            tvDate1.setText(getString(R.string.not_available));
        }

        if (eventsDetailBO.data.schedule != null && !eventsDetailBO.data.schedule.isEmpty() && eventsDetailBO.data.schedule.get(0).endTime != null) {
            tvTime1.setText(eventsDetailBO.data.schedule.get(0).endTime);
        } else {
            tvTime1.setText(getString(R.string.time_not_available));
        }

        if (eventsDetailBO.data.venue != null) {
            tvLocation.setText(eventsDetailBO.data.venue);
        } else {
            tvLocation.setText(getString(R.string.not_available));
        }

        if (eventsDetailBO.data.contact != null) {
            tvContactNo.setText(eventsDetailBO.data.contact);
        } else {
            tvContactNo.setText(getString(R.string.not_available));
        }
    }

    /**
     * true shows the label and hides the content, false does the reverse; GONE makes the hidden
     * view take no space in the layout.
     */
    private void showNoResult(boolean b) {
        if (b) {
            tvNoResult.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

}
