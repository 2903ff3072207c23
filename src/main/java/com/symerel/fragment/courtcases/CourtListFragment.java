/*
 * Shows court cases for the court type held in HomeFragment.selectedTag, fetched one page at a
 * time through Retrofit. The first load starts only from setUserVisibleHint, and only once the
 * view is visible. Later pages come from the adapter's load-more listener. Each response goes
 * through onResponse into showRecyclerView, which builds the adapter or appends to it. pageNumber,
 * isLoadMore, courtCasesBO and courtCasesAdapter are shared by the callbacks, the swipe refresh
 * and the listener. Swipe refresh resets paging, drops the adapter and fetches page 1 again.
 */
package com.symerel.fragment.courtcases;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourtListFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.rvSwipeRefresh)
    SwipeRefreshLayout rvSwipeRefresh;

    Context context;
    NotificationUtils notificationUtils;

    private CourtCasesAdapter courtCasesAdapter;
    /**
     * Sent as the page size. It is also the row count the adapter must reach before load-more may
     * ask for another page.
     */
    private int maxItems = Constants.MAX_ITEMS_TO_LOAD;
    /**
     * Page last asked for. Load-more raises it before its request, a failed later page lowers it
     * again, and swipe refresh sets it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Turns false once a response reports meta.to equal to meta.total, which stops load-more.
     */
    private boolean isLoadMore =  true;
    /**
     * Replaced by each response's page, so it holds only the latest page received, not every row
     * shown; checkResult decides by its size.
     */
    public ArrayList<CourtCasesBO.Datum> courtCasesBO = new ArrayList<>();
    /**
     * Set only in setUserVisibleHint and never cleared here, so the hint triggers at most one load
     * per fragment instance.
     */
    private boolean _hasLoadedOnce= false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so a hint that arrives earlier loads
        // nothing.
        if (this.isVisible() && isVisibleToUser && !_hasLoadedOnce) {
            getCourtDecisions(true,1);
            _hasLoadedOnce = true;
        }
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
        initViews();
    }

    private void initViews() {
        notificationUtils = new NotificationUtils(context);
    }

    private void initSwipeRefresh() {
        rvSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        rvSwipeRefresh.setOnRefreshListener(() -> {
            // Resetting page and load-more state before refreshData makes it request page 1 and
            // lets paging start over.
            pageNumber = 1;
            isLoadMore = true;
            refreshData();
            // The pull spinner stops at once while the request runs on; the avi indicator shows
            // progress instead.
            rvSwipeRefresh.setRefreshing(false);
        });
    }

    /**
     * pageNo is the page sent to the server, while onResponse checks the pageNumber field to
     * choose between removing the loading row and clearing the rows.
     */
    private void getCourtDecisions(boolean isLoad, int pageNo) {
        tvNoResult.setVisibility(View.GONE);
        if (isLoad)
            avi.setVisibility(View.VISIBLE);
        KeyboardOp.hide(context);
        Activities.hideAvi(avi,false);
        // The court type is read from HomeFragment.selectedTag when the request is made, so each
        // page follows the tab selected at that moment.
        RetrofitManager.AuthorizedApis(context).GetCourtCases("court-cases?case_type=2&court_type="+HomeFragment.selectedTag,
                String.valueOf(maxItems),String.valueOf(pageNo)).enqueue(new Callback<CourtCasesBO>() {
            @Override
            public void onResponse(@NonNull Call<CourtCasesBO> call, @NonNull Response<CourtCasesBO> response) {
                Activities.hideAvi(avi,true);

                if (response.raw().code() == 200) {
                    // The last-page test uses Objects.equals: to=40 with total=40 ends paging, and
                    // two null values also count as equal.
                    CourtCasesBO bo = response.body();

                    // last page reached
                    if (Objects.equals(bo.meta.to, bo.meta.total))
                        isLoadMore = false;

                    if (bo.data.size() >0){
                        ArrayList<CourtCasesBO.Datum> list = new ArrayList<>();
                        for (int i = 0; i < bo.data.size(); i++){
                            list.add(bo.data.get(i));
                        }

                        // With an adapter already present, checkResult runs on the previous page's
                        // list, and then the placeholder row is removed for later pages or all
                        // rows are cleared for page 1.
                        if (courtCasesAdapter!=null) {
                            checkResult();
                            if (pageNumber != 1)
                                courtCasesAdapter.removeLoadingItem();
                            else courtCasesAdapter.clearItems();
                        }

                        // Set before showRecyclerView so that its checkResult call sees this
                        // page's rows.
                        courtCasesBO = list;
                        showRecyclerView(list);

                    }else
                        checkResult();

                } else if (response.raw().message().equals("Not Server Found")) {
                    // A response with this message is treated as an empty result rather than as an
                    // error.
                    checkResult();
                } else if (response.code() == 422) {
                    NetworkOP.show422Error(context,response.errorBody());
                }else if (response.code() == 401) {
                    NetworkOP.unAuthenticatedUser(context, getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CourtCasesBO> call, @NonNull Throwable t) {
                Activities.hideAvi(avi,true);
                // A failed later page undoes the load-more step: the placeholder goes, setLoaded
                // lets scrolling fire again, and pageNumber drops back. For example, a failed page
                // 3 leaves it at 2, so the next scroll asks for 3 again.
                if (pageNo != 1 && courtCasesAdapter != null) {
                    courtCasesAdapter.removeLoadingItem();
                    courtCasesAdapter.setLoaded();
                    pageNumber--;
                } else
                    showNoResult(true);
                // The alert is shown on every failure, whichever branch ran above.
                NetworkOP.showAlert(context,t);
            }
        });
    }

    private void showRecyclerView(ArrayList<CourtCasesBO.Datum> list) {
        // A new adapter is built when none exists, as after refreshData, or when the RecyclerView
        // has lost its adapter; the page's rows become its initial items.
        if (courtCasesAdapter == null || recyclerView.getAdapter() == null ){
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            courtCasesAdapter = new CourtCasesAdapter(list,context,recyclerView, getActivity());
            courtCasesAdapter.setOnLoadMoreListener(() -> {
                if (!isLoadMore)
                    return;
                // Load-more runs only if the first page was full: with maxItems 10 and 7 rows, no
                // further page is ever asked for.
                if (courtCasesAdapter!=null && courtCasesAdapter.getItems().size() >= maxItems) {
                    courtCasesAdapter.addLoadingItem();
                    // The pre-increment makes the request use the new page number; the loading row
                    // is added first so that onResponse can remove it.
                    getCourtDecisions(false,++pageNumber);
                }
            });
            recyclerView.setAdapter(courtCasesAdapter);
        }else {
            courtCasesAdapter.addItems(list);
            // setLoaded lets the adapter fire load-more again after the appended rows.
            courtCasesAdapter.setLoaded();
        }
        checkResult();
    }

    private void setListeners() {
        courtCasesAdapter.setClickListener(position -> {});
    }

    private void showNoResult(boolean b) {
        if (b) {
            tvNoResult.setVisibility(View.VISIBLE);
            tvNoResult.setText(context.getString(R.string.no_cases));
            recyclerView.setVisibility(View.GONE);
        }else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dropping the adapter makes the next response build a fresh one. The request uses pageNumber,
     * which the swipe listener has already set to 1.
     */
    private void refreshData() {
        if (courtCasesAdapter!=null){
            courtCasesAdapter.clearItems();
            courtCasesBO.clear();
            courtCasesAdapter.notifyDataSetChanged();
            courtCasesAdapter = null;
        }
        getCourtDecisions(true,pageNumber);
    }

    /**
     * Only the latest page's size counts, so a later page with rows keeps the list shown.
     */
    private void checkResult(){
        if (courtCasesBO.size() < 1)
        {
            tvNoResult.setText(context.getString(R.string.no_cases));
            tvNoResult.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            tvNoResult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs courtCasesAdapter to be non-null. For each row whose title + "." + extension matches the
     * stored file name, it deletes that name, shows a toast and opens the row's attachment.
     */
    public void checkFileStatus() {
        for (int i = 0; i < courtCasesAdapter.getItemCount(); i++){
            // For example, title "Case A" with extension "pdf" gives "Case A.pdf".
            String fileName = courtCasesAdapter.getItem(i).title + "." + courtCasesAdapter.getItem(i).extension;
            if (UserSharedPreference.readFileName().equals(fileName)) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        , fileName);
                UserSharedPreference.deleteFileName(fileName);
                Toast.makeText(context, context.getString(R.string.file_downloaded), Toast.LENGTH_SHORT).show();
                Activities.openPDF(courtCasesAdapter.getItem(i).attachment, context);
            }
        }

    }

}
