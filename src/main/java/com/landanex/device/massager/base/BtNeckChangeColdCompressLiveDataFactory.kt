package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 冷敷livedata
 */
val BtNeckChangeColdCompressLiveDataFactory = { MutableLiveData<Int>() }
