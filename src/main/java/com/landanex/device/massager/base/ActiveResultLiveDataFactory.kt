package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.ActiveCheckResult

/**
 * 激活检查结果livedata
 */
val ActiveResultLiveDataFactory = { MutableLiveData<ActiveCheckResult>() }
