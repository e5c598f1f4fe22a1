package com.landanex.common.widget.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.landanex.common.R;
import com.landanex.common.widget.pickerview.adapter.ArrayWheelAdapter;
import com.landanex.common.widget.pickerview.builder.TimePickerBuilder;
import com.landanex.common.widget.pickerview.listener.OnDismissListener;
import com.landanex.common.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time picker of up to six wheels (year, month, day, hour, minute, second) within the range
 * set on the builder. Shown inside the builder's decor view, or else in a dialog at the bottom of
 * the screen; returnData hands the wheels' date to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final TimePickerBuilder.Options options;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] minValues = new int[6];
    private final Calendar start;
    private final Calendar end;
    private Dialog dialog;
    private View clickView;
    private boolean keyBackCancelable = true;
    private OnDismissListener onDismissListener;

    public TimePickerView(TimePickerBuilder.Options options) {
        this.options = options;
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false);
        if (options.customListener != null) options.customListener.customLayout(contentView);

        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2100);
        for (int i = 0; i < 6; i++) {
            WheelView w = contentView.findViewById(WHEEL_IDS[i]);
            wheels[i] = w;
            if (w == null) continue;
            w.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            w.setCyclic(false);
            w.setTextSize(options.textSize);
            w.setTextColorCenter(options.textColorCenter);
            w.setTextColorOut(options.textColorOut);
            w.setDividerColor(options.dividerColor);
            w.setDividerType(options.dividerType);
            float[] r = options.dividerRadius[i];
            if (r != null) w.setDividerRadius(r[0], r[1], r[2], r[3]);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            w.setContentExtraOffset(options.contentExtraOffset);
            w.setLabel(options.labels[i]);
            w.isCenterLabel(options.centerLabel);
        }
        if (wheels[YEAR] != null) wheels[YEAR].setOnItemSelectedListener(index -> refreshMonthAndDay());
        if (wheels[MONTH] != null) wheels[MONTH].setOnItemSelectedListener(index -> refreshDay());
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    /** Selects the date on the wheels; a date outside the range selects the nearer end of it. */
    private void setDate(Calendar date) {
        if (date.before(start)) date = start;
        else if (date.after(end)) date = end;
        setRange(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        setRange(MONTH, 1, 12, date.get(Calendar.MONTH) + 1);
        setRange(DAY, 1, 31, date.get(Calendar.DAY_OF_MONTH));
        refreshMonthAndDay();
        setRange(HOUR, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(MINUTE, 0, 59, date.get(Calendar.MINUTE));
        setRange(SECOND, 0, 59, date.get(Calendar.SECOND));
    }

    private int value(int wheel) {
        WheelView w = wheels[wheel];
        return w == null ? minValues[wheel] : minValues[wheel] + w.getCurrentItem();
    }

    private void setRange(int wheel, int min, int max, int value) {
        minValues[wheel] = min;
        WheelView w = wheels[wheel];
        if (w == null) return;
        List<Integer> items = new ArrayList<>();
        for (int v = min; v <= max; v++) items.add(v);
        w.setAdapter(new ArrayWheelAdapter<>(items));
        w.setCurrentItem(Math.max(min, Math.min(max, value)) - min);
    }

    private void refreshMonthAndDay() {
        int year = value(YEAR);
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(MONTH, minMonth, maxMonth, value(MONTH));
        refreshDay();
    }

    private void refreshDay() {
        int year = value(YEAR);
        int month = value(MONTH);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            maxDay = Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH));
        }
        setRange(DAY, minDay, maxDay, value(DAY));
    }

    /** The date on the wheels; hidden wheels count as their first value. */
    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(YEAR), value(MONTH) - 1, value(DAY), value(HOUR), value(MINUTE), value(SECOND));
        return c.getTime();
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selectedDate(), clickView);
        }
    }

    public void show(View v) {
        show(v, true);
    }

    public void show(View v, boolean withAnim) {
        clickView = v;
        if (isShowing()) return;
        if (options.decorView != null) {
            options.decorView.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
        dialog.setContentView(contentView);
        dialog.setCancelable(keyBackCancelable);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.setOnDismissListener(d -> notifyDismiss());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            if (withAnim) window.setWindowAnimations(R.style.picker_view_slide_anim);
        }
    }

    public boolean isShowing() {
        if (options.decorView != null) return contentView.getParent() != null;
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (options.decorView != null) {
            if (contentView.getParent() != null) {
                options.decorView.removeView(contentView);
                notifyDismiss();
            }
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void notifyDismiss() {
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public TimePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
