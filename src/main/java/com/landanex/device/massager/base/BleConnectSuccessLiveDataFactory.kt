package com.landanex.device.massager.base

import com.king.bluetooth.fastble.data.BleDevice
import com.landanex.common.callback.livedata.event.EventLiveData

/**
 * 蓝牙连接成功livedata
 */
val BleConnectSuccessLiveDataFactory = { EventLiveData<BleDevice>() }
