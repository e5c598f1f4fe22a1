/*
 * Screen used while the phone is being located from the watch. Opening it starts the ring through
 * S7WatchDeviceUtil. The stop button, the toolbar back action and a STOP_FIND_PHONE notification
 * from the watch all go through stopRingDown, which stops the ring and closes the screen. Event
 * bus registration is switched on so that receiveEvent gets the watch's notifications. When the
 * launch intent says the app is not in the foreground, the task is sent to the back as soon as the
 * intent is read.
 */
package com.landanex.device.newStructure.activity.wear.watch

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.widget.button.ButtonView
import com.landanex.device.R
import com.landanex.device.databinding.ActivityFindPhoneBinding
import com.landanex.device.massager.util.S7WatchDeviceUtil
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.OtherOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.enums.OtherOperationType
import com.landanex.device.newStructure.activity.base.BaseDeviceControlActivity
import com.landanex.device.newStructure.viewmodel.wear.watch.S7WatchViewModel

/**
 *  Description: S7查找手机功能
 */
@Route(path = "/wear/FindPhone")
class FindPhoneActivity : BaseDeviceControlActivity<S7WatchViewModel, ActivityFindPhoneBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_find_phone
    }

    /**
     * Back stops the ring before the screen closes; stopRingDown calls finish itself.
     */
    override fun onBackClick() {
        stopRingDown()
    }

    override fun createObserver() {

    }

    fun isInvisibleUnEventBus(): Boolean {
        return false
    }
    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun initIntentData() {
        super.initIntentData()
        //是否app在前台
        val appIsForeground = intent.getBooleanExtra("isAppOnForeground", true)//没有值默认app在前台
        if (!appIsForeground){
            // Passing isTaskRoot as the nonRoot flag means the task moves back only when this
            // activity is its root; otherwise the call has no effect and the screen stays in
            // front.
            moveTaskToBack(isTaskRoot)
        }
    }
    override fun initListener() {
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.btnStop)) {
            when (it.id) {
                R.id.btnStop -> {
                    stopRingDown()
                }
            }
        }
    }


    /**
     * The toolbar is set up first, then ringing starts as soon as the view is built.
     */
    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.titleResource = getString(R.string.f_device_1)
        customToolBarBean.isNeedBackImg =true
        setToolbar(customToolBarBean)
        //开始响铃
        startRingDown()
    }

    private fun startRingDown() {
        S7WatchDeviceUtil.startFindPhone()
    }


    /**
     * Shared exit path for the stop button, back and the watch's stop notification: the ring is
     * stopped before finish.
     */
    private fun stopRingDown() {
        S7WatchDeviceUtil.stopFindPhone()
        finish()
    }

    override fun receiveEvent(event: MessageEvent) {
        if (event.code == MessageEventCode.EVENT_CODE_OTHER_OPERATION_NOTIFICATION.code) {
            // The casts require that this event code carries a CommonDataEvent whose non-null
            // inner data is an OtherOperationNotificationBean; any other payload throws here.
            val dataEvent: CommonDataEvent<*> = event.data as CommonDataEvent<*>
            // 如果事件中包含顶层对象 CommBusinessDataParse 的泛型数据时
            val otherOperationBean =
                (dataEvent.data!!.data as OtherOperationNotificationBean)
            // Only STOP_FIND_PHONE is acted on; every other operation type is ignored.
            when (otherOperationBean.type) {
                OtherOperationType.STOP_FIND_PHONE -> {
                    //手表端停止寻机
                    stopRingDown()
                }

                else -> {

                }


            }
        }

    }


}
