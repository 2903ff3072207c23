/*
 * Feeds a two-level menu to an ExpandableListView. Each top-level MenuItems is a group, and that
 * item's getMenuItems list supplies its children. Group rows show an optional tinted icon, the
 * title and, when the group has a child list, an up or down arrow matching its expanded state.
 * Child rows show only a title. Both view methods reuse convertView when one is given and inflate
 * their layout otherwise, and ids are simply positions.
 */
package com.symerel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerel.R;
import com.symerel.items.MenuItems;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<MenuItems> _listDataHeader; // header titles

    public ExpandableListAdapter(Context context, List<MenuItems> listDataHeader) {
        this._context = context;
        this._listDataHeader = listDataHeader;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Throws if the group has no child list. The list view asks only for children below
        // getChildrenCount, which returns 0 in that case.
        return this._listDataHeader.get(groupPosition).getMenuItems().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is just the position within the group, so it changes if the child list is
        // reordered.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final MenuItems model = this._listDataHeader.get(groupPosition).getMenuItems().get(childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root means the layout params on the XML root are not applied.
            convertView = infalInflater.inflate(R.layout.adapter_list_child, null);
        }

        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        tvTitle.setText(model.getTitle());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so that group shows no rows when expanded.
        if (this._listDataHeader.get(groupPosition).getMenuItems() == null) {
            return 0;
        }
        return this._listDataHeader.get(groupPosition).getMenuItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MenuItems model = (MenuItems) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_list_group, null);
        }
        ImageView headerIcon = convertView.findViewById(R.id.icon);
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        View viewHorizontal = convertView.findViewById(R.id.viewHorizontal);
        // Only the group at position 10, the eleventh group, shows the horizontal divider. Setting
        // GONE for every other group also resets recycled views.
        if (groupPosition == 10) {
            viewHorizontal.setVisibility(View.VISIBLE);
        } else {
            viewHorizontal.setVisibility(View.GONE);
        }
        // An icon resource of 0 means no icon, and then the icon view is hidden.
        if (model.getIconRes() != 0) {
            headerIcon.setImageResource(model.getIconRes());
            headerIcon.setVisibility(View.VISIBLE);
            headerIcon.setColorFilter(model.tint);
        } else {
            headerIcon.setVisibility(View.GONE);
        }
        tvTitle.setText(model.getTitle());

        ImageView arrowIv = convertView.findViewById(R.id.arrow);
        // The arrow depends on menuItems being non-null, not on its size, so an empty child list
        // still shows an arrow.
        if (model.menuItems != null) {
            arrowIv.setVisibility(View.VISIBLE);
            if (isExpanded) {
                arrowIv.setImageResource(R.drawable.ic_uparrow);
            } else {
                arrowIv.setImageResource(R.drawable.ic_downarrow);
            }
        } else {
            arrowIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False matches ids that are plain positions rather than values tied to each item.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
