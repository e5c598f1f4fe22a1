package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 电脉冲档位livedata
 */
val BtNeckChangePulseGareLiveDataFactory = { MutableLiveData<Int>() }
