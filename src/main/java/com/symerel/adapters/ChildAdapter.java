/*
 * Lists child records in a RecyclerView, each row showing name, gender, date of birth and the
 * cnicFormB value. A null list entry stands for a ProgressBar loading row. The caller's list is
 * kept by reference in the public dataSet field, so edits through the adapter and through that
 * field hit the same list. The edit and delete icons on each row report the row position to
 * ClickListeners. The caller can then use removeItem, or addItem, which inserts at the top, to
 * keep list and display in step.
 */
package com.symerel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.ChildBO;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    public List<ChildBO> dataSet;
    ClickListeners clickListener;
    Context mContext;

    /**
     * No copy is made; the adapter and its caller share one list.
     */
    public ChildAdapter(List<ChildBO> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext = mContext;
    }

    public List<ChildBO> getItems() {
        return dataSet;
    }

    /**
     * Expects the last entry to be the null loading placeholder. After removal, size() equals that
     * entry's old index, so with 6 entries removal is reported at 5.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * Appends a null entry, which getItemViewType maps to VIEW_TYPE_LOADING for the new last row.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }

    public ChildBO getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // An unknown view type leaves vh null; getItemViewType only ever yields 0 or 1.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_childs, parent, false);
                vh = new ItemTypeViewHolder(v1);
                break;
            case VIEW_TYPE_LOADING:
                vh = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
                };
                break;
            default:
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
            ChildBO item = dataSet.get(position);
            holder.tvName.setText(item.firstName);
            holder.tvGender.setText(item.gender);
            holder.tvDOB.setText(item.dob);
            holder.tvCNIC.setText(item.cnicFormB);
        }
    }

    public void addItems(List<ChildBO> dataSetNew) {
        dataSet.addAll(dataSetNew);
        notifyDataSetChanged();
    }

    /**
     * Inserting at index 0 puts the new child first, and every existing row shifts down by one.
     */
    public void addItem(ChildBO dataSetNew) {
        dataSet.add(0, dataSetNew);
        notifyItemInserted(0);
    }

    public void setClickListener(final ClickListeners itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Removes one row and animates it out. The position normally comes from onDeleteChild, and
     * List.remove throws if it is outside 0 to size-1, such as a -1 from getAdapterPosition.
     */
    public void removeItem(int position) {
        dataSet.remove(position);
        notifyItemRemoved(position);
    }

    public interface ClickListeners {
        void onEditChild(int Position);

        void onDeleteChild(int Position);
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivEdit, ivDelete;
        View mParentFrame;
        TextView tvName, tvGender, tvDOB, tvCNIC;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvName = itemView.findViewById(R.id.tvName);
            tvGender = itemView.findViewById(R.id.tvGender);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            tvDOB = itemView.findViewById(R.id.tvDOB);
            tvCNIC = itemView.findViewById(R.id.tvCNIC);

            ivEdit.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a registered listener, taps do nothing. Both icons share this handler and
            // are told apart by view id.
            if (clickListener == null) return;
            switch (v.getId()) {
                case R.id.ivEdit:
                    clickListener.onEditChild(getAdapterPosition());
                    break;
                case R.id.ivDelete:
                    clickListener.onDeleteChild(getAdapterPosition());
                    break;
            }
        }
    }
}
