/*
 * Zero-argument function object whose invoke does nothing and returns Unit.
 */
package com.landanex.device.massager.devices.activity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object BaseControllerActivityInitFakeCheck111 : Lambda<Unit>(
    0
), Function0<Unit> {

    override fun invoke() {
    }

}
