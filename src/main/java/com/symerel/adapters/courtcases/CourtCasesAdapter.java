/*
 * Lists court-case records with title, details and date, adds a loading row while the next page is
 * fetched, and lets each row open or download its attachment. The constructor hooks a scroll
 * listener to the given RecyclerView that calls OnLoadMoreListener as the user nears the end, and
 * isLoading blocks further calls until setLoaded clears it. Tapping a row's download text copies
 * that record's attachment URL, extension and title into adapter fields, after which
 * startDownloadingFile either opens a file already on disk or queues a DownloadManager request
 * into the public Downloads directory and records the file name.
 */
package com.symerel.adapters.courtcases;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.interfaces.OnLoadMoreListener;
import com.symerel.items.CourtCasesBO;
import com.symerel.sharedpreferences.UserSharedPreference;
import com.symerel.utils.Activities;
import com.symerel.utils.AlertOP;
import com.symerel.utils.PermissionUtils;

import java.util.List;

public class CourtCasesAdapter extends RecyclerView.Adapter {
    Context mContext;
    private List<CourtCasesBO.Datum> courtCases;
    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    ClickListeners clickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Stays true from the moment a load is requested until the caller calls setLoaded, so
     * scrolling in between triggers no second request.
     */
    private boolean isLoading;
    /**
     * Number of rows before the end at which the next page is requested.
     */
    private int visibleThreshold = 2;
    private int STORAGE_PERMISSION_REQUEST_CODE = 1;
    PermissionUtils permissionUtils;
    FragmentActivity activity;
    String notificationID;
    /**
     * fileUrl, fileExtension and fileTitle are shared by all rows and overwritten on each download
     * tap, so they describe only the most recent tap.
     */
    String downloadingUrl = "";
    String fileExtension = "";
    String fileTitle = "";
    private String fileUrl = "";

    /**
     * The RecyclerView must already have a LinearLayoutManager, because it is cast here and used
     * on every scroll event.
     */
    public CourtCasesAdapter(List<CourtCasesBO.Datum> data, Context mContext, RecyclerView recyclerView, FragmentActivity activity) {
        this.courtCases = data;
        this.mContext = mContext;
        this.activity = activity;
        {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Requests the next page once the last visible row is near the end of the list
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items and the last visible position at 18, 20 <= 18 + 2
                    // holds and a load is requested; at position 17, 20 <= 19 fails and nothing
                    // happens.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so paging stays blocked until
                        // setLoaded is called.
                        isLoading = true;
                    }
                }
            });
        }
    }


    /**
     * Must be called after each page finishes, or the scroll listener never requests another page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Appends the page and redraws all rows; the loading marker should be removed first so that it
     * does not end up between items.
     */
    public void addItems(List<CourtCasesBO.Datum> items) {
        courtCases.addAll(items);
        notifyDataSetChanged();
    }

    public List<CourtCasesBO.Datum> getItems() {
        return courtCases;
    }

    /**
     * Removes the last entry, expected to be the null marker; an empty list throws on remove(-1).
     * The notified position equals the marker's old index.
     */
    public void removeLoadingItem() {
        courtCases.remove(courtCases.size() - 1);
        notifyItemRemoved(courtCases.size());
    }

    /**
     * Appends the null marker that getItemViewType shows as the loading row.
     */
    public void addLoadingItem() {
        courtCases.add(null);
        notifyItemInserted(courtCases.size() - 1);
    }


    /**
     * Clears without notifying, leaving the RecyclerView to be refreshed by the caller.
     */
    public void clearItems() {
        courtCases.clear();
    }

    public CourtCasesBO.Datum getItem(int position) {
        return courtCases.get(position);
    }

    /**
     * Records use item_notifications and the loading row uses layout_loading_item, whose
     * progressBar1 the LoadingViewHolder looks up.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);
                return new ItemTypeViewHolder(view);

            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
                return new LoadingViewHolder(view);

        }
        return null;
    }


    // A null entry marks the loading row
    @Override
    public int getItemViewType(int position) {
        return (courtCases.get(position) == null)
                ? VIEW_TYPE_LOADING
                : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        if (holder instanceof ItemTypeViewHolder) {

            final CourtCasesBO.Datum data = courtCases.get(listPosition);
            ItemTypeViewHolder viewHolder = (ItemTypeViewHolder) holder;
            viewHolder.tvTitle.setText(data.title);
            viewHolder.tvDescription.setText(data.details);
            viewHolder.tvDate.setText(data.date);
            // The detail text always reads as the download label; tapping it starts the attachment
            // flow for this row's record.
            viewHolder.tvDetail.setText(mContext.getString(R.string.download_pdf));
            viewHolder.tvDetail.setOnClickListener(view -> {

                getFilesInfo(viewHolder, data);

            });


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Copies the record into the shared fields first, because startDownloadingFile reads only
     * those fields and takes just the holder.
     */
    private void getFilesInfo(ItemTypeViewHolder viewHolder, CourtCasesBO.Datum data) {
        fileUrl = data.attachment;
        fileExtension = "." + data.extension;
        fileTitle = data.title;
        startDownloadingFile(viewHolder);
    }

    private void startDownloadingFile(ItemTypeViewHolder viewHolder) {
        permissionUtils = new PermissionUtils();
        // The download or open goes ahead only when PermissionUtils.checkPermission returns true
        // for the storage request code.
        if (permissionUtils.checkPermission(activity, STORAGE_PERMISSION_REQUEST_CODE, viewHolder.tvDetail)) {

            // The on-disk check uses title plus extension, e.g. title "Order" with extension "pdf"
            // looks for "Order.pdf".
            if (Activities.checkIfFileAlreadyDownloaded(fileTitle + fileExtension)) {

                // Files whose extension contains "pdf" open from the attachment URL, and all
                // others open as an image by file name.
                if (fileExtension.contains("pdf")) {
                    Activities.openPDF(fileUrl, mContext);

                } else {
                    Activities.openImageFromGallery(mContext, fileTitle + fileExtension);

                }

            } else {
                // With a null title no request is made and the tap does nothing.
                if (fileTitle != null) {
                    try {
                        if (Activities.isNetworkConnected(mContext)) {
                            String fullFileName = fileTitle + fileExtension;
                            Uri downloadUri = Uri.parse(fileUrl);
                            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                            // The file lands in the public Downloads directory under the same
                            // title-plus-extension name that the already-downloaded check looks
                            // for.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fullFileName);
                            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                            manager.enqueue(request);
                            // The file name is saved only after enqueue returns, so a request that
                            // throws is never recorded.
                            saveFileName(fullFileName);
                            Activities.disableView(viewHolder.tvDetail, 3000L);
                        } else {
                            AlertOP.showAlert(mContext, "", mContext.getString(R.string.no_internet));
                        }

                    } catch (Exception e) {
                        // Any failure in building or queuing the request is shown as an alert,
                        // falling back to toString when there is no localized message.
                        String message = e.getLocalizedMessage();
                        AlertOP.showAlert(mContext, "", message != null ? message : e.toString());
                    }
                }
            }
        }
    }

    private void saveFileName(String fullFileName) {
        UserSharedPreference.saveFileName(fullFileName);
    }


    @Override
    public int getItemCount() {
        return courtCases.size();
    }


    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle, tvDetail, tvDate, tvDescription;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
        }

    }

    /**
     * Holds the progress bar of the loading row, which onBindViewHolder sets to indeterminate.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }

    public void setClickListener(ClickListeners frag) {
        this.clickListener = frag;
    }

    public interface ClickListeners {
        void onRowClick(int position);
    }


}
