/*
 * Adapts a caller-owned list of CollectItem groups to the expandable list widget. Rows only
 * display the model's values and report taps. Expansion and checking go through
 * OnBaseClickListener, whose implementation has to change the model and then refresh the list for
 * the new state to show.
 */
package com.software.update.phoneupdate.junkfile.database;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.junkfile.model.CollectItem;
import com.software.update.phoneupdate.junkfile.model.SmallItem;
import com.software.update.phoneupdate.junkfile.utilts.Const;
import com.software.update.phoneupdate.junkfile.widget.ActiveExpandableListView;

import java.util.List;

/**
 * Junk groups with their entries. A header tap asks the listener to expand or collapse; the
 * check boxes report their new state and the listener updates the model.
 */
public class CleanAdapter extends ActiveExpandableListView.AnimationExpandAdapter {

    /**
     * Positions refer to the current groups list. Each isCheck is the box's state after the tap.
     */
    public interface OnBaseClickListener {
        void onGroupClick(int groupPosition);

        void onSelectItemHeader(int groupPosition, boolean isCheck);

        void onSelectItem(int groupPosition, int childPosition, boolean isCheck);
    }

    private Context context;
    /**
     * Not copied, so the caller's changes become visible after the caller notifies the list.
     */
    private List<CollectItem> groups;
    private OnBaseClickListener listener;

    public CleanAdapter(Context context, List<CollectItem> groups, OnBaseClickListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled headers are rebound in full below, so no old title, size or tick remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.junk_header, parent, false);
        }
        CollectItem group = groups.get(groupPosition);
        TextView tvName = convertView.findViewById(R.id.item_header_name);
        TextView tvSize = convertView.findViewById(R.id.tvHeaderSize);
        CheckBox ckHeader = convertView.findViewById(R.id.ckHeader);
        tvName.setText(group.getTitle());
        tvSize.setText(Const.formatfilesize(group.getTotal()));
        // Uses a click listener, not a checked-change listener, so this programmatic setChecked on
        // a recycled row reports nothing. Only a user tap reaches the listener.
        ckHeader.setChecked(group.isCheck());
        ckHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectItemHeader(groupPosition, ((CheckBox) v).isChecked());
            }
        });
        // A tap anywhere else on the header only asks the listener to toggle the group; the
        // adapter keeps no expansion state.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClick(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activityjunk_item, null, false);
        }
        SmallItem item = groups.get(groupPosition).getItems().get(childPosition);
        ImageView imgIcon = convertView.findViewById(R.id.imgIconApp);
        TextView tvName = convertView.findViewById(R.id.tvName);
        TextView tvSize = convertView.findViewById(R.id.tvSize);
        CheckBox ckItem = convertView.findViewById(R.id.ckItem);
        imgIcon.setImageDrawable(item.getIcon());
        tvName.setText(item.getApplicationName());
        tvSize.setText(Const.formatfilesize(item.getCacheSize()));
        // Same pattern as the header: the bind sets the state silently, and a tap reports the
        // toggled value.
        ckItem.setChecked(item.isCheck());
        ckItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are captured when the row is bound and refreshed on each rebind.
                listener.onSelectItem(groupPosition, childPosition, ((CheckBox) v).isChecked());
            }
        });
        return convertView;
    }
}
