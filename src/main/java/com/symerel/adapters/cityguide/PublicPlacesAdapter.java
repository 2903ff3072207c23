/*
 * Shows a list of place records in a RecyclerView, where a trailing null entry stands for a
 * progress-bar row used while paging. The caller pages the list through addItems, addLoadingItem
 * and removeLoadingItem, and all three edit the same list the constructor received.
 * onBindViewHolder fills each record row with text, loads its image with Glide and wires two icons
 * that launch ACTION_VIEW intents for a phone number and a location URL. A tap on the whole row
 * reaches the optional ClickListeners as the row's adapter position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symerel.R;
import com.symerel.items.HospitalBO;

import java.util.ArrayList;
import java.util.List;

public class PublicPlacesAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Holds the caller's list itself, so edits made here and by the caller act on the same
     * entries, null loading markers included.
     */
    private List<HospitalBO.Datum> dataSet;
    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    int total_types;
    ClickListeners clickListener;

    /**
     * total_types records the size at construction only and does not follow later additions or
     * removals.
     */
    public PublicPlacesAdapter(ArrayList<HospitalBO.Datum> data, Context mContext) {
        this.dataSet = data;
        this.mContext = mContext;
        total_types = dataSet.size();
    }

    public List<HospitalBO.Datum> getItems() {
        return dataSet;
    }

    /**
     * Drops the last entry whatever it is, so it must follow addLoadingItem with no items added in
     * between; on an empty list remove(-1) throws IndexOutOfBoundsException. After removal, size()
     * equals the index the marker had, e.g. a list of 11 loses index 10 and notifies position 10.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }
    /**
     * Appends the null marker and notifies its index, e.g. 10 items become 11 with the new row at
     * position 10.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }


    /**
     * Empties the list without notifying RecyclerView, so the caller has to trigger a notify
     * before the next layout pass.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public HospitalBO.Datum getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * Item rows inflate item_hospital; the loading row is a bare ProgressBar in an anonymous
     * holder, since onBindViewHolder never binds it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital, parent, false);
                return new ItemTypeViewHolder(view);
            case VIEW_TYPE_LOADING:
                view = new ProgressBar(parent.getContext());
                return new RecyclerView.ViewHolder(view) {
                };

        }
        return null;
    }


    // A null entry marks the loading row
    @Override
    public int getItemViewType(int position) {
        return (dataSet.get(position) == null)
                ? VIEW_TYPE_LOADING
                : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {

        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder viewHolder = (ItemTypeViewHolder) holder;

            final HospitalBO.Datum data = dataSet.get(listPosition);
            viewHolder.tvTitle.setText(data.name);
            viewHolder.tvLocation.setText(data.locationName);
            viewHolder.tvFoodType.setText(data.type);
            // Glide.clear on the no-image branch stops a recycled holder from keeping the previous
            // row's picture or finishing its pending load.
            if (data.image != null) {
                Glide.with(mContext.getApplicationContext()).load(data.image.url).into(viewHolder.ivBackgroundImage);

            } else {
                Glide.with(mContext.getApplicationContext()).clear(viewHolder.ivBackgroundImage);
            }

            // The listener closes over this row's data, so it is set again on every bind to match
            // whichever record the holder now shows.
            viewHolder.ivCallNow.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + data.contact));
                mContext.startActivity(intent);
            });

            // Hands the stored location URL to any app that can view it.
            viewHolder.ivLocation.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.locationUrl));
                mContext.startActivity(intent);

            });
        }
    }


    /**
     * Only the parentLayout view gets this holder as its listener; the call and location icons get
     * their own lambdas in onBindViewHolder.
     */
    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame;
        TextView tvTitle, tvFoodType, tvLocation;
        ImageView ivBackgroundImage, ivCallNow, ivLocation;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivBackgroundImage = itemView.findViewById(R.id.ivBackgroundImage);
            ivCallNow = itemView.findViewById(R.id.ivCallNow);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvFoodType = itemView.findViewById(R.id.tvFoodType);
            ivLocation= itemView.findViewById(R.id.ivLocation);


            mParentFrame.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Row taps are ignored until setClickListener has supplied a listener.
            if (clickListener == null) return;
            if (view.getId() == R.id.parentLayout) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, so listeners should check for it before indexing.
                clickListener.onRowClick(getAdapterPosition());
            }
        }

    }

    /**
     * Adds the whole page and redraws every row with notifyDataSetChanged rather than notifying
     * only the inserted range.
     */
    public void addItems(List<HospitalBO.Datum> items) {
        dataSet.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Replaces any earlier listener, and passing null turns row taps off.
     */
    public void setClickListener(ClickListeners frag) {
        this.clickListener = frag;
    }

    public interface ClickListeners {
        void onRowClick(int position);
    }


}
