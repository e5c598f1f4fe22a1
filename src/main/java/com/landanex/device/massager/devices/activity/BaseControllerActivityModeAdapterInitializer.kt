/*
 * Zero-argument function object that builds a new VarietyMoreModelAdapter on each invoke.
 */
package com.landanex.device.massager.devices.activity

import com.landanex.device.massager.adapter.VarietyMoreModelAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object BaseControllerActivityModeAdapterInitializer : Lambda<VarietyMoreModelAdapter>(
    0
), Function0<VarietyMoreModelAdapter> {

    /**
     * Each adapter gets its own empty, mutable ArrayList as its starting data.
     */
    override fun invoke() = VarietyMoreModelAdapter(data = ArrayList())

}
