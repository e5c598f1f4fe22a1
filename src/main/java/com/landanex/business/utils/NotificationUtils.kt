package com.landanex.business.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.service.notification.NotificationListenerService
import androidx.core.app.NotificationManagerCompat
import com.landanex.business.service.MyNotificationListenerService

/**
 * 通知权限与通知使用权（通知监听服务）相关
 */
object NotificationUtils {

    /** 应用的通知是否开启 */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** 是否已授予本应用通知使用权（通知监听） */
    fun isNotificationListenersEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /**
     * 重新绑定通知监听服务：先停用再启用组件，系统随之重新连接监听服务
     */
    fun toggleNotificationListenerService(context: Context) {
        val component = ComponentName(context, MyNotificationListenerService::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(component)
        }
    }

    /** 打开本应用的系统通知设置页；从 Activity 打开时带 requestCode 返回 */
    fun openSystemNotification(context: Context, requestCode: Int = 0) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        startSettings(context, intent, requestCode)
    }

    /** 打开通知使用权设置页 */
    fun gotoNotificationAccessSetting(context: Context) {
        startSettings(context, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 0)
    }

    private fun startSettings(context: Context, intent: Intent, requestCode: Int) {
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
