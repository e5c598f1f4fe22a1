package com.landanex.common.widget.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.landanex.common.R;

/**
 * LoadSir page shown when loading failed (a tap reloads) (layout layout_callback_error).
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_error;
    }
}
