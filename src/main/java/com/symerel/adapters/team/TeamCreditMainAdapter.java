/*
 * Shows team-credit sections, each with a heading above its own nested RecyclerView that lays out
 * the section's members in two columns through TeamCreditAdapter. Binding a section builds a new
 * GridLayoutManager, animator and inner adapter over that section's team list, so a recycled
 * holder always shows the members of the section it is bound to now. Null entries act as a
 * progress footer, added and removed at the end of the list by addLoadingItem and
 * removeLoadingItem. Taps on a section's parent layout reach ClickListeners with its position.
 */
package com.symerel.adapters.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerel.R;
import com.symerel.items.TeamCreditBO;

import java.util.ArrayList;
import java.util.List;

public class TeamCreditMainAdapter extends RecyclerView.Adapter {

    public final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context mContext;
    int total_types;
    private List<TeamCreditBO.Datum> dataSet;
    ClickListeners clickListener;
    private String notificationTitle;
    /**
     * Refers only to the inner adapter created by the most recent bind; adapters of other visible
     * sections are held by their own RecyclerViews.
     */
    private TeamCreditAdapter teamCreditAdapter;

    public TeamCreditMainAdapter(ArrayList<TeamCreditBO.Datum> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
        this.notificationTitle = notificationTitle;
    }

    public List<TeamCreditBO.Datum> getItems() {
        return dataSet;
    }

    /**
     * Removes the last entry whatever it is, so it must follow addLoadingItem before any addItems
     * call. With four sections plus the footer, index 4 is removed and notifyItemRemoved(4) is
     * sent.
     */
    public void removeLoadingItem() {
        dataSet.remove(dataSet.size() - 1);
        notifyItemRemoved(dataSet.size());
    }

    /**
     * With four sections, null goes to index 4 and notifyItemInserted(4) reports it.
     */
    public void addLoadingItem() {
        dataSet.add(null);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void clearItems() {
        dataSet.clear();
    }

    public TeamCreditBO.Datum getItem(int adapterPosition) {
        // Returns null at the footer position.
        return dataSet.get(adapterPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_credit, parent, false);
                holder = new ItemTypeViewHolder(view);
                break;
            case VIEW_TYPE_LOADING:
                // loading footer is a plain progress bar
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
        // Holders from the loading type fail this check and bind nothing.
        if (holder instanceof ItemTypeViewHolder) {
            ItemTypeViewHolder viewHolder = (ItemTypeViewHolder) holder;

            TeamCreditBO.Datum item = dataSet.get(listPosition);
            viewHolder.tvHeading.setText(item.title);
            // Span count 2 puts the section's members in two columns; a new manager is needed
            // because a recycled holder's RecyclerView is bound again here.
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            viewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());

            // The inner adapter works on item.team in place, so its paging calls would change this
            // section's model list.
            teamCreditAdapter = new TeamCreditAdapter(item.team, mContext);
            viewHolder.recyclerView.setAdapter(teamCreditAdapter);

        }
    }

    public void addItems(List<TeamCreditBO.Datum> items) {
        dataSet.addAll(items);
        // Redraws all sections, which also rebuilds every visible nested adapter through
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    class ItemTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View mParentFrame;
        TextView tvHeading;
        RecyclerView recyclerView;

        public ItemTypeViewHolder(View v) {
            super(v);
            this.mParentFrame = v.findViewById(R.id.parentLayout);
            // Clicks are registered on the section's parent layout once per holder, and that
            // layout's id is the one onClick checks for.
            this.mParentFrame.setOnClickListener(this);
            this.tvHeading = v.findViewById(R.id.tvHeading);
            this.recyclerView = v.findViewById(R.id.recyclerView);
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null)
                return;

            if (v.getId() == R.id.parentLayout) {
                // The position is RecyclerView.NO_POSITION (-1) if the tap lands while an adapter
                // update is pending.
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
