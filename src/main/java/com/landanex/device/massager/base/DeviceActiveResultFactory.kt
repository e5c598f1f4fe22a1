/*
 * Supplies a new, empty MutableLiveData for ActiveResult on each invoke, so callers never share
 * one holder.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.ActiveResult

internal object DeviceActiveResultFactory: () -> MutableLiveData<ActiveResult> {
    override fun invoke(): MutableLiveData<ActiveResult> = MutableLiveData()
}
