/*
 * Fetches the team credit list once from onCreate and feeds it to a TeamCreditMainAdapter that
 * starts out over an empty list. onCreate binds the views, initVariables builds the adapter, and
 * getTeamCredits then starts the asynchronous request. The callback hides the loader and either
 * appends the data through addItems or shows the no-record text. Non-200 codes go to NetworkOP or
 * an info dialog, and a transport failure goes to NetworkOP.showAlert.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.team.TeamCreditMainAdapter;
import com.symerel.items.TeamCreditBO;
import com.symerel.utils.Activities;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the teams behind the app, one section per team with a grid of its members, as the server
 * sends them.
 */
public class TeamCreditActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    Context context;
    Activity activity;
    /**
     * Handed to the adapter before any data arrives; later rows reach the screen through the
     * adapter's addItems.
     */
    private ArrayList<TeamCreditBO.Datum> teamCredits = new ArrayList<>();
    private TeamCreditMainAdapter teamCreditMainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_credit);
        ButterKnife.bind(this);
        // initVariables must run before getTeamCredits, because the callback writes into the
        // adapter that initVariables creates.
        initVariables();
        getTeamCredits();
    }

    private void initVariables() {
        context = this;
        activity = this;
        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        teamCreditMainAdapter = new TeamCreditMainAdapter(teamCredits, context);
        recyclerView.setAdapter(teamCreditMainAdapter);
    }

    /**
     * An empty answer shows no_record_found in place of the list.
     */
    private void getTeamCredits() {
        // false shows the loader; each path through the callback hides it again with true.
        Activities.hideAvi(avi, false);
        Call<TeamCreditBO> call = RetrofitManager.AuthorizedApis(context).GetTeamCredits();
        call.enqueue(new Callback<TeamCreditBO>() {
            @Override
            public void onResponse(Call<TeamCreditBO> call, Response<TeamCreditBO> response) {
                Activities.hideAvi(avi, true);
                // Codes other than 200, 401, 422 and 500 only hide the loader, so the screen stays
                // blank without a message.
                if (response.code() == 200) {
                    TeamCreditBO teamCreditBO = response.body();
                    // A null body, null data and an empty list all count as no records.
                    if (teamCreditBO != null && teamCreditBO.data != null && teamCreditBO.data.size() > 0) {
                        tvNoRecord.setVisibility(View.GONE);
                        teamCreditMainAdapter.addItems(teamCreditBO.data);
                    } else {
                        tvNoRecord.setVisibility(View.VISIBLE);
                    }
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, activity);
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 500) {
                    // Shows the HTTP reason phrase from the status line, not the error body.
                    Activities.showInfoDialog(context, response.message(), R.drawable.ic_info_primary);
                }
            }

            @Override
            public void onFailure(Call<TeamCreditBO> call, Throwable t) {
                // Retrofit calls this instead of onResponse when no HTTP answer was received or
                // the body could not be converted.
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }
}
