/*
 * Shows a list of emergency numbers fetched from the city-guide API, with a helpline link that
 * opens in WebviewActivity. onCreate binds views, sets context, starts the request and then sets
 * up the reveal animation; the back button plays the reverse animation instead of the default back
 * action. The response fills emergencyBOS, and showRecyclerView puts that list in an adapter on
 * the first call. showNoResult switches between the list and an empty-state text and always shows
 * the surrounding scroll view.
 */
package com.symerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.cityguide.EmergencyActivityAdapter;
import com.symerel.items.DoctorsBO;
import com.symerel.utils.Activities;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSuicideHelpine)
    TextView tvSuicideHelpine;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.viewMain)
    View viewMain;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    RevealAnimation mRevealAnimation;
    private EmergencyActivityAdapter emergencyAdapter;
    /**
     * The adapter is built on this list, so the list must be filled before showRecyclerView first
     * runs.
     */
    public ArrayList<DoctorsBO.Datum> emergencyBOS = new ArrayList<>();
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_no);
        ButterKnife.bind(this);
        // context is set here and used by the request, so this call must stay before
        // getEmergencyNumbers.
        initVariables();
        getEmergencyNumbers();
        // This runs after the request is queued, but onBackPressed relies on mRevealAnimation
        // being set before the first back press.
        showRevealationEffect();
    }

    @OnClick(R.id.tvSuicideHelpine)
    void onClickSuicideHelpline() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.suicide_helpline_url));
        intent.putExtra("title", context.getString(R.string.suicide_helpline));
        startActivity(intent);
    }

    private void showRevealationEffect() {
        Intent i = getIntent();
        View view = findViewById(R.id.viewMain);
        mRevealAnimation = new RevealAnimation(view, i, this);
    }

    private void initVariables() {
        context = this;
        ivBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Requests entries of type emergency_number; the helpline link is made visible on every
     * response and on failure.
     */
    private void getEmergencyNumbers() {
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);
        RetrofitManager.AuthorizedApis(context).GetDoctorsData("city-guides?type=emergency_number").enqueue(new Callback<DoctorsBO>() {
            @Override
            public void onResponse(Call<DoctorsBO> call, Response<DoctorsBO> response) {
                Activities.hideAvi(avi, true);
                tvSuicideHelpine.setVisibility(View.VISIBLE);
                if (response.code() == 200) {
                    DoctorsBO bo = response.body();
                    // Items are appended, not replaced, so a second successful call would add
                    // duplicates to the same list.
                    if (bo.doctorsData.size() > 0) {
                        showNoResult(false);
                        for (int i = 0; i < bo.doctorsData.size(); i++) {
                            emergencyBOS.add(bo.doctorsData.get(i));
                        }
                    } else {
                        showNoResult(true);
                    }
                    // Runs even when the list is empty; the list view then stays hidden because
                    // showNoResult(true) has already hidden it.
                    showRecyclerView();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context, response.errorBody());
                } else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, EmergencyActivity.this);
                } else {
                    showNoResult(true);
                }
            }

            @Override
            public void onFailure(Call<DoctorsBO> call, Throwable t) {
                tvSuicideHelpine.setVisibility(View.VISIBLE);
                Activities.hideAvi(avi, true);
                NetworkOP.showAlert(context, t);
            }
        });
    }

    private void showRecyclerView() {
        // The adapter is created once; later calls do nothing while both the field and the
        // RecyclerView hold an adapter.
        if (emergencyAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            emergencyAdapter = new EmergencyActivityAdapter(emergencyBOS, context);
            recyclerView.setAdapter(emergencyAdapter);
            setListeners();
        }
    }

    private void setListeners() {
        emergencyAdapter.setClickListener(position -> {
        });
    }

    /**
     * true shows the "no result" text and hides the list, false does the reverse; both cases make
     * the scroll view visible.
     */
    private void showNoResult(boolean isShow) {
        if (isShow) {
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        mRevealAnimation.unRevealActivity();
    }
}
