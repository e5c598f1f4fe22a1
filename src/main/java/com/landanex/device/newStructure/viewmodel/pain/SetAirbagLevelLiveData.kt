package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean

/**
 * 设置气囊的挡位返回
 */
val  setAirbagLevelLiveData by lazy { MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>() }
