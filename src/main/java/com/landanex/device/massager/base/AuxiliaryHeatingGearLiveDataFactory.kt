package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 辅助发热挡位livedata
 */
val AuxiliaryHeatingGearLiveDataFactory = { MutableLiveData<Int>() }
