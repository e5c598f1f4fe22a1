package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.BowHeadRemindBean

/**
 * 低头提醒状态livedata
 */
val ChangeBowHeadRemindStatusLiveDataFactory = { MutableLiveData<BowHeadRemindBean>() }
