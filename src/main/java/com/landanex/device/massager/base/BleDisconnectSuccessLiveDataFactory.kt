package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.king.bluetooth.fastble.data.BleDevice

/**
 * 蓝牙断开成功livedata
 */
val BleDisconnectSuccessLiveDataFactory = { MutableLiveData<BleDevice>() }
