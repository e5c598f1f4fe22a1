/*
 * One-argument callback bound to a BaseControllerActivity that finishes the activity whenever it
 * is invoked.
 */
package com.landanex.device.massager.devices.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseControllerActivityInitFakeCheck14 :
    Lambda<Unit>, Function1<Int, Unit> {

    private lateinit var activity: BaseControllerActivity<*, *>

    constructor(activity: BaseControllerActivity<*, *>) : super(1) {
        this.activity = activity
    }

    override fun invoke(option: Int) {
        // The option is ignored, so every choice closes the screen.
        activity.finish()
    }

}
