/*
 * Lists documents in a RecyclerView. Each row shows a title and, when a file name is set, a file
 * section holding that name. A null list entry is drawn as a ProgressBar loading row. The list
 * given to the constructor is the same list that addItems, clearItems and the loading-row methods
 * edit in place. Tapping a row's parent layout reports its position through
 * ClickListeners.onRowClick.
 */
package com.symerel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.DocumentBO;

import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    ClickListeners clickListener;
    Context mContext;
    int total_types;
    private List<DocumentBO> dataSet;

    /**
     * The caller's list is stored as is. total_types is the size at construction and is not
     * updated afterwards.
     */
    public DocumentsAdapter(List<DocumentBO> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext = mContext;
        total_types = dataSet.size();
    }

    public List<DocumentBO> getItems() {
        return dataSet;
    }

    /**
     * Expects the last entry to be the null placeholder. For 3 entries, index 2 is removed and
     * size() then returns 2, the index reported to the RecyclerView.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * A null entry is how a loading row is marked; getItemViewType and onCreateViewHolder turn it
     * into a spinner.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }

    public DocumentBO getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Every type but VIEW_TYPE_ITEM, including VIEW_TYPE_LOADING, falls to the default branch
        // and gets a ProgressBar holder.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_documents, parent, false);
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
            DocumentBO item = dataSet.get(position);

            holder.tvTitle.setText(item.title);
            // A null or empty fileName hides the file section. matches("") succeeds only when the
            // whole string is empty, so any non-empty name shows the section.
            if (item.fileName != null && !item.fileName.matches("")) {
                holder.layoutFile.setVisibility(View.VISIBLE);
                holder.tvFile.setText(item.fileName);
            } else {
                holder.layoutFile.setVisibility(View.GONE);
            }
            // Listeners set here on each bind replace those from earlier binds of a recycled
            // holder.
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.btnChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }

    public void addItems(List<DocumentBO> dataSetNew) {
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
        RelativeLayout layoutFile;
        ImageView del;
        View mParentFrame;
        TextView tvFile, tvTitle;
        Button btnChoose;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            // The parent layout is the only view wired to this holder's onClick.
            mParentFrame.setOnClickListener(this);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvFile = itemView.findViewById(R.id.tvFile);
            del = itemView.findViewById(R.id.ivDelete);
            btnChoose = itemView.findViewById(R.id.btnChoose);
            layoutFile = itemView.findViewById(R.id.layoutFile);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, row taps are dropped; otherwise the row's current
            // adapter position is reported.
            if (clickListener == null) return;
            switch (v.getId()) {
                case R.id.parentLayout:
                    clickListener.onRowClick(getAdapterPosition());
                    break;
            }
        }
    }
}
