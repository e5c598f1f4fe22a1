package com.landanex.common.widget.pickerview.listener;

import android.view.View;

/**
 * Hands over the picker's own layout once it is inflated, so the caller can bind its views.
 */
public interface CustomListener {
    void customLayout(View v);
}
