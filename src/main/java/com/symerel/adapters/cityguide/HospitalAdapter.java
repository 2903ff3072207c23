/*
 * Shows hospital cards with a background image, location and type text, plus call and map buttons,
 * in a RecyclerView that can show a loading row at the end. A null list entry stands for that row:
 * getItemViewType maps it to the loading type, onCreateViewHolder wraps a ProgressBar for it, and
 * onBindViewHolder binds only real cards. The call button opens the dialer with the hospital's
 * contact and the location button opens its location link, both through ACTION_VIEW; a tap on the
 * card body goes to the optional ClickListeners.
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
import com.symerel.items.HospitalBO;

import java.util.ArrayList;
import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter {

    private List<HospitalBO.Datum> dataSet;
    int total_types;
    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context mContext;

    public List<HospitalBO.Datum> getItems() {
        return dataSet;
    }

    ClickListeners clickListener;

    /**
     * Stores the caller's list, not a copy, so it must stay mutable for the methods that add and
     * remove entries.
     */
    public HospitalAdapter(ArrayList<HospitalBO.Datum> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
    }

    /**
     * Drops the last entry, expected to be the loading null; throws on an empty list. After
     * removal the size equals the removed index, e.g. 8 entries become 7 and index 7 is reported
     * removed.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * The null added here is the loading marker, reported at the new last index.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }

    public HospitalBO.Datum getItem(int position) {
        return dataSet.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Only the item type gets the card layout; anything else, in practice the loading type,
        // becomes a ProgressBar holder.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hospital, viewGroup, false);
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
            final HospitalBO.Datum object = dataSet.get(listPosition);

            viewHolder.tvTitle.setText(object.name);
            viewHolder.tvLocation.setText(object.locationName);
            viewHolder.tvFoodType.setText(object.type);

            // The image is optional; only its url field is loaded.
            if (object.image != null) {
                Glide.with(mContext.getApplicationContext())
                        .load(object.image.url)
                        .into(viewHolder.ivBackgroundImage);
            } else {
                // Clearing the request and the drawable blanks a recycled card that still showed
                // another hospital's picture.
                Glide.with(mContext.getApplicationContext()).clear(viewHolder.ivBackgroundImage);
                viewHolder.ivBackgroundImage.setImageDrawable(null);
            }

            // Both button listeners are set again on every bind so they capture this card's
            // record; a tel URI with ACTION_VIEW opens the dialer with the number filled in.
            viewHolder.ivCallNow.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + object.contact));
                this.mContext.startActivity(intent);

            });

            viewHolder.ivLocation.setOnClickListener(view -> {
                // locationUrl is parsed as given, and the system picks the app that handles that
                // link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(object.locationUrl));
                this.mContext.startActivity(intent);

            });


        }
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mParentFrame;
        TextView tvTitle;
        ImageView ivBackgroundImage;
        ImageView ivCallNow;

        TextView tvLocation;
        TextView tvFoodType;
        ImageView ivLocation;


        public ItemTypeViewHolder(View view) {
            super(view);
            mParentFrame = view.findViewById(R.id.parentLayout);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivBackgroundImage = view.findViewById(R.id.ivBackgroundImage);
            ivCallNow = view.findViewById(R.id.ivCallNow);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvFoodType = view.findViewById(R.id.tvFoodType);
            ivLocation = view.findViewById(R.id.ivLocation);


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


    public void addItems(List<HospitalBO.Datum> newDataSet) {
        // Appends after any loading null still present, then rebinds every card.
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
