package com.landanex.common.widget.loadCallBack;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.landanex.common.R;

/**
 * LoadSir page shown while loading; it takes no taps (layout layout_callback_loading).
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
