package com.landanex.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.getAppContext
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enum_.NotificationType
import com.landanex.common.event.NotificationEvent
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.StringUtils
import java.lang.ref.WeakReference

/**
 * Both branches post on "key_notification_data", with packageName set to a call-state key instead
 * of an app package. Subscribers tell call events from app notifications by that key.
 */
class PhoneStateReceiver : BroadcastReceiver() {

    private val TAG = PhoneStateReceiver::class.java.simpleName
    private var mApp: WeakReference<Context?>? = null
    private var mTelephonyManager: TelephonyManager? = null

    companion object {
        private var sPhoneListener: PhoneStateListener? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        mApp = WeakReference(context)
        mTelephonyManager = mApp?.get()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // API 28 and above (Android 9+) relies on a call-state listener. Older versions read the
        // number from this broadcast's intent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            if (sPhoneListener == null) {
                val myPhoneListener = MyPhoneListener()
                sPhoneListener = myPhoneListener
                mTelephonyManager?.listen(
                    myPhoneListener,
                    PhoneStateListener.LISTEN_CALL_STATE
                )
            }
        } else {
            intent?.let {
                // Only the ringing state is handled here. An empty "incoming_number" extra posts
                // nothing.
                if (mTelephonyManager?.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
                    val incomingNumber = it.getStringExtra("incoming_number");
                    if (StringUtils.isNotEmpty(incomingNumber)) {
                        val name: String? = AppUtils.getInstance(mApp?.get())
                            .getContactNameByPhoneNumber(incomingNumber)
                        val notificationBarBean =
                            NotificationBarBean().apply {
                                title = name
                                packageName = NotificationType.CALL_STATE_RINGING.key
                            }
                        LiveEventBus.get<NotificationEvent>("key_notification_data").post(NotificationEvent(notificationBarBean))
                    }
                }
            }
        }
    }

    /**
     * Android 9及以上通过此监听处理来电状态
     */
    private class MyPhoneListener : PhoneStateListener() {

        private val TAG = PhoneStateReceiver::class.java.simpleName

        /**
         * IDLE posts an event with no title. RINGING posts only when the number is non-empty, with
         * the contact name as title. Other states post nothing.
         */
        override fun onCallStateChanged(state: Int, incomingNumber: String) {
            super.onCallStateChanged(state, incomingNumber)

            when (state) {
                TelephonyManager.CALL_STATE_IDLE ->
                {
                    val notificationBarBean =
                        NotificationBarBean().apply {
                            packageName = NotificationType.CALL_STATE_IDLE.key
                        }
                    LiveEventBus.get<NotificationEvent>("key_notification_data").post(NotificationEvent(notificationBarBean))
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    if (StringUtils.isNotEmpty(incomingNumber)) {
                        // This nested class holds no context of its own, so the app context is
                        // used for the contact lookup.
                        val name: String? = AppUtils.getInstance(getAppContext())
                            .getContactNameByPhoneNumber(incomingNumber)
                        val notificationBarBean =
                            NotificationBarBean().apply {
                                title = name
                                packageName = NotificationType.CALL_STATE_RINGING.key
                            }
                        LiveEventBus.get<NotificationEvent>("key_notification_data").post(NotificationEvent(notificationBarBean))
                    }
                }
            }
        }
    }
}
