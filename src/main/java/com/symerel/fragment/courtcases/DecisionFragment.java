/*
 * Shows a paged, pull-to-refresh list of court cases requested with case_type 1 and the court type
 * held in HomeFragment.selectedTag. onViewCreated binds the views, wires the refresh gesture and
 * requests page 1. Each successful response either builds the adapter or appends to it, and the
 * adapter's load-more callback bumps pageNumber and asks for the next page while isLoadMore holds.
 * Refresh resets the page state and drops the adapter so the next response rebuilds it.
 * checkResult switches between the list and the empty message based on courtCasesBO.
 */
package com.symerel.fragment.courtcases;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.adapters.courtcases.CourtCasesAdapter;
import com.symerel.fragment.HomeFragment;
import com.symerel.items.CourtCasesBO;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.Constants;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.NotificationUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecisionFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.tvNoResult)
    TextView tvNoResult;

    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    private CourtCasesAdapter courtCasesAdapter;
    /**
     * Page size sent with every request; the load-more check also compares the adapter's item
     * count against it.
     */
    private int maxItems = Constants.MAX_ITEMS_TO_LOAD;
    /**
     * Highest page requested so far: the load-more listener increments it before requesting, a
     * failed later page decrements it back, and refresh resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Cleared once a response reports meta.to equal to meta.total, which stops load-more requests
     * until a refresh sets it again.
     */
    private boolean isLoadMore = true;

    /**
     * Replaced by each non-empty page rather than accumulated, so its size only tells checkResult
     * whether the latest page had items.
     */
    public ArrayList<CourtCasesBO.Datum> courtCasesBO = new ArrayList<>();
    Context context;
    NotificationUtils notificationUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_all, container, false);
        // Context taken from the inflater; later helpers and string lookups all use it.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initSwipeRefresh and getCourtDecisions touch the bound
        // views.
        ButterKnife.bind(this, view);
        initSwipeRefresh();
        initViews();
        getCourtDecisions(true, pageNumber);
    }

    private void initViews() {
        notificationUtils = new NotificationUtils(context);
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimaryDark);
        // The spinner stops at once instead of when the response arrives; the avi indicator that
        // getCourtDecisions shows covers the wait.
        rvSwipeRefresh.setOnRefreshListener(() -> {
            pageNumber = 1;
            isLoadMore = true;
            refreshData();
            rvSwipeRefresh.setRefreshing(false);
        });
    }


    /**
     * The pageNumber parameter shadows the field and is what goes into the request; inside the
     * callback DecisionFragment.this.pageNumber reads the field, which decides between clearing
     * and appending.
     */
    private void getCourtDecisions(boolean isProgressShow, final int pageNumber) {
        tvNoResult.setVisibility(View.GONE);
        if (isProgressShow)
            avi.setVisibility(View.VISIBLE);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi, false);


        // HomeFragment.selectedTag is read at call time, so a later page can be requested for a
        // different court type than the first.
        RetrofitManager.AuthorizedApis(context)
                .GetCourtCases("court-cases?case_type=" + "1" + "&court_type=" + HomeFragment.selectedTag, String.valueOf(maxItems), String.valueOf(pageNumber))
                .enqueue(new Callback<CourtCasesBO>() {
                    @Override
                    public void onResponse(Call<CourtCasesBO> call, Response<CourtCasesBO> response) {
                        Activities.hideAvi(avi, true);

                        if (response.raw().code() == 200) {

                            CourtCasesBO resultBO = response.body();
                            ArrayList<CourtCasesBO.Datum> courtCasesBOS = new ArrayList<>();

                            Integer to = resultBO.meta.to;
                            Integer total = resultBO.meta.total;
                            // Objects.equals also treats two nulls as equal; for example to = 40
                            // and total = 40 means the last page has arrived and isLoadMore
                            // becomes false.
                            if (Objects.equals(to, total))
                                isLoadMore = false;

                            if (resultBO.data.size() > 0) {
                                for (int i = 0; i < resultBO.data.size(); i++) {
                                    courtCasesBOS.add(resultBO.data.get(i));
                                }
                                // reuse the existing adapter: reset it on the first page, otherwise drop its loading item
                                if (courtCasesAdapter != null) {

                                    checkResult();

                                    if (DecisionFragment.this.pageNumber != 1) {
                                        courtCasesAdapter.removeLoadingItem();
                                    } else {
                                        courtCasesAdapter.clearItems();
                                    }

                                }

                                courtCasesBO = courtCasesBOS;
                                showRecyclerView(courtCasesBOS);
                            } else {
                                checkResult();
                            }

                        } else if (response.raw().message().equals("Not Server Found")) {
                            // Matched on the raw HTTP reason phrase, not the code; a status other
                            // than 422 or 401 only hides the indicator.
                            checkResult();
                        } else if (response.code() == 422) {
                            NetworkOP.show422Error(context, response.errorBody());
                        } else if (response.code() == 401) {
                            NetworkOP.unAuthenticatedUser(context, getActivity());

                        }
                    }

                    @Override
                    public void onFailure(Call<CourtCasesBO> call, Throwable t) {
                        Activities.hideAvi(avi, true);
                        // A failed later page rolls back: the loading row is removed and
                        // pageNumber decremented, so a failed page 3 leaves pageNumber at 2 and
                        // the next scroll asks for page 3 again.
                        if (courtCasesAdapter != null && DecisionFragment.this.pageNumber != 1) {
                            courtCasesAdapter.removeLoadingItem();
                            courtCasesAdapter.setLoaded();
                            DecisionFragment.this.pageNumber--;
                        } else {
                            // On the first page, or with no adapter yet, the empty-state message
                            // replaces the list.
                            showNoResult(true);
                        }
                        NetworkOP.showAlert(context, t);
                    }
                });
    }

    private void showRecyclerView(ArrayList<CourtCasesBO.Datum> courtCasesBO) {
        // A new adapter is built when none exists, as after refreshData nulls it, or when the
        // RecyclerView has none attached; otherwise the page is appended.
        if (courtCasesAdapter == null || recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            courtCasesAdapter = new CourtCasesAdapter(courtCasesBO, context, recyclerView, getActivity());
            courtCasesAdapter.setOnLoadMoreListener(() -> {

                if (!isLoadMore) return;    // all data is loaded so no need to load more
                if (courtCasesAdapter == null) return;

                // only a full page can be followed by another page
                if (courtCasesAdapter.getItems().size() >= maxItems) {
                    courtCasesAdapter.addLoadingItem();     // add loading item to adapter
                    // The pre-increment updates the field before the request, so the callback sees
                    // a page other than 1 and appends instead of clearing.
                    getCourtDecisions(false, ++pageNumber);
                }
            });
            recyclerView.setAdapter(courtCasesAdapter);
        } else {
            courtCasesAdapter.addItems(courtCasesBO);
            courtCasesAdapter.setLoaded();
        }
        checkResult();
    }

    private void setListeners() {
        courtCasesAdapter.setClickListener(position -> {
        });
    }

    /**
     * Passing true shows the no-cases message and hides the list; false does the reverse.
     */
    private void showNoResult(boolean isGone) {
        if (isGone) {
            tvNoResult.setVisibility(View.VISIBLE);
            tvNoResult.setText(context.getString(R.string.no_cases));
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nulling the adapter makes showRecyclerView build a fresh one for page 1; the refresh
     * listener has already reset pageNumber.
     */
    private void refreshData() {
        if (courtCasesAdapter != null) {

            courtCasesAdapter.clearItems();
            courtCasesBO.clear();
            courtCasesAdapter.notifyDataSetChanged();
            courtCasesAdapter = null;
        }

        getCourtDecisions(true, pageNumber);
    }

    private void checkResult() {
        if (courtCasesBO.size() < 1) {
            tvNoResult.setText(context.getString(R.string.no_cases));
            tvNoResult.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.GONE);

        } else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Needs courtCasesAdapter to be non-null. On each item whose name matches the one stored by
     * UserSharedPreference, it removes that stored name before toasting and opening the
     * attachment.
     */
    public void checkFileStatus() {


        for (int i = 0; i < courtCasesAdapter.getItemCount(); i++) {

            String courtName = courtCasesAdapter.getItem(i).title;
            String extension = courtCasesAdapter.getItem(i).extension;
            // The name the adapter saved the download under: title, a dot, extension.
            String courtPdf = courtName + "." + extension;
            if (UserSharedPreference.readFileName().equals(courtPdf)) {

                UserSharedPreference.deleteFileName(courtPdf);
                Toast.makeText(context, context.getString(R.string.file_downloaded), Toast.LENGTH_SHORT).show();
                Activities.openPDF(courtCasesAdapter.getItem(i).attachment, context);
            }


        }
    }
}
