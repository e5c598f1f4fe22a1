package com.landanex.common.widget.dialog;

import android.content.Context;

/**
 * A dialog as its view holders see it: the context it runs in and a way to close it.
 */
public interface IDialog {
    Context getContext();

    void dismiss();

    interface OnDismissListener {
        void onDismiss(IDialog iDialog);
    }
}
