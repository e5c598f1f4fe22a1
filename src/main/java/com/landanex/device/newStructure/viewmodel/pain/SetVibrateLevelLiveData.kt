package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean

/**
 * 设置振动等级liveData
 */
val setVibrateLevelLiveData by  lazy { MutableLiveData<CommonDataEvent<SetLevelCommonBean>>() }
