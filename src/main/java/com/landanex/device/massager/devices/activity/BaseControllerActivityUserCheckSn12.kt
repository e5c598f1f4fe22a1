/*
 * One-argument callback that captures a BaseControllerActivity and a picture URL when it is built,
 * then acts on the activity based on the Int option.
 */
package com.landanex.device.massager.devices.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BaseControllerActivityUserCheckSn12 :
    Lambda<Unit>, Function1<Int, Unit> {

    private lateinit var activity: BaseControllerActivity<*, *>
    private lateinit var picUrl: String

    constructor(activity: BaseControllerActivity<*, *>, picUrl: String) : super(1) {
        this.activity = activity
        this.picUrl = picUrl
    }

    override fun invoke(option: Int) {
        // Option 1 finishes the activity. Option 2 reruns userCheckSn with the captured picUrl,
        // not the activity's current field. Other values are ignored.
        when (option) {
            1 -> {
                activity.finish()
            }
            2 -> {
                activity.userCheckSn(picUrl)
            }
        }
    }

}
