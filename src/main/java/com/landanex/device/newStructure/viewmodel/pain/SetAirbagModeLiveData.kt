package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean

/**
 * 设置气囊模式liveData
 */
val  setAirbagModeLiveData by lazy { MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>() }
