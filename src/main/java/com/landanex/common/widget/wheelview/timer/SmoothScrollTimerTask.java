package com.landanex.common.widget.wheelview.timer;

import com.landanex.common.widget.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Moves the wheel by offset pixels in shrinking steps (a tenth of what is left, at least one
 * pixel), then reports the item it stopped on.
 */
public final class SmoothScrollTimerTask extends TimerTask {
    private final WheelView wheelView;
    private int offset;

    public SmoothScrollTimerTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
    }

    @Override
    public void run() {
        if (Math.abs(offset) <= 1) {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + offset);
            offset = 0;
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
            return;
        }
        int step = (int) (offset * 0.1f);
        if (step == 0) step = offset < 0 ? -1 : 1;
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
        offset -= step;
        wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
