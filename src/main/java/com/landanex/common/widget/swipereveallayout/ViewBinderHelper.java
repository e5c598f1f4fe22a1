package com.landanex.common.widget.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open/closed state of the SwipeRevealLayouts of a list by item key, so a recycled row
 * shows the state of the item it now holds; with openOnlyOne, opening one row closes the others.
 */
public class ViewBinderHelper {
    private final Set<String> openKeys = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout swipeLayout, String id) {
        layouts.values().remove(swipeLayout);
        layouts.put(id, swipeLayout);
        swipeLayout.setSwipeListener(null);
        if (openKeys.contains(id)) swipeLayout.open(false);
        else swipeLayout.close(false);
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                if (openOnlyOne) {
                    for (String key : new HashSet<>(openKeys)) {
                        SwipeRevealLayout other = layouts.get(key);
                        if (other != null && other != view) other.close(true);
                    }
                    openKeys.clear();
                }
                openKeys.add(id);
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                openKeys.remove(id);
            }
        });
    }
}
