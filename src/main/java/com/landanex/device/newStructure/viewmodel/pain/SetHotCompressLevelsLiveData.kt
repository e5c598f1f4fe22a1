package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean

/**
 * 设置热凝等级liveData
 */
val setHotCompressLevelsLiveData by lazy { MutableLiveData<CommonDataEvent<HotCompressLevelsBean>>() }
