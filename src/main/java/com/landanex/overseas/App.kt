/*
 * Sets up the app in the main process only, inside onCreate, in this order: HTTP endpoints,
 * screen-size adaptation, the BLE manager and its scan rule, the app language, device-operation
 * monitoring and page-leave tracking. The language step registers LocaleChangeListener, so later
 * locale changes are handled there. On each configuration change an event is posted over
 * LiveEventBus, and AutoSizeConfig's width and height may then be rewritten on a background thread
 * after a delay. onTerminate clears DeviceOperateStateMonitor, which onCreate starts only in the
 * main process.
 */
package com.landanex.overseas

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.ProcessUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.fastble.scan.BleScanRuleConfig
import com.king.bluetooth.protocol.neck.BleNeckService
import com.landanex.business.base.ActivityPageLeaveCallbacks
import com.landanex.business.base.FragmentPageLeaveCallbacks
import com.landanex.common.base.BaseApplication
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.constants.Constants
import com.landanex.common.event.ScreenStateEvent
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.common.utils.Internationalization.MultiLanguages
import com.landanex.common.utils.SystemUtil
import com.landanex.device.massager.devices.cooperation.DeviceOperateStateMonitor
import kotlin.concurrent.thread
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class App : BaseApplication() {

    /**
     * Turns off font-scale adaptation and registers component callbacks, so AutoSizeConfig's
     * assumed screen width and height follow rotation.
     */
    private fun initAndroidAutoSize() {
        //取消字体适配
        AutoSizeConfig.getInstance().isExcludeFontScale = true
        //横竖屏切换的时候改变适配参数
        this@App.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                // Every configuration change is posted as a ScreenStateEvent under
                // Constants.SCREEN_ORIENTATION before any resize work, so observers get it even
                // when the re-measure below is skipped.
                LiveEventBus.get<ScreenStateEvent>(Constants.SCREEN_ORIENTATION).post(
                    ScreenStateEvent(newConfig)
                )
                // The delayed re-measure runs only when SystemUtil's vendor check returns false;
                // otherwise nothing here updates AutoSizeConfig.
                if (!SystemUtil.isHuaWei()){
                    //配置更改回调
                    thread {
                        //这里睡眠500ms原因：如果重新适配之前获取的屏幕宽高是旋转之前的，所以这里睡眠500ms，等待系统自己更新宽高信息
                        Thread.sleep(500)
                        // The sizes are read on a separate thread after the sleep, so the main
                        // thread is never blocked by the wait.
                        val screenSize = ScreenUtils.getScreenSize(this@App)
                        //为了防止出现等待之后系统宽高信息还未更新,这里做容错处理
                        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏更新适配的宽高为竖屏的宽高
                            // The orientation decides which side is which, whatever order
                            // getScreenSize returned. For example, a stale 2400x1080 reading in
                            // portrait still gives width 1080 and height 2400.
                            AutoSizeConfig.getInstance().screenWidth = minOf(screenSize[0], screenSize[1])
                            AutoSizeConfig.getInstance().screenHeight = maxOf(screenSize[0], screenSize[1])
                        } else {//横屏更新适配的宽高为横屏的宽高
                            // Landscape mirrors this: a 1080x2400 reading gives width 2400 and
                            // height 1080.
                            AutoSizeConfig.getInstance().screenWidth = maxOf(screenSize[0], screenSize[1])
                            AutoSizeConfig.getInstance().screenHeight = minOf(screenSize[0], screenSize[1])
                        }
                        "onConfigurationChanged: ${AutoSizeConfig.getInstance().screenHeight} ${AutoSizeConfig.getInstance().screenWidth}"
                    }
                }
            }

            override fun onLowMemory() {

            }
        })
    }

    private fun initPageLeaveCallbacks() {
        // Activities are tracked through the platform lifecycle callbacks. Fragments use the
        // single static BaseFragment.lifecycleCallback property, so this assignment replaces any
        // earlier value.
        registerActivityLifecycleCallbacks(ActivityPageLeaveCallbacks())
        BaseFragment.lifecycleCallback = FragmentPageLeaveCallbacks()
    }

    override fun onCreate() {
        super.onCreate()

        // All setup below runs only in the main process; otherwise none of it is registered.
        if (ProcessUtils.isMainProcess()) {
            //正式环境
            HttpRequestUrlUtils.get()
                .initHttpRequestConfig(
                    true,
                    2,
                    "onPrd",
                    "https://service.example:9999/",
                    "https://service.example/"
                )

            //android屏幕分辨率适配方案
            initAndroidAutoSize()

            //蓝牙初始化
            BleNeckService.get().bleManager.init(this@App)
            // bleManager.init must run before these settings and the scan rule on the same
            // manager. Both the connect timeout and the operate timeout are 5000 ms.
            BleNeckService.get().bleManager.enableLog(true)
                .setConnectOverTime(TimeUnit.SECONDS.toMillis(5))
                .setOperateTimeout(5000)
            // The scan filters on a fixed device-name string and times out after 5000 ms. It is
            // installed with initScanRule.
            val scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceName(true, "SKG")
                .setScanTimeOut(TimeUnit.SECONDS.toMillis(5))
                .build()
            BleNeckService.get().bleManager.initScanRule(scanRuleConfig)

            //动态更改app的语言
            MultiLanguages.init(this@App)
            // The app language is chosen by substring on the system language tag, and "vi" is
            // tested first. For example, "vi-VN" gives Vietnamese, "uk-UA" gives Ukrainian, and
            // "fr-FR" falls back to English.
            val languageTag = LanguageUtils.getSystemLanguage().toLanguageTag()
            if (languageTag.contains("vi")) {
                MultiLanguages.setAppLanguage(this@App, Locale("vi", "VN"))
            } else if (languageTag.contains("uk")) {
                MultiLanguages.setAppLanguage(this@App, Locale("uk"))
            } else {
                MultiLanguages.setAppLanguage(this@App, Locale.ENGLISH)
            }
            // The listener is registered only after the startup language has been set.
            MultiLanguages.setOnLanguageListener(LocaleChangeListener())

            //设备操作状态监听
            DeviceOperateStateMonitor.init()

            //监听页面离开
            initPageLeaveCallbacks()
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        // Releases the monitor state set up by DeviceOperateStateMonitor.init in onCreate.
        DeviceOperateStateMonitor.cleanAll()
    }
}
