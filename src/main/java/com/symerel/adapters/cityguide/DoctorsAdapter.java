/*
 * Shows doctor records in a RecyclerView, with a spinner row at the end while another page loads.
 * A null entry in the list marks that loading row: getItemViewType maps it to the loading type,
 * onCreateViewHolder gives it a bare ProgressBar holder, and onBindViewHolder fills only real
 * rows. The expected order is addLoadingItem before a fetch, then removeLoadingItem, then
 * addItems, so the null stays at the tail and is gone before new rows land. Row taps go to an
 * optional ClickListeners, while the contact and location texts launch the dialer and a location
 * link themselves.
 */
package com.symerel.adapters.cityguide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symerel.R;
import com.symerel.items.DoctorsBO;

import java.util.ArrayList;
import java.util.List;

public class DoctorsAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list itself, not a copy, so later changes by the caller
     * show here and getItems returns this same live list.
     */
    private List<DoctorsBO.Datum> dataSet;
    int total_types;
    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context mContext;

    public List<DoctorsBO.Datum> getItems() {
        return dataSet;
    }

    ClickListeners clickListener;

    public DoctorsAdapter(ArrayList<DoctorsBO.Datum> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
    }

    /**
     * Removes whatever is last, so it relies on the loading null being the tail, and throws on an
     * empty list. After removal the size equals the old last index, e.g. 11 entries become 10 and
     * index 10 is reported removed.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * The appended null is the loading marker, reported at the new last index, e.g. 10 rows become
     * 11 with index 10 inserted.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    /**
     * Empties the list in place and sends no change notification to the RecyclerView.
     */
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
        // Only the item type gets a layout; any other type, in practice the loading type, falls
        // through to a holder wrapping a plain ProgressBar.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctors, viewGroup, false);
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

            // Each text is a label resource, a space, then the raw field, so a null field shows as
            // the word null.
            viewHolder.tvName.setText(mContext.getString(R.string.name) + " " + object.name);
            viewHolder.tvDesignation.setText(mContext.getString(R.string.designation) + " " + object.designation);
            viewHolder.tvLocation.setText(mContext.getString(R.string.location) + " " + object.locationName);
            viewHolder.tvContactNo.setText(mContext.getString(R.string.contact) + " " + object.contact);
            viewHolder.tvFee.setText(mContext.getString(R.string.fee) + " " + object.fee);

            if (object.image != null) {
                Glide.with(mContext.getApplicationContext())
                        .load(object.image.url)
                        .into(viewHolder.ivProfile);
            }

            // Listeners are set again on every bind so a recycled holder acts on the record it now
            // shows; a tel URI with ACTION_VIEW opens the dialer with the number filled in.
            viewHolder.tvContactNo.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + object.contact));
                this.mContext.startActivity(intent);

            });

            viewHolder.tvLocation.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(object.locationUrl));
                this.mContext.startActivity(intent);

            });


        }
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mParentFrame;
        TextView tvName;
        TextView tvDesignation;
        TextView tvLocation;
        TextView tvContactNo;
        TextView tvFee;
        ImageView ivProfile;


        public ItemTypeViewHolder(View view) {
            super(view);
            mParentFrame = view.findViewById(R.id.parentLayout);
            tvName = view.findViewById(R.id.tvName);
            tvDesignation = view.findViewById(R.id.tvDesignation);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvContactNo = view.findViewById(R.id.tvContactNo);
            tvFee = view.findViewById(R.id.tvFee);
            ivProfile = view.findViewById(R.id.ivProfile);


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
        // Appends after whatever is present, including a loading null not yet removed, then
        // rebinds every row.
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
