package com.landanex.common.widget.rangeSeekBar;

/**
 * Follows a RangeSeekBar: each change of its values (leftValue/rightValue, the right one is the
 * range's max in single mode) and the start and end of a drag.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
