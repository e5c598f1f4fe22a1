package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean

/**
 * 设置灯带的等级
 */
val setAmbientLightLevelLiveData by lazy { MutableLiveData<CommonDataEvent<SetLevelCommonBean>>() }
