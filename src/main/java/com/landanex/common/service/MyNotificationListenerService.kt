package com.landanex.common.service

import android.app.Notification
import android.content.ComponentName
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enum_.NotificationType
import com.landanex.common.event.NotificationEvent
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.RegexUtils
import com.landanex.common.utils.StringUtils

/**
 * Converts posted and removed status-bar notifications into NotificationBarBean events on
 * "key_notification_data".
 */
class MyNotificationListenerService : NotificationListenerService() {

    private val TAG = MyNotificationListenerService::class.java.simpleName

    override fun onListenerDisconnected() {
        // requestRebind only exists from API 24. On older versions a disconnected listener stays
        // unbound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestRebind(
                ComponentName(this, MyNotificationListenerService::class.java)
            )
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        // type is 1 for posted and 0 for removed.
        consolidateMessages(1, sbn)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        consolidateMessages(0, sbn)
    }

    /**
     * 处理通知
     */
    private fun consolidateMessages(type: Int, sbn: StatusBarNotification?) {
        // Any exception drops the notification after printing. This covers a package unknown to
        // getApplicationInfo and a null title reaching the !! below.
        try {
            sbn?.let {
                // id为114的通知过滤掉
                if (it.id == 114) {
                    return
                }

                val notificationBarBean = NotificationBarBean()
                notificationBarBean.id = it.id
                notificationBarBean.type = type
                notificationBarBean.time = it.postTime
                notificationBarBean.timeFormat = DateUtils.formatTime(
                    it.postTime,
                    "yyyy年M月d日 HH:mm:ss"
                )
                val extras = sbn.notification.extras
                val applicationInfo = packageManager.getApplicationInfo(sbn.packageName, 0)
                //获取应用名称
                notificationBarBean.appName = packageManager.getApplicationLabel(applicationInfo).toString()
                notificationBarBean.packageName = applicationInfo.packageName
                //推送标题
                notificationBarBean.title = extras.getString(Notification.EXTRA_TITLE)
                val content: String? = extras.getString(Notification.EXTRA_TEXT)
                content?.apply {
                    // The packageName set above is matched against the enum keys to choose a
                    // formatting rule.
                    when (notificationBarBean.packageName) {
                        NotificationType.NOTIFICATION_WECHAT.key -> {
                            notificationBarBean.content = if (content.contains(notificationBarBean.title!!)) {
                                content
                            } else { //内容不含标题时改用tickerText
                                sbn.notification.tickerText.toString()
                            }
                        }
                        NotificationType.NOTIFICATION_SMS.key -> {
                            // Builds "title：\ncontent". A title that is not a mobile number is
                            // passed through StringUtils.checkPhoneNum first.
                            notificationBarBean.content = if (RegexUtils.matcherMobileNo(notificationBarBean.title!!))  //标题为手机号时直接拼接
                            {
                                "${notificationBarBean.title}：\n${content}"
                            } else {
                                "${StringUtils.checkPhoneNum(notificationBarBean.title)}：\n${content}"
                            }
                        }
                        else -> {
                            // Other apps use the ticker text and ignore EXTRA_TEXT. A null ticker
                            // leaves content unset, so nothing is posted.
                            if (sbn.notification.tickerText != null) {
                                //要获取的推送内容
                                notificationBarBean.content = sbn.notification.tickerText.toString()
                            }
                        }
                    }
                } ?: let {
                    // Reached only when EXTRA_TEXT is absent.
                    notificationBarBean.content = sbn.notification.tickerText?.toString()
                }
                // Empty content is never posted.
                if (StringUtils.isNotEmpty(notificationBarBean.content)) {
                    postMsg(notificationBarBean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun postMsg(notificationBarBean: NotificationBarBean) {
        LiveEventBus.get<NotificationEvent>("key_notification_data").post(NotificationEvent(notificationBarBean))
    }
}
