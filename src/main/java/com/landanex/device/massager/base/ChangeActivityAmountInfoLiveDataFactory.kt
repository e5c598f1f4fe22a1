package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.ActivityAmountInfoBean

/**
 * 活动量信息livedata
 */
val ChangeActivityAmountInfoLiveDataFactory = { MutableLiveData<ActivityAmountInfoBean>() }
