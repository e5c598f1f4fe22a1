/*
 * Handles battery replies for the S7 watch on top of the shared watch handlers. getBatteryInfo
 * parses the reply into a BatteryInfoBean and copies a changed level into the S7 device's run
 * parameters. It raises a system notification when that change lands on 100 with status 1, and
 * then posts the result as an event. The stored electricity value is the state shared across
 * calls, and it is what stops the same full level from notifying twice.
 */
package com.landanex.device.module.conversiondata.business.device.parser.wear.watch

import android.app.PendingIntent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.R
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.parser.inter.IBaseWearWatchDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.BatteryInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo
import com.landanex.device.module.conversiondata.business.device.business.inter.receiveDataTransform

//S7手表解析业务
class S7WatchDataParse : BaseWearWatchDataParse() ,IBaseWearWatchDataParse{
    /**
     * One fixed notification id, so each full-battery notification replaces the previous one
     * instead of stacking.
     */
    private val batteryNotificationId = 10011

    /**
     * 获取电池信息
     */
    override fun getBatteryInfo(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        code: Int,
        functionCode: String,
        result: String?,
        extra: String?
    ) {
        var beanT: CommBusinessDataParse<*>? = null
        if(StringUtils.isNotEmpty(result)){
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (null != deviceControl) {
                // Here the transform is cast to the BaseBasicReceiveDataTransform type rather than
                // the watch transform used by the dial handlers; a transform of another type makes
                // this cast throw ClassCastException.
                val receiveDataTransform  =
                    deviceControl.receiveDataTransform as BaseBasicReceiveDataTransform?
                if(receiveDataTransform != null){
                    beanT =receiveDataTransform.transformCommonReceiveData(
                        functionCode,
                        result!!,BatteryInfoBean::class.java)
                }
            }
        }
        // The device is looked up again because the first lookup is scoped inside the non-empty
        // branch; the update below runs only for an S7WearDeviceControl with a parsed bean.
        val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
        if (beanT != null && deviceControl != null  && deviceControl is S7WearDeviceControl) {
            val deviceInfo = deviceControl.deviceInfo
            if (deviceInfo != null) {
                // Only a changed level is stored and considered for notifying. For example, stored
                // 99 and new 100 with status 1 stores 100 and notifies, while a later report of
                // 100 matches and is skipped.
                if (deviceInfo.deviceRunParams.electricity != (beanT.data as BatteryInfoBean).level){
                    deviceInfo.deviceRunParams.electricity= (beanT.data as BatteryInfoBean).level
                    // The notification needs the new level to be exactly 100 and status to equal
                    // 1; any other status stores the level without notifying.
                    if (deviceInfo.deviceRunParams.electricity == 100 && (beanT.data as BatteryInfoBean).status==1){
                        // Shown through the utility's notify under the fixed id; tapping it opens
                        // the app's launch activity, and auto-cancel removes it. From Android 12
                        // (S) a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used
                        // there and FLAG_UPDATE_CURRENT on older versions.
                        NotificationUtils.notify("",batteryNotificationId){ notification: NotificationCompat.Builder ->
                            notification
                                .setContentTitle(Utils.getApp().applicationContext.getString(R.string.battery_full_title))
                                .setContentText(Utils.getApp().applicationContext.getString(R.string.battery_full_context))
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setWhen(System.currentTimeMillis())
                                .setAutoCancel(true)
                                .setPriority(
                                    NotificationCompat.PRIORITY_MAX
                                )
                                .setVisibility(
                                    NotificationCompat.VISIBILITY_PUBLIC
                                )
                                .setContentIntent(
                                    PendingIntent.getActivity(
                                        Utils.getApp().applicationContext,
                                        0,
                                        Utils.getApp()!!.packageManager.getLaunchIntentForPackage(
                                            AppUtils.getAppPackageName()
                                        ),
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                )
                        }
                    }
                }
            }
        }
        // The event is posted even when parsing failed or the device is not an S7, with beanT
        // possibly null.
        val connectionResultD = CommonDataEvent(
            beanT,
            success,
            extra.toString(),
            code,
            deviceId,
            moduleId,
            functionCode
        )
        BusinessDeviceEventUtil.postGetBatteryInfoDataEvent(connectionResultD)
    }
}
