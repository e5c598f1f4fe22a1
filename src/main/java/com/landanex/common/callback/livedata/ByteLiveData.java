/*
 * MutableLiveData of Byte whose getValue returns 0 instead of null, both before any value is set
 * and after null is set.
 */
package com.landanex.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class ByteLiveData extends MutableLiveData<Byte> {
    @Override
    @NotNull
    public Byte getValue() {
        Byte t = super.getValue();
        return t != null ? t : (byte) 0;
    }

}
