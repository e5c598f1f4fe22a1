/*
 * Each call returns a new, empty MutableLiveData for device unbind results, so separate callers
 * never share one instance.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.DeviceUnbindBean

// 拿到解绑绑定设备结果LiveData
internal object UnbindDeviceResultLiveDataFactory :
    () -> MutableLiveData<DeviceUnbindBean> {
    override fun invoke(): MutableLiveData<DeviceUnbindBean> {
        return MutableLiveData()
    }
}
