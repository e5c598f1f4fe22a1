/*
 * Holds a LiveData of FakeConfig values, built on first read and then reused.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.FakeConfig

class BaseControllerViewModelLiveDataDeviceFakeConfig {
    val liveDataDeviceFakeConfig: MutableLiveData<FakeConfig> by lazy {
        MutableLiveData<FakeConfig>()
    }
}
