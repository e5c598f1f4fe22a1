/*
 * Each call returns a new, empty MutableLiveData for remote control unbind results, so separate
 * callers never share one instance.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.OperateRemoteControlBean

// 拿到解绑绑定遥控器结果LiveData
internal object UnbindRemoteControlLiveDataFactory :
    () -> MutableLiveData<OperateRemoteControlBean> {
    override fun invoke(): MutableLiveData<OperateRemoteControlBean> {
        return MutableLiveData()
    }
}
