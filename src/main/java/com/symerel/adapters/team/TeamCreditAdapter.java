/*
 * Fills a list of team members in which each row shows a name, a designation with the department
 * in parentheses, and a profile image loaded by Glide, and a null entry is drawn as a progress
 * footer. getItemViewType, onCreateViewHolder and onBindViewHolder all follow that
 * null-means-loading rule. Row taps reach the registered ClickListeners with the row's adapter
 * position. The list given to the constructor is used in place, so the paging calls also change
 * the caller's list.
 */
package com.symerel.adapters.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symerel.R;
import com.symerel.items.TeamCreditBO;

import java.util.List;

public class TeamCreditAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context mContext;
    int total_types;
    private List<TeamCreditBO.Team> dataSet;
    ClickListeners clickListener;
    private String notificationTitle;

    public TeamCreditAdapter(List<TeamCreditBO.Team> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
        this.notificationTitle = notificationTitle;
    }

    public List<TeamCreditBO.Team> getItems() {
        return dataSet;
    }

    /**
     * Expects the footer to be the last entry. With three members plus the footer, index 3 is
     * removed and notifyItemRemoved(3) is sent; an empty list throws IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * With three members, null lands at index 3 and notifyItemInserted(3) reports it.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        // Sends no notification; the view changes only when a later notify call arrives.
        dataSet.clear();
    }

    /**
     * Returns null at the footer's position, so callers must check before reading fields.
     */
    public TeamCreditBO.Team getItem(int adapterPosition) {
        return dataSet.get(adapterPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_credit_sub, parent, false);
                holder = new ItemTypeViewHolder(view);
                break;
            case VIEW_TYPE_LOADING:
                // loading footer shows a plain progress indicator
                holder = new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
                };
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
        // Holders from the loading type fail this check and bind nothing.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder viewHolder = (ItemTypeViewHolder) holder;

            TeamCreditBO.Team item = dataSet.get(listPosition);

            viewHolder.tvName.setText(item.name);
            // For example, a designation of "Lead" and a department of "Design" give "Lead
            // (Design)".
            viewHolder.tvDesignation.setText(item.designation + " (" + item.department + ")");
            // Using the application context ties the image request to the application's lifetime
            // rather than to a screen's, and loading into the holder's ImageView replaces any
            // request left from the holder's earlier binding.
            Glide.with(mContext.getApplicationContext()).load(item.image).into(viewHolder.ivProfile);

        }
    }

    public void addItems(List<TeamCreditBO.Team> items) {
        dataSet.addAll(items);
        notifyDataSetChanged();
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame;
        TextView tvName, tvDesignation;
        ImageView ivProfile;

        public ItemTypeViewHolder(View v) {
            super(v);
            this.mParentFrame = v.findViewById(R.id.parentLayout);
            // The listener is registered once per holder, so it stays in place when RecyclerView
            // recycles the holder for other rows.
            this.mParentFrame.setOnClickListener(this);
            this.tvName = v.findViewById(R.id.tvName);
            this.tvDesignation = v.findViewById(R.id.tvDesignation);
            this.ivProfile = v.findViewById(R.id.ivProfile);
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null)
                return;

            // getAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) while an
            // update is still pending.
            if (v.getId() == R.id.parentLayout) {
                clickListener.onRowClick(getAdapterPosition());
            }
        }
    }

    public void setClickListener(ClickListeners clickListener) {
        // onClick reads this field at tap time, so the listener can be set after rows exist;
        // passing null makes taps do nothing.
        this.clickListener = clickListener;
    }

    public interface ClickListeners {
        void onRowClick(int position);
    }
}
