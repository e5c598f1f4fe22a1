package com.landanex.common.widget.pickerview.listener;

/**
 * Told when a picker is dismissed; o is the picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
