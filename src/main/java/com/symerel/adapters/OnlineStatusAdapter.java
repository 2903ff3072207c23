/*
 * Lists OnlineStatusBO.Datum records in a RecyclerView, one row per application, showing its type,
 * status, applicant name and update date, each after a label from string resources. A null entry
 * in the shared list marks a spinner row: getItemViewType reads the entry, onCreateViewHolder
 * builds a row or a bare ProgressBar, and onBindViewHolder fills data rows only. The status text
 * gets a distinct background when the status is "Pending". Taps on the status text are reported
 * through ClickListeners.
 */
package com.symerel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.OnlineStatusBO;

import java.util.ArrayList;
import java.util.List;

public class OnlineStatusAdapter extends RecyclerView.Adapter {
    private List<OnlineStatusBO.Datum> dataSet;
    Context mContext;
    public final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_LOADING=1;
    int total_types;
    ClickListeners clickListener;

    /**
     * The passed list is kept by reference, so the caller and the adapter work on one list.
     */
    public OnlineStatusAdapter(ArrayList<OnlineStatusBO.Datum> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext=mContext;
        total_types = dataSet.size();
    }

    public List<OnlineStatusBO.Datum> getItems() {
        return dataSet;
    }

    /**
     * Must follow addLoadingItem, because it drops the last entry whatever it is; the index
     * reported equals the new size, which is where that entry sat.
     */
    public void removeLoadingItem(){
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }
    public void addLoadingItem(){
        // a null entry is shown as the loading row
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }
    /**
     * No notify call is made here, so the RecyclerView keeps its old rows until something reports
     * a change.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public OnlineStatusBO.Datum getItem(int position) {
        return dataSet.get(position);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type except VIEW_TYPE_ITEM ends up as the spinner holder.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_status, parent, false);
                return new ItemTypeViewHolder(mView);
        }
        return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
    }

    @Override
    public int getItemViewType(int position) {
        return (dataSet.get(position) == null)?VIEW_TYPE_LOADING:VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder mHolder = (ItemTypeViewHolder) holder;
            OnlineStatusBO.Datum bo = dataSet.get(position);
            // Each line is a label from resources, a space, then the value, e.g. the application
            // type label followed by " " and applicationType.name.
            mHolder.tvTitle.setText(mContext.getString(R.string.application_type)+" "+bo.applicationType.name);
            mHolder.tvStatus.setText(mContext.getString(R.string.application_status)+" "+bo.applicationStatus.name);
            mHolder.tvApplicantName.setText(mContext.getString(R.string.applicant_name)+" "+bo.firstName+" "+bo.lastName);
            String date=bo.updatedAt;
            // keep only the date part of an ISO timestamp
            if(date.contains("T")){
                String[]parts=date.split("T");
                date=parts[0];
            }
            mHolder.tvDate.setText(mContext.getString(R.string.updated_at)+" "+date);

            // The comparison is exact and case-sensitive, so only the string "Pending" selects the
            // pending background.
            if(bo.applicationStatus.name.equals("Pending")){
                mHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.round_corner_pending));
            } else {
                // Holders are reused across rows, so a non-pending row must restore the original
                // background or it would keep a pending one from an earlier bind.
                mHolder.tvStatus.setBackground(mHolder.defaultStatusBackground);
            }


        }

    }

    public void addItems(List<OnlineStatusBO.Datum> list) {
        dataSet.addAll(list);
        notifyDataSetChanged();
    }
    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame;
        TextView tvDate;
        TextView tvDescription;
        TextView tvTitle;
        TextView tvStatus;
        TextView tvApplicantName;
        Drawable defaultStatusBackground;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);

            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvDescription=itemView.findViewById(R.id.tvDescription);
            tvTitle=itemView.findViewById(R.id.tvTitle);
            tvStatus=itemView.findViewById(R.id.tvStatus);
            tvApplicantName=itemView.findViewById(R.id.tvApplicantName);
            // Captured once when the holder is created, before any bind changes it, so it holds
            // the layout's own status background.
            defaultStatusBackground=tvStatus.getBackground();
            // Here the status text, not the whole row, is the tap target.
            tvStatus.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) return;

                 if (v.getId() == R.id.tvStatus) {
                    // The position may be RecyclerView.NO_POSITION (-1) if the row is leaving the
                    // list; it is forwarded as is.
                    clickListener.onRowClick(getAdapterPosition());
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
