/*
 * Lists emergency contacts, held as doctor records, as rows with an optional icon and tap-to-dial.
 * A null entry marks a loading row: getItemViewType maps it to the loading type,
 * onCreateViewHolder builds a ProgressBar holder for it, and onBindViewHolder skips it.
 * addLoadingItem and removeLoadingItem add and drop that null at the tail, and addItems appends a
 * page and redraws all rows; a tap on the row body goes to the optional ClickListeners.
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

public class EmergencyActivityAdapter extends RecyclerView.Adapter {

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
     * Keeps the passed list itself, so it must stay mutable for the loading and add methods that
     * change it in place.
     */
    public EmergencyActivityAdapter(ArrayList<DoctorsBO.Datum> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
    }

    /**
     * Drops the last entry, expected to be the loading null, and throws on an empty list. The size
     * after removal is the removed index, e.g. 6 entries become 5 and index 5 is reported removed.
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

    public DoctorsBO.Datum getItem(int position) {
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
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emergency_activity, viewGroup, false);
                return new ItemTypeViewHolder(view);
            case VIEW_TYPE_LOADING:
                return new RecyclerView.ViewHolder(new ProgressBar(viewGroup.getContext())) {};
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
            // Non-null here, since only real records get an ItemTypeViewHolder.
            final DoctorsBO.Datum object = dataSet.get(listPosition);

            // Name then contact in brackets on one line, e.g. name A and contact 123 give "A
            // (123)".
            viewHolder.tvTitle.setText(object.name + " (" + object.contact + ")");
            if (object.icon != null) {
                Glide.with(mContext.getApplicationContext())
                        .load(object.icon)
                        .into(viewHolder.ivIcon);
            } else {
                // Clearing when there is no icon cancels any pending load and blanks a recycled
                // row that showed another contact's icon.
                Glide.with(mContext.getApplicationContext()).clear(viewHolder.ivIcon);
            }

            // Tapping the title or Call opens the dialer with the number. No call is placed directly.
            View.OnClickListener dial = view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + object.contact));
                this.mContext.startActivity(intent);

            };
            // One listener instance serves both views, so title and Call button behave the same.
            viewHolder.tvTitle.setOnClickListener(dial);
            viewHolder.tvCallNow.setOnClickListener(dial);


        }
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mParentFrame;
        TextView tvTitle;
        TextView tvCallNow;
        ImageView ivIcon;


        public ItemTypeViewHolder(View view) {
            super(view);
            mParentFrame = view.findViewById(R.id.parentLayout);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvCallNow = view.findViewById(R.id.tvCallNow);
            ivIcon = view.findViewById(R.id.ivIcon);

            mParentFrame.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, row taps do nothing.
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
