/*
 * Lists contacts from DoctorsBO.Datum in a RecyclerView. Each row shows the name with the contact
 * in brackets beside a fixed icon, and a null list entry is drawn as a ProgressBar loading row.
 * Tapping the call-now text builds a tel: URI from the contact and starts an ACTION_VIEW activity
 * with the adapter's Context. Tapping the parent layout reports the row position through
 * ClickListeners.onRowClick. The adapter shares the caller's list, so its add, clear and
 * loading-row methods change that list.
 */
package com.symerel.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.DoctorsBO;

import java.util.ArrayList;
import java.util.List;

public class EmergencyAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    ClickListeners clickListener;
    Context mContext;
    int total_types;
    private List<DoctorsBO.Datum> dataSet;

    /**
     * The list is kept by reference, and total_types holds only its starting size.
     */
    public EmergencyAdapter(ArrayList<DoctorsBO.Datum> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext = mContext;
        total_types = dataSet.size();
    }

    public List<DoctorsBO.Datum> getItems() {
        return dataSet;
    }

    /**
     * Expects the last entry to be the null placeholder; the removed index reported equals the new
     * size.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Unknown view types return null; getItemViewType only yields 0 or 1.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emergency_no, parent, false);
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
            DoctorsBO.Datum item = dataSet.get(position);
            // A name of "Clinic" with contact "555" shows as "Clinic (555)". The left drawable is
            // the same for every row.
            holder.tvTitle.setText(item.name + " (" + item.contact + ")");
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_traffic_police, 0, 0, 0);

            // The lambda captures this bind's item, so a recycled holder dials the contact it was
            // bound to last. The tel: URI is handed to whichever activity handles viewing it.
            holder.tvCallNow.setOnClickListener(view -> {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:" + item.contact));
                mContext.startActivity(callIntent);
            });
        }

    }

    public void addItems(List<DoctorsBO.Datum> dataSetNew) {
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

        View mParentFrame;
        TextView tvTitle, tvCallNow;

        public ItemTypeViewHolder(View itemView) {
            super(itemView);
            mParentFrame = itemView.findViewById(R.id.parentLayout);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCallNow = itemView.findViewById(R.id.tvCallNow);
            // Only the parent layout is wired to onClick; the call-now text has its own listener
            // set at bind time.
            mParentFrame.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setClickListener is called.
            if (clickListener == null) return;
            switch (v.getId()) {
                case R.id.parentLayout:
                    clickListener.onRowClick(getAdapterPosition());
                    break;
            }
        }
    }
}
