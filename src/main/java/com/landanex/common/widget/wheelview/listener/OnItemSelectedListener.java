/*
 * Callback that receives the index of the selected wheel item.
 */
package com.landanex.common.widget.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
