/*
 * Zero-argument function object that creates a new, empty MutableLiveData of Int on each invoke.
 * It holds no value until one is set.
 */
package com.landanex.device.massager.devices.activity

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object BaseControllerActivityLiveDataCountDownSecondInitializer : Lambda<MutableLiveData<Int>>(
    0
), Function0<MutableLiveData<Int>> {

    override fun invoke() = MutableLiveData<Int>()

}
