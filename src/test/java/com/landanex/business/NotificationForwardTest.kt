package com.landanex.business

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import com.landanex.business.event.CallStateDataEvent
import com.landanex.business.event.MessageNotificationDataEvent
import com.landanex.business.receiver.PhoneStateReceiver
import com.landanex.business.service.MyNotificationListenerService
import com.landanex.business.utils.PhoneStateUtils
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.main.host.ShadowARouterClassUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J-B7: a posted notification and an incoming call reach the device layer as EventBus messages. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class NotificationForwardTest {

    private val events = mutableListOf<MessageEvent>()

    @Subscribe
    fun onEvent(event: MessageEvent) {
        events.add(event)
    }

    @Before
    fun register() {
        EventBus.getDefault().register(this)
    }

    @After
    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun postedNotificationIsForwardedAsMessage() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyNotificationListenerService::class.java).create().get()
        val notification = Notification.Builder(context, "chat")
            .setContentTitle("Anna")
            .setContentText("See you at six")
            .build()
        @Suppress("DEPRECATION")
        val sbn = StatusBarNotification(
            context.packageName, context.packageName, 7, null, Process.myUid(), 0, 0,
            notification, Process.myUserHandle(), 1_000L
        )

        service.onNotificationPosted(sbn)

        val forwarded = events.single { it.code == MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_MESSAGE.code }
        val bean = (forwarded.data as MessageNotificationDataEvent).bean
        assertEquals("Anna：\nSee you at six", bean.content)
        assertEquals(1, bean.type)
    }

    @Test
    fun removedNotificationIsForwardedAfterItsPost() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyNotificationListenerService::class.java).create().get()
        val notification = Notification.Builder(context, "chat").setContentTitle("Anna").setContentText("Hi").build()
        @Suppress("DEPRECATION")
        val sbn = StatusBarNotification(
            context.packageName, context.packageName, 8, null, Process.myUid(), 0, 0,
            notification, Process.myUserHandle(), 2_000L
        )

        service.onNotificationPosted(sbn)
        service.onNotificationRemoved(sbn)

        val forwarded = events.filter { it.code == MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_MESSAGE.code }
        assertEquals(listOf(1, 0), forwarded.map { (it.data as MessageNotificationDataEvent).bean.type })
    }

    @Test
    fun incomingCallIsForwardedAsCallEvent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ANSWER_PHONE_CALLS
        )
        PhoneStateUtils.initPhoneState(app)
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086")
        shadowOf(Looper.getMainLooper()).idle()

        val call = events.single { it.code == MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code }
        assertEquals("10086", (call.data as CallStateDataEvent).bean.phoneNumber)
    }

    @Test
    fun phoneStateBroadcastIsForwardedAsCallEvent() {
        val app = RuntimeEnvironment.getApplication()
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING)

        PhoneStateReceiver().onReceive(
            app, Intent(PhoneStateReceiver.PHONE_STATE_ACTION).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "10010")
        )

        val call = events.single { it.code == MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code }
        assertEquals("10010", (call.data as CallStateDataEvent).bean.phoneNumber)
    }
}
