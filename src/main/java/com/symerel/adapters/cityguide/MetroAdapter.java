/*
 * Lists the stops of a metro line in order as a numbered timeline, with a connector line under
 * every stop but the last. The number shown comes from the row position, not from the stop data,
 * so list order decides the numbering. A null entry marks a loading row that gets a ProgressBar
 * holder and is skipped when binding, and a tap on a stop row goes to the optional ClickListeners.
 */
package com.symerel.adapters.cityguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.MetroBO;

import java.util.List;

public class MetroAdapter extends RecyclerView.Adapter {

    private List<MetroBO.MetroData.Stops> dataSet;
    int total_types;
    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context mContext;

    public List<MetroBO.MetroData.Stops> getItems() {
        return dataSet;
    }

    ClickListeners clickListener;

    /**
     * Accepts any List, but addLoadingItem, removeLoadingItem and addItems change it in place, so
     * an unmodifiable list would throw there.
     */
    public MetroAdapter(List<MetroBO.MetroData.Stops> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
    }

    /**
     * Drops the last entry, expected to be the loading null; throws on an empty list. The
     * post-removal size is the index reported removed.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }

    public MetroBO.MetroData.Stops getItem(int position) {
        return dataSet.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Both types are matched explicitly; the final null return is reached only for a type
        // getItemViewType never produces.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_metro, viewGroup, false);
                return new ItemTypeViewHolder(view);
            case VIEW_TYPE_LOADING:
                return new RecyclerView.ViewHolder(new ProgressBar(viewGroup.getContext())) {
                };
        }
        return null;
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
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int listPosition) {

        if (holder instanceof ItemTypeViewHolder) {
            final ItemTypeViewHolder viewHolder = (ItemTypeViewHolder) holder;
            final MetroBO.MetroData.Stops object = dataSet.get(listPosition);

            viewHolder.tvTitle.setText(object.name);
            // Numbering starts at one, e.g. position 0 shows 1 and position 4 shows 5.
            viewHolder.tvIndex.setText(String.valueOf(listPosition + 1));
            // The connector is hidden only on the final row; the else branch restores it because a
            // recycled holder may last have shown the final row.
            if (listPosition == getItemCount() - 1) {
                viewHolder.verticalLine.setVisibility(View.GONE);
            } else {
                viewHolder.verticalLine.setVisibility(View.VISIBLE);

            }


        }
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mParentFrame;
        TextView tvTitle;
        TextView tvIndex;
        View verticalLine;


        public ItemTypeViewHolder(View view) {
            super(view);
            mParentFrame = view.findViewById(R.id.parentLayout);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvIndex = view.findViewById(R.id.tvIndex);
            verticalLine = view.findViewById(R.id.verticalLine);


            mParentFrame.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener == null) return;

            if (view.getId() == R.id.parentLayout) {
                // getAdapterPosition can be RecyclerView.NO_POSITION, minus one, while the row is
                // being removed or its layout is pending.
                clickListener.onRowClick(getAdapterPosition());
            }

        }


    }


    public void addItems(List<MetroBO.MetroData.Stops> newDataSet) {
        // notifyDataSetChanged rebinds every row, so the stop that was last gets its connector
        // back once more stops follow.
        this.dataSet.addAll(newDataSet);
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListeners clickListener) {
        this.clickListener = clickListener;
    }


    public interface ClickListeners {
        void onRowClick(int position);
    }
}
