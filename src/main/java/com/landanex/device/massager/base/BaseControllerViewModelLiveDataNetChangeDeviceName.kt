/*
 * Holds a Boolean LiveData, created on first read and reused afterward.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

class BaseControllerViewModelLiveDataNetChangeDeviceName {
    val liveDataNetChangeDeviceName: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
}
