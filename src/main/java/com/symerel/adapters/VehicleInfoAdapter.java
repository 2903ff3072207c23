/*
 * Renders VehicleInfoBO entries as key and value rows in a RecyclerView, separated by a divider
 * line hidden under the last item. Null entries in the shared list mark spinner rows;
 * getItemViewType reads each entry, onCreateViewHolder creates an inflated row or a ProgressBar
 * for the two known types, and onBindViewHolder fills data rows. Taps anywhere on a row go to the
 * listener set with setClickListener.
 */
package com.symerel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.VehicleInfoBO;

import java.util.List;

public class VehicleInfoAdapter extends RecyclerView.Adapter {
    private List<VehicleInfoBO> dataSet;
    Context mContext;
    public final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_LOADING=1;
    int total_types;
    ClickListeners clickListener;

    /**
     * The caller's list is stored as the backing list, not copied.
     */
    public VehicleInfoAdapter(List<VehicleInfoBO> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext=mContext;
        total_types = dataSet.size();
    }

    public List<VehicleInfoBO> getItems() {
        return dataSet;
    }

    /**
     * Drops the last entry, so it assumes a preceding addLoadingItem; the reported position equals
     * the size after removal, the old last index.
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
     * Empties the list without a notify call to the RecyclerView.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public VehicleInfoBO getItem(int position) {
        return dataSet.get(position);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_info, parent, false);
                return new ItemTypeViewHolder(mView);
            // The loading type gets a bare ProgressBar wrapped in an anonymous holder, as
            // RecyclerView.ViewHolder is abstract.
            case VIEW_TYPE_LOADING:
                return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
        }
        return null;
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
            VehicleInfoBO bo = dataSet.get(position);
            mHolder.tvKey.setText(bo.key);
            mHolder.tvValue.setText(bo.value);
            // no divider below the last row
            if(position==getItemCount()-1){
                mHolder.viewLine.setVisibility(View.GONE);
            }else{
                // Needed because a recycled holder may have been bound as the last row before and
                // still have its line hidden.
                mHolder.viewLine.setVisibility(View.VISIBLE);
            }

        }


    }

    public void addItems(List<VehicleInfoBO> list) {
        dataSet.addAll(list);
        // Redraws every row, which also refreshes which row is last and so hides or shows each
        // divider again.
        notifyDataSetChanged();
    }
    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame,viewLine;
        TextView tvKey,tvValue;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);

            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvKey=itemView.findViewById(R.id.tvKey);
            tvValue=itemView.findViewById(R.id.tvValue);
            viewLine=itemView.findViewById(R.id.viewLine);
            // The listener sits on the whole item view, and onClick checks for that same view.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) return;

                 if (v == itemView) {
                    // A row that is being removed reports RecyclerView.NO_POSITION (-1) here.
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
