package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean

/**
 * 设置UI样式的liveData
 */
val setUIStyleModeLiveData by lazy { MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>() }
