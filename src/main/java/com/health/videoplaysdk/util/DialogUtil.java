package com.health.videoplaysdk.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button confirm: index 0 for the first (left) text, 1 for the second.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    public interface ConfirmClickListener {
        void onConfirmClick(int index);
    }

    public static void showConfirmDialog(Context context, String first, String second, String msg, ConfirmClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(first, (d, w) -> {
                    d.dismiss();
                    if (listener != null) listener.onConfirmClick(0);
                })
                .setPositiveButton(second, (d, w) -> {
                    d.dismiss();
                    if (listener != null) listener.onConfirmClick(1);
                })
                .show();
    }
}
