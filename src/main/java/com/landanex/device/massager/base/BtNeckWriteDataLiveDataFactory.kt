package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 蓝牙发送数据livedata
 */
val BtNeckWriteDataLiveDataFactory = { MutableLiveData<String>() }
