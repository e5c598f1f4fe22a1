/*
 * Turns phone-state broadcasts into in-app notification events. On each broadcast it reads the
 * current call state from TelephonyManager, looks up the contact name for the incoming number, and
 * fills a NotificationBarBean whose fields depend on the state. Idle and ringing beans are posted
 * both on LiveEventBus under a fixed key and through EventBusUtil, while off-hook beans go only
 * through EventBusUtil. A broadcast with an empty incoming number produces no event.
 */
package com.landanex.business.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.event.CallStateDataEvent
import com.landanex.common.bean.MessageEvent
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enums.CallType
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.enums.NotificationType
import com.landanex.common.event.NotificationEvent
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.EventBusUtil
import com.landanex.common.utils.StringUtils

class PhoneStateReceiver : BroadcastReceiver() {

    private val TAG = PhoneStateReceiver::class.java.simpleName

    companion object {
        /**
         * Same string as the platform's phone-state-changed broadcast action, used to ignore any
         * other intent delivered here.
         */
        const val PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE"
    }

    /**
     * Reassigned on every broadcast and read only within that same onReceive call.
     */
    private var telephonyManager: TelephonyManager? = null

    override fun onReceive(contextIn: Context?, intent: Intent?) {
        val action = intent?.action
        if (action == null || action != PHONE_STATE_ACTION) {
            return
        }
        telephonyManager = contextIn?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The state comes from the live TelephonyManager query, not from the intent's state extra;
        // any state other than the three handled falls through without effect.
        when (telephonyManager!!.callState) {
            TelephonyManager.CALL_STATE_IDLE -> {
                // Every branch takes the number from the intent; when it is empty, the branch
                // sends nothing.
                val incomingNumber = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                if (StringUtils.isNotEmpty(incomingNumber)) {
                    val contactNameByPhoneNumber = AppUtils.getInstance(contextIn!!).getContactNameByPhoneNumber(incomingNumber!!)
                    //LiveEventBus发送
                    val notificationBarBean = NotificationBarBean()
                    // packageName holds the NotificationType key rather than an app package; idle
                    // sets no title.
                    notificationBarBean.packageName = NotificationType.CALL_STATE_IDLE.key
                    notificationBarBean.phoneNumber = incomingNumber
                    notificationBarBean.phoneName = contactNameByPhoneNumber
                    notificationBarBean.callType = CallType.CALL_STATE_IDLE
                    // Subscribers must observe the same "key_notification_data" key to get this;
                    // the same bean is also wrapped for EventBus below.
                    LiveEventBus.get<NotificationEvent>("key_notification_data").post(NotificationEvent(notificationBarBean))

                    //事件总线发送
                    val callStateEvent = MessageEvent(MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code, CallStateDataEvent(notificationBarBean))
                    EventBusUtil.sendEvent(callStateEvent)
                }
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                val incomingNumber = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                if (StringUtils.isNotEmpty(incomingNumber)) {
                    val contactNameByPhoneNumber = AppUtils.getInstance(contextIn!!).getContactNameByPhoneNumber(incomingNumber!!)
                    //LiveEventBus发送
                    val notificationBarBean = NotificationBarBean()
                    // Unlike idle, ringing also fills title with the contact name.
                    notificationBarBean.title = contactNameByPhoneNumber
                    notificationBarBean.packageName = NotificationType.CALL_STATE_RINGING.key
                    notificationBarBean.phoneNumber = incomingNumber
                    notificationBarBean.phoneName = contactNameByPhoneNumber
                    notificationBarBean.callType = CallType.CALL_STATE_RINGING
                    LiveEventBus.get<NotificationEvent>("key_notification_data").post(NotificationEvent(notificationBarBean))

                    //事件总线发送
                    val callStateEvent = MessageEvent(MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code, CallStateDataEvent(notificationBarBean))
                    EventBusUtil.sendEvent(callStateEvent)
                }
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                val incomingNumber = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                if (StringUtils.isNotEmpty(incomingNumber)) {
                    val contactNameByPhoneNumber = AppUtils.getInstance(contextIn!!).getContactNameByPhoneNumber(incomingNumber!!)
                    //事件总线发送
                    val notificationBarBean = NotificationBarBean()
                    notificationBarBean.phoneNumber = incomingNumber
                    notificationBarBean.phoneName = contactNameByPhoneNumber
                    notificationBarBean.callType = CallType.CALL_STATE_OFFHOOK
                    val callStateEvent = MessageEvent(MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code, CallStateDataEvent(notificationBarBean))
                    EventBusUtil.sendEvent(callStateEvent)
                }
            }
        }
    }

}
