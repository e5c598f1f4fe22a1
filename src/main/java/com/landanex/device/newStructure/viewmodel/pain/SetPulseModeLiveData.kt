package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean

/**
 * 设置脉冲模式返回liveData
 */
val setPulseModeLiveData by lazy { MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>() }
