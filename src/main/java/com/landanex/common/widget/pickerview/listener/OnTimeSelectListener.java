package com.landanex.common.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the picked date; v is the view the picker was shown for.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
