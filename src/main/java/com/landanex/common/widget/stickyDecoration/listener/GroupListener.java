package com.landanex.common.widget.stickyDecoration.listener;

/**
 * Names the group of an adapter position; null means the position has no group.
 */
public interface GroupListener {
    String getGroupName(int position);
}
