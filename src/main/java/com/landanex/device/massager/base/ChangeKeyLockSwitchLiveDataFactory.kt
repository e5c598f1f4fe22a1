package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.KeyLockSwitchBean

/**
 * 按键锁开关livedata
 */
val ChangeKeyLockSwitchLiveDataFactory = { MutableLiveData<KeyLockSwitchBean>() }
