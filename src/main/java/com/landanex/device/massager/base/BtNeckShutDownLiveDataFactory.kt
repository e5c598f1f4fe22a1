package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 关机livedata
 */
val BtNeckShutDownLiveDataFactory = { MutableLiveData<String>() }
