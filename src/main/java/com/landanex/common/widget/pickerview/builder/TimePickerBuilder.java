package com.landanex.common.widget.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.landanex.common.widget.pickerview.listener.CustomListener;
import com.landanex.common.widget.pickerview.listener.OnTimeSelectListener;
import com.landanex.common.widget.pickerview.view.TimePickerView;
import com.landanex.common.widget.wheelview.view.WheelView;

import java.util.Calendar;

/**
 * Collects the settings of a date/time picker and builds its TimePickerView. The layout given to
 * setLayoutRes holds the wheels, with ids year, month, day, hour, min and second.
 */
public class TimePickerBuilder {
    private final Options options = new Options();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    /** Text size of the wheels in sp. */
    public TimePickerBuilder setContentTextSize(int textSize) {
        options.textSize = textSize;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    /** Shows the picker inside this view instead of in a dialog. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        options.dividerType = dividerType;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setContentExtraOffset(float contentExtraOffset) {
        options.contentExtraOffset = contentExtraOffset;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        options.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setYearDividerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        options.dividerRadius[0] = new float[]{topLeft, topRight, bottomLeft, bottomRight};
        return this;
    }

    public TimePickerBuilder setMonthDividerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        options.dividerRadius[1] = new float[]{topLeft, topRight, bottomLeft, bottomRight};
        return this;
    }

    public TimePickerBuilder setDayDividerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        options.dividerRadius[2] = new float[]{topLeft, topRight, bottomLeft, bottomRight};
        return this;
    }

    public TimePickerBuilder setHoursDividerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        options.dividerRadius[3] = new float[]{topLeft, topRight, bottomLeft, bottomRight};
        return this;
    }

    public TimePickerBuilder setMinutesDividerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        options.dividerRadius[4] = new float[]{topLeft, topRight, bottomLeft, bottomRight};
        return this;
    }

    public TimePickerBuilder setSecondsDividerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        options.dividerRadius[5] = new float[]{topLeft, topRight, bottomLeft, bottomRight};
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** true: the label shows only beside the centre row; false: after every row. */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.centerLabel = isCenterLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }

    /** The settings, read by TimePickerView. */
    public static class Options {
        public Context context;
        public OnTimeSelectListener timeSelectListener;
        public CustomListener customListener;
        public int layoutRes;
        public ViewGroup decorView;
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        public boolean[] type = {true, true, true, false, false, false};
        public int textSize = 18;
        public boolean outSideCancelable = true;
        public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        public int dividerColor = 0xFFD5D5D5;
        public float contentExtraOffset;
        public int textColorCenter = 0xFF2A2A2A;
        public int textColorOut = 0xFFA8A8A8;
        public int itemsVisibleCount = 7;
        public float lineSpacingMultiplier = 1.6f;
        public final float[][] dividerRadius = new float[6][];
        public String[] labels = {"", "", "", "", "", ""};
        public boolean centerLabel = true;
    }
}
