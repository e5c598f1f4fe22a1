/*
 * Watches phone call state and forwards each change as a NotificationBarBean over LiveEventBus and
 * EventBusUtil. initPhoneState stores the context, then returns early unless every permission in
 * phonePermission is granted and notifications are enabled. On newer API levels it registers a
 * PhoneStateListener with TelephonyManager; on older ones it registers a PhoneStateReceiver for
 * the phone-state broadcast. clearAll undoes whichever of the two was registered, using the
 * listener, receiver and context kept in this object's fields. Those fields hold only the latest
 * registration, so each initPhoneState call needs a matching clearAll before the next one.
 */
package com.landanex.business.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.event.CallStateDataEvent
import com.landanex.business.receiver.PhoneStateReceiver
import com.landanex.common.bean.MessageEvent
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enums.CallType
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.enums.NotificationType
import com.landanex.common.event.NotificationEvent
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.EventBusUtil
import com.landanex.common.utils.StringUtils

object PhoneStateUtils {
    /**
     * The lint suppression covers keeping a Context in a static object; clearAll needs this
     * context to unregister the receiver.
     */
    @SuppressLint("StaticFieldLeak")
    private var mContext: Context? = null
    private var mTelephonyManager: TelephonyManager? = null
    private var comingCallBR: PhoneStateReceiver? = null
    private var mPhoneStateListener: PhoneStateListener? = null
    /**
     * The whole array is checked in one isGranted call in initPhoneState; this object starts no
     * listening without these permissions.
     */
    private val phonePermission: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_NUMBERS,
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.ANSWER_PHONE_CALLS
    )

    /**
     * 取消来电监听
     */
    private fun cancelPhoneStateListener() {
        // Nulling the listener after unregistering makes a second call do nothing. The
        // TelephonyManager reference is kept.
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager!!.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE)
            mPhoneStateListener = null
        }
    }
    /**
     * Undoes both kinds of registration, so it can be called whichever API branch initPhoneState
     * took, or when nothing was registered.
     */
    fun clearAll(){
        cancelPhoneStateListener()
        if (comingCallBR!=null){
            mContext?.unregisterReceiver(comingCallBR)
            comingCallBR=null
        }

    }
    /**
     * 初始化来电监听
     */
    fun initPhoneState(mContext: Context) {
        // The context is stored before the permission check, so it is set even when initialisation
        // stops early.
        PhoneStateUtils.mContext = mContext
        // On this early return no listener or receiver is registered, and nothing here retries
        // later.
        if (XXPermissions.isGranted(mContext, phonePermission).not()||NotificationUtils.isNotificationEnabled(mContext).not()){
            println("lyl===>权限不够")
            return
        }
        // 监听来电
        // android 9.0+使用监听
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            mTelephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // 监听电话状态
            mPhoneStateListener = object : PhoneStateListener() {
                // Each branch below does nothing when incomingNumber is empty, so no event is sent
                // for such a state change.
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    super.onCallStateChanged(state, incomingNumber)
                    when (state) {
                        // Ringing is the only state that sets title as well as packageName, and it
                        // posts to both the notification LiveEventBus key and EventBusUtil.
                        TelephonyManager.CALL_STATE_RINGING -> {
                            if (StringUtils.isNotEmpty(incomingNumber)) {
                                val contactName =
                                    AppUtils.getInstance(mContext).getContactNameByPhoneNumber(incomingNumber)
                                val bean = NotificationBarBean().apply {
                                    title = contactName
                                    packageName = NotificationType.CALL_STATE_RINGING.key
                                    phoneNumber = incomingNumber!!
                                    phoneName = contactName
                                    callType = CallType.CALL_STATE_RINGING
                                }
                                LiveEventBus.get<NotificationEvent>("key_notification_data").post(
                                    NotificationEvent(bean)
                                )
                                EventBusUtil.sendEvent(
                                    MessageEvent(
                                        MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code,
                                        CallStateDataEvent(bean)
                                    )
                                )
                            }
                        }//来电响铃
                        // Off-hook builds a bean without title or packageName and sends it only
                        // through EventBusUtil, not to the notification LiveEventBus key.
                        TelephonyManager.CALL_STATE_OFFHOOK -> if (StringUtils.isNotEmpty(incomingNumber)) {
                            val contactName =
                                AppUtils.getInstance(mContext).getContactNameByPhoneNumber(incomingNumber)
                            val bean = NotificationBarBean()
                                .apply {
                                    phoneNumber = incomingNumber!!
                                    phoneName = contactName
                                    callType = CallType.CALL_STATE_OFFHOOK
                                }

                            EventBusUtil.sendEvent(
                                MessageEvent(
                                    MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code,
                                    CallStateDataEvent(bean)
                                )
                            )

                        }//已接来电/去电
                        // Idle posts to both buses like ringing, but the bean carries packageName
                        // without a title.
                        TelephonyManager.CALL_STATE_IDLE -> if (StringUtils.isNotEmpty(incomingNumber)) {
                            val contactName =
                                AppUtils.getInstance(mContext).getContactNameByPhoneNumber(incomingNumber)
                            val bean = NotificationBarBean().apply {
                                packageName = NotificationType.CALL_STATE_IDLE.key
                                phoneNumber = incomingNumber!!
                                phoneName = contactName
                                callType = CallType.CALL_STATE_IDLE
                            }
                            LiveEventBus.get<NotificationEvent>("key_notification_data").post(
                                NotificationEvent(bean)
                            )

                            EventBusUtil.sendEvent(
                                MessageEvent(
                                    MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code,
                                    CallStateDataEvent(bean)
                                )
                            )
                        }//挂机电话
                        else -> {
                        }
                    }
                }
            }
            // 设置PhoneStateListener
            mTelephonyManager!!.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        } else {
            // android 9.0-使用广播
            comingCallBR = PhoneStateReceiver()
            val filter = IntentFilter()
            filter.addAction("android.intent.action.PHONE_STATE")
            // The highest priority value puts this receiver first among receivers of ordered
            // broadcasts for this action.
            filter.priority = Int.MAX_VALUE
            // The receiver is registered dynamically, so it stays active until clearAll
            // unregisters it with the same stored context.
            mContext.registerReceiver(comingCallBR, filter)
        }
    }
}
