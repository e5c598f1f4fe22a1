/*
 * Sets up third-party SDKs for the main process only, keeping the context passed to init.
 * Resources, MMKV and ARouter start on the calling thread. A debug tool waits for that thread's
 * queue to go idle. Logging, load states, event bus, log reporting, downloads and the crash
 * channel start on a background thread. Callers share the one instance from the companion, and
 * destroy shuts down ARouter.
 */
package com.landanex.common.base

import android.app.Application
import android.content.Context
import android.os.Looper

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ProcessUtils
import com.didichuxing.doraemonkit.DoKit
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.loadCallBack.EmptyCallback
import com.landanex.common.widget.loadCallBack.ErrorCallback
import com.landanex.common.widget.loadCallBack.LoadingCallback
import com.landanex.common.widget.log.report.LogReport
import com.landanex.common.widget.log.report.save.imp.CrashWriter
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.thread

class ViseConfig {
    private val TAG=ViseConfig::class.java.simpleName
    /**
     * Set by init; initLogReport reads it and throws if init has not run.
     */
    private lateinit var context: Context

    /**
     * Repeats the crash-report channel step, which acts only once CacheUtil.firstUsersOperateState
     * is true.
     */
    fun afterAuthorizationInitSdk() {
        initBugly()
    }

    fun destroy() {
        ARouter.getInstance().destroy()
    }


    fun init(context: Context) {
        this.context = context
        // Secondary processes of the app get none of these SDKs, though context is still stored.
        if (ProcessUtils.isMainProcess()) {
            //资源文件
            ResourceUtils.init(context)
            //key value 缓存
            initMmkv()
            //路由控制
            initARouter()
            //卡顿检测
            Looper.myQueue().addIdleHandler {
                // The cast requires init to receive the Application; the handler runs when the
                // calling thread's queue is idle, which defers this past queued startup work.
                DoKit.Builder(context as Application)
                    .build()
                false//false,当在这里执行完的时候就将他移除
            }
            // Runs off the calling thread, so these SDKs may not be ready when onCreate returns.
            thread {
                //日志
                initLogger()
                //加载状态控制器
                initLoadSir()
                //消息总线
                initLiveEventBus()
                //日志上传
                initLogReport()
                //从网上下载文件
                initFileDownloader()
                //上传后台信息
                initBugly()
            }
        }
    }

    private fun initMmkv() {
        MMKV.initialize(context as Application)
    }

    private fun initARouter() {
        ARouter.init(context as Application)
    }

    private fun initFileDownloader() {
        // Both timeouts are 15000 ms, i.e. 15 s, for downloads over URL connections.
        FileDownloader.setupOnApplicationOnCreate(appContext).connectionCreator(FileDownloadUrlConnection.Creator(FileDownloadUrlConnection.Configuration()
                .connectTimeout(15000)
                .readTimeout(15000))).commit()
    }

    private fun initLiveEventBus() {
        LiveEventBus
            .config()
            .lifecycleObserverAlwaysActive(true)
    }

    private fun initLoadSir() {
        // Loading is the default, so a view registered with LoadSir starts in the loading state.
        LoadSir.beginBuilder().addCallback(LoadingCallback()).addCallback(EmptyCallback())
            .addCallback(ErrorCallback()).setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }

    private fun initLogger() {
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    fun initLogReport() {
        // 1024 * 1024 * 400 = 419,430,400 bytes, i.e. 400 MiB.
        LogReport.instance.setCacheSize(1024L * 1024 * 400)//日志缓存大小
            .setLogSaver(CrashWriter(context))
            .init(context)
    }

    fun initBugly() {
        if (CacheUtil.firstUsersOperateState) {
            CrashReport.setAppChannel(
                appContext, MetaDataUtils.getMetaDataInApp("CHANNEL")
            );
        }
    }

    companion object {
        /**
         * Synchronized lazy creation yields one instance even if it is first touched from several
         * threads.
         */
        val instance: ViseConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViseConfig() }
    }
}
