package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 订阅数据livedata
 */
val BtNeckNotifyDataLiveDataFactory = { MutableLiveData<String>() }
