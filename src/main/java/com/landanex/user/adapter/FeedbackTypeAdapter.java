package com.landanex.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landanex.user.R;
import com.landanex.user.bean.FeedbackTypeBean;

import java.util.List;

/**
 * Feeds an ExpandableListView with feedback categories as groups and each category's second-level
 * list as children. Group rows show the name and an arrow whose selected state follows the bean's
 * expand flag. Child rows show the name, a selection marker from the bean's select flag, and a
 * divider under the last child only. The adapter never changes those flags itself, so they have to
 * be updated on the beans in the shared list.
 */
public class FeedbackTypeAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    private List<FeedbackTypeBean> dataList;

    public FeedbackTypeAdapter(Context context, List<FeedbackTypeBean> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's second-level list must be non-null, and its size is the child count.
        return dataList.get(groupPosition).getSecondCategoryDtoList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getSecondCategoryDtoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a child id is unique only within its own group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A recycled convertView reuses the holder stored in its tag; only new rows inflate the
        // layout and look up their views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_type_head, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.ivArrow = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(dataList.get(groupPosition).getName());
        // The arrow state comes from the bean's isExpand, not from the isExpanded argument, so
        // that flag must be kept in step with the list's actual expansion.
        viewHolder.ivArrow.setSelected(dataList.get(groupPosition).isExpand());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_type_body, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.ivSelect = convertView.findViewById(R.id.iv_select);
            viewHolder.vLine = convertView.findViewById(R.id.v_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(dataList.get(groupPosition).getSecondCategoryDtoList().get(childPosition).getName());
        viewHolder.ivSelect.setSelected(dataList.get(groupPosition).getSecondCategoryDtoList().get(childPosition).isSelect());
        // E.g. with 4 children, only childPosition 3 shows the divider.
        if (childPosition == (dataList.get(groupPosition).getSecondCategoryDtoList().size() - 1)) {
            viewHolder.vLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list delivers child click events for all rows.
        return true;
    }

    /**
     * Returns the same list passed to the constructor, so flag changes made through it show on the
     * next redraw.
     */
    public List<FeedbackTypeBean> getDataList() {
        return dataList;
    }

    private static class GroupViewHolder {
        TextView tvTitle;
        ImageView ivArrow;
    }

    private static class ChildViewHolder {
        TextView tvTitle;
        ImageView ivSelect;
        View vLine;
    }
}
