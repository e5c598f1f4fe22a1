package com.landanex.common.widget.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.landanex.common.R;

/**
 * LoadSir page shown when there is no data (layout layout_callback_empty).
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_empty;
    }
}
