/*
 * Shows a list of OnlineServiceBO rows (title, description and icon) in a RecyclerView, where a
 * null entry in the list stands for a spinner row while more data loads. getItemViewType checks
 * each entry to pick the row kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills only the data rows. The adapter and its caller share one list, and row
 * taps reach the caller through the listener set with setClickListener.
 */
package com.symerel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.OnlineServiceBO;

import java.util.List;

public class OnlineServiceAdapter extends RecyclerView.Adapter {
    private List<OnlineServiceBO> dataSet;
    Context mContext;
    public final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_LOADING=1;
    int total_types;
    ClickListeners clickListener;

    /**
     * The caller's list is stored as is, so edits made by either side change what the rows show.
     */
    public OnlineServiceAdapter(List<OnlineServiceBO> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext=mContext;
        total_types = dataSet.size();
    }

    /**
     * Returns the backing list itself; edits made through it skip the adapter's notify calls.
     */
    public List<OnlineServiceBO> getItems() {
        return dataSet;
    }

    /**
     * Removes whatever entry is last, so it relies on addLoadingItem having put the null row
     * there. After removal the old last index equals the new size: with 11 entries, index 10 goes,
     * size becomes 10, and position 10 is reported.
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
     * Only empties the list; nothing is reported to the RecyclerView here.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public OnlineServiceBO getItem(int position) {
        return dataSet.get(position);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM falls through to the spinner holder below.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_services, parent, false);
                return new ItemTypeViewHolder(mView);
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the bare
        // ProgressBar.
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
        // Spinner holders fail this check, so the null entry behind a loading row is never read.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder mHolder = (ItemTypeViewHolder) holder;
            OnlineServiceBO bo = dataSet.get(position);
            mHolder.tvTitle.setText(bo.title);
            mHolder.tvDescription.setText(bo.description);
            mHolder.icon.setImageResource(bo.img);
            mHolder.icon.setBackground(bo.bg);

        }

    }

    public void addItems(List<OnlineServiceBO> list) {
        dataSet.addAll(list);
        notifyDataSetChanged();
    }
    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame;
        ImageView icon;
        TextView tvDescription,tvTitle;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);

            mParentFrame = itemView.findViewById(R.id.parentLayout);
            icon=itemView.findViewById(R.id.icon);
            tvDescription=itemView.findViewById(R.id.tvDescription);
            tvTitle=itemView.findViewById(R.id.tvTitle);

            // Only taps on the parentLayout view are reported, not taps on the rest of the item
            // view.
            mParentFrame.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) return;

                 if (v.getId() == R.id.parentLayout) {
                    // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and that value is passed on unchanged.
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
