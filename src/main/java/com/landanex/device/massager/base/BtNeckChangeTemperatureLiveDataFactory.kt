/*
 * Each call returns a new, separate MutableLiveData holding temperature results.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.TemperatureResultBean

val BtNeckChangeTemperatureLiveDataFactory = { MutableLiveData<TemperatureResultBean>() }
