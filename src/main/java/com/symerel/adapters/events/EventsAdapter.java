/*
 * Shows a paged list of events in a RecyclerView, where a null entry in the shared list stands for
 * a loading row drawn as a ProgressBar. getItemViewType picks the row type from that null check,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills event rows from the
 * first schedule entry and the venue, with fallback text. Callers page data in by calling
 * addLoadingItem, then removeLoadingItem once results arrive, then addItems. The removal expects
 * the placeholder to still be the last entry. Row taps reach the listener set by setClickListener
 * with the adapter position.
 */
package com.symerel.adapters.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.EventsBO;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    ClickListeners clickListener;
    Context mContext;
    int total_types;
    /**
     * The constructor stores the caller's list itself and getItems returns it, so changes made
     * through either reference alter the rows without any notify call.
     */
    private List<EventsBO.Datum> dataSet;

    public EventsAdapter(ArrayList<EventsBO.Datum> dataSet, Context context) {
        this.dataSet = dataSet;
        this.mContext = context;
        total_types = dataSet.size();
    }

    public List<EventsBO.Datum> getItems() {
        return dataSet;
    }

    public void removeLoadingItem() {
        // Removes whatever entry is last, so nothing may be appended between addLoadingItem and
        // this call. After removal the size equals the old last index: 11 entries lose index 10,
        // and position 10 is notified.
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    public void addLoadingItem() {
        // The null placeholder is what getItemViewType maps to VIEW_TYPE_LOADING, and its index is
        // the size minus one after the add.
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        // There is no notify call here, so the old rows stay on screen until the next
        // notification, such as the notifyDataSetChanged in addItems.
        dataSet.clear();
    }

    public EventsBO.Datum getItem(int position) {
        return dataSet.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, so only 0 and 1 arrive here. The loading case wraps
        // a bare ProgressBar in an anonymous holder that is never bound.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_events, viewGroup, false);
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Loading holders fail this check and are left untouched. Each field below is set on both
        // branches because holders are recycled, so no text from an earlier row survives.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder itemHolder = (ItemTypeViewHolder) holder;
            final EventsBO.Datum data = dataSet.get(position);
            itemHolder.tvTitle.setText(data.title);
            itemHolder.tvDescription.setText(data.description);

            // Each schedule field falls back to its own "not available" text. When schedule is
            // present and not empty, only its first entry is shown.
            if (data.schedule != null && !data.schedule.isEmpty() && data.schedule.get(0).startDate != null) {
                itemHolder.tvDate.setText(data.schedule.get(0).startDate);
            } else {
                itemHolder.tvDate.setText(mContext.getString(R.string.not_available));
            }
            if (data.schedule != null && !data.schedule.isEmpty() && data.schedule.get(0).startTime != null) {
                itemHolder.tvTime.setText(data.schedule.get(0).startTime);
            } else {
                itemHolder.tvTime.setText(mContext.getString(R.string.time_not_available));

            }

            if (data.schedule != null && !data.schedule.isEmpty() && data.schedule.get(0).endDate != null) {
                itemHolder.tvDate1.setText(data.schedule.get(0).endDate);
            } else {
                itemHolder.tvDate1.setText(mContext.getString(R.string.not_available));
            }
            if (data.schedule != null && !data.schedule.isEmpty() && data.schedule.get(0).endTime != null) {
                itemHolder.tvTime1.setText(data.schedule.get(0).endTime);
            } else {
                itemHolder.tvTime1.setText(mContext.getString(R.string.time_not_available));

            }

            if (data.venue != null) {
                itemHolder.tvLocation.setText(data.venue);
            } else {
                itemHolder.tvLocation.setText(mContext.getString(R.string.not_available));
            }

        }
    }

    public void addItems(List<EventsBO.Datum> items) {
        dataSet.addAll(items);
        // notifyDataSetChanged rebinds every row rather than only the appended range, which also
        // makes an earlier clearItems visible.
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListeners listener) {
        this.clickListener = listener;
    }

    public interface ClickListeners {
        void onRowClick(int position);
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle, tvDescription, tvDate, tvTime, tvLocation, tvDate1, tvTime1;
        View mParentFrame;

        public ItemTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvDate1 = itemView.findViewById(R.id.tvDate1);
            tvTime1 = itemView.findViewById(R.id.tvTime1);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            // Only taps on the parentLayout view reach onClick.
            mParentFrame.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) {
                return;
            }
            if (v.getId() == R.id.parentLayout) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or laid out, so the listener can receive -1.
                clickListener.onRowClick(getAdapterPosition());
            }
        }
    }
}
