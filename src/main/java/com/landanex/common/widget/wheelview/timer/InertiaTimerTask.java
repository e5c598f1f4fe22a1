/*
 * Timer step that carries a flung WheelView on by inertia. Each run moves the wheel's scroll
 * offset by a hundredth of the current velocity, cuts the velocity's magnitude by 20 and posts a
 * redraw message to the wheel's handler. Once speed is 20 or less, it calls cancelFuture on the
 * wheel and posts a settle message instead. Without looping, reaching either end clamps the offset
 * and sets the velocity to 40 pointing back inward.
 */
package com.landanex.common.widget.wheelview.timer;

import com.landanex.common.widget.wheelview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {

    private final WheelView mWheelView;
    private final float mFirstVelocityY;
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float initialVelocityY) {
        super();
        // Integer.MAX_VALUE marks the velocity as not yet taken from the fling, so the first run
        // initialises it and caps it at ±2000.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
        this.mWheelView = wheelView;
        this.mFirstVelocityY = initialVelocityY;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // 如果速度过快，则将其设置到一个合适的值
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0.0F ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        // 如果运动非常慢，则直接停止
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 平滑滚动到最终位置
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // 使滑轮向前进一些
        int dy = (int) (mCurrentVelocityY / 100F);
        // Example: a fling of 2500 is capped to 2000, so dy is 20, the offset falls by 20 and,
        // with no bounce, velocity becomes 1980.
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;

            // 滚动逻辑
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25D < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25D > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }

        // 重绘视图
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
