package com.health.videoplaysdk.util;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
