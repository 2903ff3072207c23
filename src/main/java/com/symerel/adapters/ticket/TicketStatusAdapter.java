/*
 * Feeds a RecyclerView with ticket status rows from a list it shares with its caller, where a null
 * entry stands for a loading spinner. getItemViewType derives the view type from whether an entry
 * is null, onCreateViewHolder builds an inflated row or a bare ProgressBar, and onBindViewHolder
 * fills only real rows. Clicks on a row's status view go to an optional listener by position.
 */
package com.symerel.adapters.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.TicketStatusBO;

import java.util.ArrayList;
import java.util.List;

public class TicketStatusAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private List<TicketStatusBO.Datum> dataSet;
    Context mContext;
    int total_types;
    TicketStatusAdapter.ClickListeners clickListener;

    /**
     * Keeps the given list itself, not a copy, so changes made here and in the caller's list show
     * in both; total_types records only the size at construction.
     */
    public TicketStatusAdapter(ArrayList<TicketStatusBO.Datum> data, Context context, FragmentManager childFragmentManager) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
    }

    public List<TicketStatusBO.Datum> getItems() {
        return dataSet;
    }

    /**
     * Removes the last entry whatever it is, so it must be the null placeholder, and an empty list
     * throws. With five entries, index 4 is removed and position 4, now equal to the new size, is
     * reported.
     */
    public void removeLoadingItem(){
        dataSet.remove(dataSet.size()-1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * The null appended last is the marker that getItemViewType turns into VIEW_TYPE_LOADING, at
     * index size minus one.
     */
    public void addLoadingItem(){
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }
    public TicketStatusBO.Datum getItem(int position) {
        return dataSet.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM falls through to a plain ProgressBar holder with
        // nothing to bind.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_status, parent, false);
                return new ItemTypeViewHolder(item);
        }
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        return new RecyclerView.ViewHolder(progressBar) {};
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders are skipped, so the null entry is never read; a null field prints as the
        // text null after its label.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder itemHolder = (ItemTypeViewHolder) holder;
            TicketStatusBO.Datum data = dataSet.get(position);

            itemHolder.tvReason.setText(mContext.getString(R.string.reason_) + " " + data.reason);
            itemHolder.tvServiceCenter.setText(mContext.getString(R.string.service_center_) + " " + data.centerName);
            itemHolder.tvVisitDate.setText(mContext.getString(R.string.visiting_date_) + " " + data.date);
            itemHolder.tvVisitTime.setText(mContext.getString(R.string.visiting_time_) + " " + data.time);
            itemHolder.tvRemarks.setText(mContext.getString(R.string.remarks) + " " + data.remarks);
        }
    }

    /**
     * New rows go after everything present, so a placeholder left at the end would sit between old
     * and new rows.
     */
    public void addItems(List<TicketStatusBO.Datum> items) {
        dataSet.addAll(items);
        notifyDataSetChanged();
    }

    
    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvReason, tvServiceCenter, tvVisitDate, tvVisitTime, tvRemarks, tvStatus, tvToken;
        View mParentFrame;

        public ItemTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvReason = itemView.findViewById(R.id.tvReason);
            tvServiceCenter = itemView.findViewById(R.id.tvServiceCenter);
            tvVisitDate = itemView.findViewById(R.id.tvVisitDate);
            tvVisitTime = itemView.findViewById(R.id.tvVisitTime);
            tvRemarks = itemView.findViewById(R.id.tvRemarks);

            tvStatus.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before setClickListener are dropped; getAdapterPosition may be NO_POSITION
            // while a layout is pending and is passed on unchanged.
            if (clickListener == null) return;
            switch (v.getId()) {
                case R.id.tvStatus:
                    clickListener.onRowClick(getAdapterPosition());
                    break;
            }
        }
    }

    public void setClickListener(ClickListeners clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListeners {
        void onRowClick(int position);
    }
}
