/*
 * Lists emergency numbers as two-line text rows with a Call button, in a RecyclerView that can
 * show a loading row at the end. A null entry stands for that row: getItemViewType maps it to the
 * loading type, onCreateViewHolder builds a ProgressBar holder for any non-item type, and
 * onBindViewHolder fills only real rows. Only the Call button dials; a tap on the row body goes to
 * the optional ClickListeners with the row's adapter position.
 */
package com.symerel.adapters.cityguide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.DoctorsBO;

import java.util.ArrayList;
import java.util.List;

public class EmergencyAdapter extends RecyclerView.Adapter {

    private List<DoctorsBO.Datum> dataSet;
    int total_types;
    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context mContext;

    public List<DoctorsBO.Datum> getItems() {
        return dataSet;
    }

    ClickListeners clickListener;

    /**
     * Stores the caller's list, not a copy, so it must stay mutable for the methods that add and
     * remove entries.
     */
    public EmergencyAdapter(ArrayList<DoctorsBO.Datum> data, Context context) {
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

    /**
     * The null added here is the marker getItemViewType turns into the loading type.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }

    public DoctorsBO.Datum getItem(int position) {
        return dataSet.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Only the item type is matched; the loading type falls through to a ProgressBar holder.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emergency_no, viewGroup, false);
                return new ItemTypeViewHolder(view);
        }
        return new RecyclerView.ViewHolder(new ProgressBar(viewGroup.getContext())) {
        };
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

        // Loading holders fail this check, so the null marker is never read.
        if (holder instanceof ItemTypeViewHolder) {
            final ItemTypeViewHolder viewHolder = (ItemTypeViewHolder) holder;
            final DoctorsBO.Datum object = dataSet.get(listPosition);

            // The newline puts the contact under the name, e.g. name A and contact 123 show as A
            // over 123.
            viewHolder.tvTitle.setText(object.name + "\n" + object.contact);


            // Set again on every bind so a recycled row dials its current number; ACTION_VIEW on a
            // tel URI opens the dialer rather than calling.
            viewHolder.tvCallNow.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + object.contact));
                this.mContext.startActivity(intent);

            });


        }
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mParentFrame;
        TextView tvTitle;
        TextView tvCallNow;


        public ItemTypeViewHolder(View view) {
            super(view);
            mParentFrame = view.findViewById(R.id.parentLayout);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvCallNow = view.findViewById(R.id.tvCallNow);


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


    public void addItems(List<DoctorsBO.Datum> newDataSet) {
        // Appends after any loading null still present, then rebinds every row.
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
