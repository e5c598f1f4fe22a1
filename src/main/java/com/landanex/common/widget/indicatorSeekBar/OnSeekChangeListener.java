package com.landanex.common.widget.indicatorSeekBar;

/**
 * Follows an IndicatorSeekBar: each progress change, and the start and end of a drag.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
