package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.RspHeartBeatInfo

/**
 * 心跳livedata
 */
val BtNeckHeartBeatLiveDataFactory = { MutableLiveData<RspHeartBeatInfo>() }
