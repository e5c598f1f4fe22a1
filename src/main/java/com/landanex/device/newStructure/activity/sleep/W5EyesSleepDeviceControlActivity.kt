/*
 * Debug screen for the W5 eye sleep device: it reuses the native control activity base with the
 * generic device control view model, loads a debug layout, and adds one button that starts the
 * device's heartbeat loop.
 */
package com.landanex.device.newStructure.activity.sleep

import android.widget.TextView
import com.landanex.device.R
import com.landanex.device.databinding.ActivityBasePainDeviceControlBinding
import com.landanex.device.module.conversiondata.business.device.business.sleep.eye.W5EyeSleepDeviceControl
import com.landanex.device.newStructure.activity.base.BaseDeviceNativeControlActivity
import com.landanex.device.newStructure.viewmodel.base.BaseDeviceControlViewModel

class W5EyesSleepDeviceControlActivity: BaseDeviceNativeControlActivity<W5EyeSleepDeviceControl,BaseDeviceControlViewModel<W5EyeSleepDeviceControl>,ActivityBasePainDeviceControlBinding>() {
    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tvStartHeartLoop).setOnClickListener {
            // The ?. call does nothing while mDeviceControl is null; an empty string is passed as
            // the loop argument.
            mViewModel.mDeviceControl?.startLoopHeartBeat("")
        }
    }

    override fun layoutId(): Int = R.layout.debug_w5_activity

}
