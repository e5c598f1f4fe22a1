/*
 * MutableLiveData of Double whose getValue returns 0.0 instead of null, both before any value is
 * set and after null is set.
 */
package com.landanex.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class DoubleLiveData  extends MutableLiveData<Double> {
    @Override
    @NotNull
    public Double getValue() {
        Double t = super.getValue();
        return t != null ? t : 0.0;
    }

}
