/*
 * Shows a paged list of report-status rows in a RecyclerView, where a null entry in the list
 * stands for a progress footer while more rows load. getItemViewType maps each null to the loading
 * type, onCreateViewHolder builds either a row holder or a bare ProgressBar holder, and
 * onBindViewHolder fills only row holders with labelled text. The caller's list is changed in
 * place by addLoadingItem, removeLoadingItem and addItems. removeLoadingItem deletes whatever is
 * last, so it must run before addItems appends the next page.
 */
package com.symerel.adapters.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.ReportStatusBO;

import java.util.ArrayList;
import java.util.List;

public class ReportStatusAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them; Java accepts
     * them as case labels because final fields with constant initializers are constant variables.
     */
    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context mContext;
    int total_types;
    private List<ReportStatusBO.Datum> dataSet;
    ClickListeners clickListener;

    /**
     * Keeps the given list itself, not a copy, so changes made here show in the caller's list and
     * the reverse; a null list fails at dataSet.size().
     */
    public ReportStatusAdapter(ArrayList<ReportStatusBO.Datum> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
    }

    public List<ReportStatusBO.Datum> getItems() {
        return dataSet;
    }

    /**
     * With five rows plus the footer, size is 6: index 5 is removed, size becomes 5, and
     * notifyItemRemoved(5) names the same slot. On an empty list remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * With five rows, null goes in at index 5, size becomes 6, and notifyItemInserted(5) reports
     * that slot.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    /**
     * Empties the list without a notify call; the next addItems call's notifyDataSetChanged is
     * what redraws the view.
     */
    public void clearItems() {
        dataSet.clear();
    }

    public ReportStatusBO.Datum getItem(int adapterPosition) {
        return dataSet.get(adapterPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_status, parent, false);
                holder = new ItemTypeViewHolder(view);
                break;
            case VIEW_TYPE_LOADING:
                // loading footer shows a plain progress indicator
                holder = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {};
                break;
            default:
                holder = null;
                break;
        }
        return holder;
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        // Footer holders fail the type check, so footer positions bind nothing.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder viewHolder = (ItemTypeViewHolder) holder;

            ReportStatusBO.Datum item = dataSet.get(listPosition);

            // Each field is joined to its localized label with a space; a null field prints as the
            // text "null" through string concatenation.
            viewHolder.tvIncidentType.setText(mContext.getString(R.string.incident_type_) + " " + item.subCategory);
            viewHolder.tvPoliceStation.setText(mContext.getString(R.string.police_station_)+ " " +  item.policeStation);
            viewHolder.tvDetail.setText(mContext.getString(R.string.detail_) + " " +  item.incidentDetails);
            viewHolder.tvArea.setText(mContext.getString(R.string.area_)+ " " +  item.incidentArea);
            // The date is shown as stored, with no label in front.
            viewHolder.tvDate.setText(item.incidentDate);

        }
    }

    public void addItems(List<ReportStatusBO.Datum> items) {
        // Redraws every row rather than just the new range, so the view stays in step even if a
        // footer is still in the list.
        dataSet.addAll(items);
        notifyDataSetChanged();
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame;
        TextView tvIncidentType,tvPoliceStation,tvDetail,tvArea,tvDate;

        public ItemTypeViewHolder(View v) {
            super(v);

            this.mParentFrame = v.findViewById(R.id.parentLayout);
            this.tvIncidentType = v.findViewById(R.id.tvIncidentType);
            this.tvPoliceStation = v.findViewById(R.id.tvPoliceStation);
            this.tvDetail = v.findViewById(R.id.tvDetail);
            this.tvArea = v.findViewById(R.id.tvArea);
            this.tvDate = v.findViewById(R.id.tvDate);
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null)
                return;

            // Only clicks from the view with id tvStatus are passed on, with the holder's current
            // adapter position.
            if (v.getId() == R.id.tvStatus) {
                clickListener.onRowClick(getAdapterPosition());
            }
        }
    }

    public void setClickListener(ClickListeners clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListeners {
        void onRowClick(int position);
    }
}
