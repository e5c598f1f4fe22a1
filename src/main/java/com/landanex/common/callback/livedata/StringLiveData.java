/*
 * MutableLiveData of String whose getValue returns an empty string instead of null, both before
 * any value is set and after null is set.
 */
package com.landanex.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class StringLiveData extends MutableLiveData<String> {

    @Override
    @NotNull
    public String getValue() {
        String t = super.getValue();
        return t != null ? t : "";
    }
}
