/*
 * Tracks whether the app is in the foreground by counting activity lifecycle callbacks, and drives
 * the R6 Bluetooth link from those changes. Creation and destruction counts switch
 * R6CacheUtil.isSyncData on while any activity exists and off when none remain. Start and stop
 * counts flip isBackground and send a local broadcast on each switch. On returning to the
 * foreground, a Bluetooth connect is attempted, retried on a 2-second timer while IBle is still
 * null. Callbacks only arrive once an instance is registered with the Application.
 */
package com.king.bluetooth.r6.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.orhanobut.logger.Logger
import com.melsavia.blemidautumn.task.BackgroundThreadManager

class R6LifecycleHandler : Application.ActivityLifecycleCallbacks {
    private val TAG: String = R6LifecycleHandler::class.java.simpleName
    private var createedCount = 0
    private var destroyedCount = 0

    /**
     * Starts true, so the first started activity counts as a switch to the foreground.
     */
    var isBackground = true
        private set

    private var started = 0
    private var reConnectCount = 0
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the retry runnable
     * runs on that thread.
     */
    private val mHandler = Handler()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ++createedCount
        if (createedCount > destroyedCount) {
            // Only the first creation while isSyncData is false cancels the pending unbind task
            // and wakes the background thread.
            if (!R6CacheUtil.isSyncData) {
                Logger.t(TAG).j("发送数据")
                BackgroundThreadManager.getInstance().removeUnbindTask()
                if (R6BluetoothUtil.isConnected()) {
                    BackgroundThreadManager.getInstance().wakeUp()
                }
            }
            R6CacheUtil.isSyncData = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        ++destroyedCount
        // When no created activity is left alive, isSyncData is cleared so the next creation
        // repeats the wake-up path.
        if (createedCount <= destroyedCount) {
            if (R6CacheUtil.isSyncData) {
                if (R6BluetoothUtil.isConnected()) {
                }
            }
            R6CacheUtil.isSyncData = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ++started
        // After the increment started is positive unless stops outnumbered starts, so in practice
        // isBackground alone decides this branch.
        if (started > 0 && isBackground) {
            isBackground = false
            val intent = Intent("com.melsavia.app.ACTION_CONNECT_TIMEOUT")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            Logger.t(TAG).j("application status : " + (started > 0))
            BackgroundThreadManager.getInstance().removeUnbindTask()
            // A reconnect is attempted only when Bluetooth is on, the device is not unbound, and
            // no link exists.
            if (R6BluetoothUtil.isEnabledBluetooth() && !R6BluetoothUtil.isUnbind() && !R6BluetoothUtil.isConnected()) {
                if (R6BluetoothUtil.getIBle() == null) {
                    mHandler.postDelayed(object : Runnable {
                        override fun run() {
                            // The count is shared across starts. Runs at 2, 4 and 6 seconds check
                            // IBle, and the fourth run at 8 seconds sees 4 > 3, resets the count
                            // and gives up without connecting.
                            reConnectCount++
                            if (reConnectCount > 3) {
                                reConnectCount = 0
                                return
                            }
                            Logger.t(TAG).j("IBle尚未完成初始化延迟2秒后重新连接")
                            if (R6BluetoothUtil.getIBle() == null) {
                                Logger.t(TAG).j("IBle尚未完成初始化延迟，已重新连接 $reConnectCount 次")
                                mHandler.postDelayed(this, 2000)
                            } else {
                                reConnectCount = 0
                                R6BluetoothUtil.connect()
                            }
                        }
                    }, 2000)
                } else {
                    R6BluetoothUtil.connect()
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        --started
        if (started <= 0 && !isBackground) {
            isBackground = true
            // The same action is broadcast on both transitions, so receivers must read
            // isBackground to know which way it went.
            val intent = Intent("com.melsavia.app.ACTION_CONNECT_TIMEOUT")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            Logger.t(TAG).j("application status : " + (started > 0))
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
