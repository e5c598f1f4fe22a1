/*
 * MutableLiveData of Boolean whose getValue returns false instead of null, both before any value
 * is set and after null is set.
 */
package com.landanex.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class BooleanLiveData  extends MutableLiveData<Boolean> {
    @Override
    @NotNull
    public Boolean getValue() {
        Boolean t = super.getValue();
        return t != null ? t : false;
    }

}
