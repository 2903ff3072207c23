/*
 * Displays VerificationBO entries as rows with a title, description and an icon drawn over a
 * background, inside a RecyclerView. A null entry in the list shared with the caller becomes a
 * spinner row; getItemViewType checks each entry, onCreateViewHolder builds either kind, and
 * onBindViewHolder sets content on data rows. Tapping a row's parentLayout reports its position
 * through ClickListeners.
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
import com.symerel.items.VerificationBO;

import java.util.List;

public class VerificationAdapter extends RecyclerView.Adapter {
    private List<VerificationBO> dataSet;
    Context mContext;
    public final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_LOADING=1;
    int total_types;
    ClickListeners clickListener;

    /**
     * The list is kept as given, so the caller and the adapter see the same entries.
     */
    public VerificationAdapter(List<VerificationBO> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext=mContext;
        total_types = dataSet.size();
    }

    public List<VerificationBO> getItems() {
        return dataSet;
    }

    /**
     * Removes the final entry whatever it is, so it belongs after addLoadingItem; the index
     * reported is the new size, where the removed entry was.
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
     * No change is reported here, so the displayed rows stay until a notify call follows.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public VerificationBO getItem(int position) {
        return dataSet.get(position);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types other than VIEW_TYPE_ITEM fall through to the spinner holder.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verifications, parent, false);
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
        // Loading rows are skipped, so their null entry is not touched.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder mHolder = (ItemTypeViewHolder) holder;
            VerificationBO bo = dataSet.get(position);
            mHolder.tvTitle.setText(bo.title);
            mHolder.tvDescription.setText(bo.description);
            // img is set as the image resource and bg as the background, so both layers show.
            mHolder.icon.setImageResource(bo.img);
            mHolder.icon.setBackground(bo.bg);

        }

    }

    public void addItems(List<VerificationBO> list) {
        dataSet.addAll(list);
        // Every row is rebound after the append.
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

            // Only the parentLayout view responds to taps.
            mParentFrame.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) return;

                 if (v.getId() == R.id.parentLayout) {
                    // During a removal getAdapterPosition returns RecyclerView.NO_POSITION (-1),
                    // which is passed on.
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
