package com.landanex.device.massager.base

import com.landanex.common.callback.livedata.event.EventLiveData
import com.landanex.device.massager.devices.cooperation.bean.BleConnectFailException

/**
 * 蓝牙连接失败livedata
 */
val BleConnectFailExceptionLiveDataFactory = { EventLiveData<BleConnectFailException>() }
