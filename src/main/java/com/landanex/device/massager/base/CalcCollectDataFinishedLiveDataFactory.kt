package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData

/**
 * 采集数据计算完成livedata
 */
val CalcCollectDataFinishedLiveDataFactory = { MutableLiveData<Boolean>() }
