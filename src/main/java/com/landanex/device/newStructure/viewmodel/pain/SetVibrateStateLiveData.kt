package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean

/**
 * 设置震动状态liveData
 */
val setVibrateStateLiveData by lazy { MutableLiveData<CommonDataEvent<SetStateCommonBean>>() }
