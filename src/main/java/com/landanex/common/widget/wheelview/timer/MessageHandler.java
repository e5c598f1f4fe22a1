package com.landanex.common.widget.wheelview.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.landanex.common.widget.wheelview.view.WheelView;

/**
 * Main-thread side of the wheel's scroll tasks: redraw, settle on the nearest item after a fling,
 * report the selected item.
 */
public final class MessageHandler extends Handler {
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;

    private final WheelView wheelView;

    public MessageHandler(WheelView wheelView) {
        super(Looper.getMainLooper());
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                wheelView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                wheelView.smoothScroll();
                break;
            case WHAT_ITEM_SELECTED:
                wheelView.onItemSelected();
                break;
            default:
                break;
        }
    }
}
