/*
 * One-argument callback bound to a BaseControllerActivity that turns an Int option into an action
 * on that activity.
 */
package com.landanex.device.massager.devices.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseControllerActivityInitFakeCheck13 :
    Lambda<Unit>, Function1<Int, Unit> {

    private lateinit var activity: BaseControllerActivity<*, *>

    constructor(activity: BaseControllerActivity<*, *>) : super(1) {
        this.activity = activity
    }

    override fun invoke(option: Int) {
        // Option 1 runs userCheckSn with the activity's snPicUrl, read when invoke runs. Option 2
        // finishes the activity, and any other value does nothing.
        when (option) {
            1 -> {
                activity.userCheckSn(activity.snPicUrl)
            }
            2 -> {
                activity.finish()
            }
        }
    }

}
