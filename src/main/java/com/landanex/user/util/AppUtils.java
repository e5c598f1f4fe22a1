/*
 * Converts between density-independent and physical pixels using the system display density, and
 * reads the screen's pixel height and width from the default display. If the density can't be
 * read, the conversions return the input truncated to an int.
 */
package com.landanex.user.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    public static int dp2px(float dpValue) {
        float scale;
        try {
            scale = Resources.getSystem().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        float scale;
        try {
            scale = Resources.getSystem().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // Same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a window service the metrics are never filled, so the unfilled default is
        // returned.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

}
