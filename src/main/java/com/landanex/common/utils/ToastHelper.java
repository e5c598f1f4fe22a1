package com.landanex.common.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 短提示
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
