/*
 * MutableLiveData of Short whose getValue returns 0 instead of null, both before any value is set
 * and after null is set.
 */
package com.landanex.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class ShortLiveData extends MutableLiveData<Short> {
    @Override
    @NotNull
    public Short getValue() {
        Short t = super.getValue();
        return t != null ? t : (short) 0;
    }

}
