/*
 * Shows the tax lines of a TokenTaxBO in a RecyclerView, each row giving a tax type name and an
 * amount. The backing list is shared with the caller, and a null entry in it becomes a ProgressBar
 * row used while loading. getItemViewType decides the kind per entry, onCreateViewHolder builds
 * it, and onBindViewHolder writes text only into data rows. A row tap is forwarded by position to
 * any listener set with setClickListener.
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
import com.symerel.items.TokenTaxBO;

import java.util.ArrayList;
import java.util.List;

public class TokenDetailAdapter extends RecyclerView.Adapter {
    private List<TokenTaxBO.Data.Detail> dataSet;
    Context mContext;
    public final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_LOADING=1;
    int total_types;
    ClickListeners clickListener;

    /**
     * The list is held by reference rather than copied, so later changes by the caller appear here
     * too.
     */
    public TokenDetailAdapter(ArrayList<TokenTaxBO.Data.Detail> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext=mContext;
        total_types = dataSet.size();
    }

    public List<TokenTaxBO.Data.Detail> getItems() {
        return dataSet;
    }

    /**
     * Takes off the last entry, which addLoadingItem is expected to have made the null row. With n
     * entries, index n-1 goes and that index, now equal to size, is reported.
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
     * Clears without notifying the RecyclerView, so a redraw has to come from a later notify call.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public TokenTaxBO.Data.Detail getItem(int position) {
        return dataSet.get(position);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Non-item view types, here only VIEW_TYPE_LOADING, get the spinner holder below.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_token_detail, parent, false);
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
        // Spinner holders skip binding, so the null entry is not dereferenced.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder mHolder = (ItemTypeViewHolder) holder;
            TokenTaxBO.Data.Detail bo = dataSet.get(position);
            mHolder.tvTaxType.setText(bo.taxType.name);
            // The amount is appended to a fixed suffix, so a taxAmount of 500 shows as "500/-
            // Rps".
            mHolder.tvTaxAmount.setText(bo.taxAmount+"/- Rps");

        }

    }

    public void addItems(List<TokenTaxBO.Data.Detail> list) {
        dataSet.addAll(list);
        // Rebinds all rows, not only the ones just added.
        notifyDataSetChanged();
    }
    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame;
        ImageView ivIcon;
        TextView tvTaxType;
        TextView tvTaxAmount;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);

            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvTaxType=itemView.findViewById(R.id.tvTaxType);
            tvTaxAmount=itemView.findViewById(R.id.tvTaxAmount);

            // Taps are caught on the parentLayout view only.
            mParentFrame.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) return;

                 if (v.getId() == R.id.parentLayout) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during removal, and
                    // the listener receives that value.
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
