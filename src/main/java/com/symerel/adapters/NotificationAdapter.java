/*
 * Lists notifications in a RecyclerView with a title, summary and date per row, and a null list
 * entry is drawn as a ProgressBar loading row. Tapping a row's detail text opens
 * NotificationDetailActivity, passing the notification id as a string and its title as extras.
 * Tapping the parent layout instead reports the position through ClickListeners.onRowClick. The
 * list passed in is shared with the caller and changed in place by the add, clear and loading-row
 * methods.
 */
package com.symerel.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.activity.NotificationDetailActivity;
import com.symerel.items.NotificationBO;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    ClickListeners clickListener;
    Context mContext;
    int total_types;
    private List<NotificationBO.Datum> dataSet;
    private String notificationTitle;

    /**
     * The caller's list is used directly, and total_types records only its size at this point.
     */
    public NotificationAdapter(ArrayList<NotificationBO.Datum> dataSet, Context mContext, String notificationTitle) {
        this.dataSet = dataSet;
        this.mContext = mContext;
        total_types = dataSet.size();
        this.notificationTitle = notificationTitle;
    }

    public List<NotificationBO.Datum> getItems() {
        return dataSet;
    }

    /**
     * Expects the last entry to be the null placeholder; after removal, size() is that entry's old
     * index.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * For 7 notifications, the null lands at index 7, which is reported as inserted.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }

    public NotificationBO.Datum getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Every type other than VIEW_TYPE_ITEM gets a bare ProgressBar holder.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);
                vh = new ItemTypeViewHolder(v1);
                break;
            default:
                vh = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
                };
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return (dataSet.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder holder = (ItemTypeViewHolder) viewHolder;
            NotificationBO.Datum item = dataSet.get(position);
            holder.tvTitle.setText(item.title);
            holder.tvDescription.setText(item.summary);
            holder.tvDate.setText(item.date);
            // The lambda captures this bind's item. The id goes through String.valueOf, so an id
            // of 42 arrives as the string "42".
            holder.tvDetail.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, NotificationDetailActivity.class);
                intent.putExtra("notificationID", String.valueOf(item.id));
                intent.putExtra("notificationTitle", item.title);
                mContext.startActivity(intent);
            });
        }

    }

    public void addItems(List<NotificationBO.Datum> dataSetNew) {
        dataSet.addAll(dataSetNew);
        notifyDataSetChanged();
    }

    public void setClickListener(final ClickListeners itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ClickListeners {
        void onRowClick(int Position);
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvDate, tvDescription, tvTitle, tvDetail;
        View mParentFrame;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            mParentFrame.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, row taps do nothing; otherwise the current adapter
            // position is passed on.
            if (clickListener == null) return;
            switch (v.getId()) {
                case R.id.parentLayout:
                    clickListener.onRowClick(getAdapterPosition());
                    break;
            }
        }
    }
}
