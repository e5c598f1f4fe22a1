package com.landanex.common.widget.indicatorSeekBar;

/**
 * What changed in a seek: the new progress, rounded and exact, and whether the user moved it.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
