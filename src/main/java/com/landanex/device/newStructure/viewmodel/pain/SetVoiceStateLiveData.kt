package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean

/**
 * 设置声音状态liveData
 */
val setVoiceStateLiveData by lazy { MutableLiveData<CommonDataEvent<SetStateCommonBean>>() }
