/*
 * MutableLiveData of Integer whose getValue returns 0 instead of null, both before any value is
 * set and after null is set.
 */
package com.landanex.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class IntLiveData  extends MutableLiveData<Integer> {
    @Override
    @NotNull
    public Integer getValue() {
        Integer t = super.getValue();
        return t != null ? t : 0;
    }

}
