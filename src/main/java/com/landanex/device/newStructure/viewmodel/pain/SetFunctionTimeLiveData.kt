package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData

import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean

/**
 * 设置功能时间liveData
 */
val setFunctionTimeLiveData  by lazy { MutableLiveData<CommonDataEvent<SetTimeCommonBean>>() }
