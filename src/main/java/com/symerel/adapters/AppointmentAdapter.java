/*
 * Shows appointment slots in a RecyclerView. A null entry in the backing list stands for a loading
 * spinner row, and every other entry is drawn from item_appointment. The list given to the
 * constructor is held by reference, so addItems, clearItems and the loading-row methods change the
 * caller's list too. Each row shows its slot time and, depending on its status string, a booked
 * button, a not-available label or a book-now button. Tapping book-now reports the row position to
 * the registered ClickListeners, and changeItemView then marks that row booked and redraws.
 */
package com.symerel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.SlotsBO;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    ClickListeners clickListener;
    Context mContext;
    int total_types;
    private List<SlotsBO.Data.Appointment> dataSet;

    /**
     * The adapter keeps the caller's list itself, and total_types records its size only at
     * construction; later adds or removals leave total_types unchanged.
     */
    public AppointmentAdapter(ArrayList<SlotsBO.Data.Appointment> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext = mContext;
        total_types = dataSet.size();
    }

    /**
     * The next bind then shows the booked button for pos; notifyDataSetChanged rebinds every
     * visible row, not only pos.
     */
    public void changeItemView(int pos) {
        dataSet.get(pos).status = "booked";
        notifyDataSetChanged();
    }

    public List<SlotsBO.Data.Appointment> getItems() {
        return dataSet;
    }

    /**
     * Expects the last entry to be the null placeholder from addLoadingItem. After removal, size()
     * equals the old last index, so with 5 entries index 4 is reported removed.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * The null entry makes getItemViewType return VIEW_TYPE_LOADING for it; with 4 slots the null
     * lands at index 4, which is the index passed to notifyItemInserted.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    /**
     * The RecyclerView is not notified here; a following addItems call redraws through
     * notifyDataSetChanged.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public SlotsBO.Data.Appointment getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Any view type other than VIEW_TYPE_ITEM gets a bare ProgressBar in an anonymous holder,
        // because RecyclerView.ViewHolder is abstract.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment, parent, false);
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
            SlotsBO.Data.Appointment item = dataSet.get(position);

            // The divider is hidden only on the very last position, so a trailing loading
            // placeholder leaves the last real slot's divider visible.
            if (position == getItemCount() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            holder.tvTime.setText(item.slot);

            // The comparison is case-sensitive. Any status other than "booked" or "Not available"
            // shows book-now, and a null status throws here.
            if (item.status.equals("booked")) {
                holder.btnBooked.setVisibility(View.VISIBLE);
                holder.btnBookNow.setVisibility(View.GONE);
                holder.tvNotAvailable.setVisibility(View.GONE);
            } else if (item.status.equals("Not available")) {
                holder.btnBooked.setVisibility(View.GONE);
                holder.btnBookNow.setVisibility(View.GONE);
                holder.tvNotAvailable.setVisibility(View.VISIBLE);
            } else {
                holder.btnBooked.setVisibility(View.GONE);
                holder.btnBookNow.setVisibility(View.VISIBLE);
                holder.tvNotAvailable.setVisibility(View.GONE);
            }
        }

    }

    public void addItems(List<SlotsBO.Data.Appointment> dataSetNew) {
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

        View mParentFrame, viewStatus, viewLine;
        TextView tvTime, tvNotAvailable;
        Button btnBookNow, btnBooked;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvTime = itemView.findViewById(R.id.tvTime);
            btnBooked = itemView.findViewById(R.id.btnBooked);
            btnBookNow = itemView.findViewById(R.id.btnBookNow);
            tvNotAvailable = itemView.findViewById(R.id.tvNotAvailable);
            viewLine = itemView.findViewById(R.id.viewLine);
            viewStatus = itemView.findViewById(R.id.viewStatus);
            // Only btnBookNow is wired to onClick, so no other part of the row reports taps.
            btnBookNow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setClickListener is called. getAdapterPosition gives the
            // row's current position, which can differ from the position it was bound at after
            // inserts or removals.
            if (clickListener == null) return;
            switch (v.getId()) {
                case R.id.btnBookNow:
                    clickListener.onRowClick(getAdapterPosition());
                    break;
            }
        }
    }
}
