/*
 * Each call returns a new, empty MutableLiveData for offline sync results, so separate callers
 * never share one instance.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.SyncOfflineDataBean

// 拿到同步离线数据结果LiveData
internal object SyncOfflineDataLiveDataFactory :
    () -> MutableLiveData<SyncOfflineDataBean> {
    override fun invoke(): MutableLiveData<SyncOfflineDataBean> {
        return MutableLiveData()
    }
}
