/*
 * Holds a LiveData of ActiveCheckResultNet values, created lazily on first read.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.ActiveCheckResultNet

class BaseControllerViewModelLiveDataDeviceActiveCheck {
    /**
     * Later reads return this same instance, so every observer shares it.
     */
    val liveDataDeviceActiveCheck: MutableLiveData<ActiveCheckResultNet> by lazy {
        MutableLiveData<ActiveCheckResultNet>()
    }
}
