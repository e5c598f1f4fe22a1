package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 电脉冲模式livedata
 */
val BtNeckChangePulseModeLiveDataFactory = { MutableLiveData<Int>() }
