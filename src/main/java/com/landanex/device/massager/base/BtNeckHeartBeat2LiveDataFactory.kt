/*
 * Each call builds a new EventLiveData for RspHeartBeatInfo2 values.
 */
package com.landanex.device.massager.base

import com.landanex.common.callback.livedata.event.EventLiveData
import com.landanex.device.massager.bean.RspHeartBeatInfo2

val BtNeckHeartBeat2LiveDataFactory = { EventLiveData<RspHeartBeatInfo2>() }
