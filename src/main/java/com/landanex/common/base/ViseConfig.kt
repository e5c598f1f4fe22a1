package com.landanex.common.base

import android.app.Application
import android.content.Context
import android.os.Looper

import com.alibaba.android.arouter.launcher.a
import com.blankj.utilcode.util.k0_2
import com.blankj.utilcode.util.q0_2
import com.didichuxing.doraemonkit.b_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import com.liulishuo.filedownloader.connection.c_2
import com.liulishuo.filedownloader.w_2
import com.orhanobut.logger.j_2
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
    private lateinit var context: Context

    fun afterAuthorizationInitSdk() {
        initBugly()
    }

    fun destroy() {
        a.j().h()
    }


    /**
     * context is cast to Application in several helpers, so an Application must be passed.
     */
    fun init(context: Context) {
        this.context = context
        // When this check is false, none of the setup below runs.
        if (q0_2.g()) {
            //资源文件
            ResourceUtils.init(context)
            //key value 缓存
            initMmkv()
            //路由控制
            initARouter()
            //卡顿检测
            Looper.myQueue().addIdleHandler {
                b_2.a(context as Application)
                    .b()
                false//false,当在这里执行完的时候就将他移除
            }
            // These run in this order on one new thread, so init returns without waiting for them.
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
        a.k(context as Application)
    }

    private fun initFileDownloader() {
        w_2.J(appContext).c(c_2.b_2(c_2.a()
                .d(15000)
                .f(15000))).a()
    }

    private fun initLiveEventBus() {
        LiveEventBus
            .config()
            .lifecycleObserverAlwaysActive(true)
    }

    private fun initLoadSir() {
        LoadSir.beginBuilder().addCallback(LoadingCallback()).addCallback(EmptyCallback())
            .addCallback(ErrorCallback()).setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }

    private fun initLogger() {
        j_2.a(object : com.orhanobut.logger.a() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    fun initLogReport() {
        // 1024 * 1024 * 400 = 419,430,400 bytes (400 MiB), computed as a Long.
        LogReport.instance.setCacheSize(1024L * 1024 * 400)//日志缓存大小
            .setLogSaver(CrashWriter(context))
            .init(context)
    }

    fun initBugly() {
        // The channel is set only once this cached state is true. afterAuthorizationInitSdk
        // re-runs the check later.
        if (CacheUtil.getFirstUsersOperateState()) {
            CrashReport.setAppChannel(
                appContext, k0_2.c("CHANNEL")
            );
        }
    }

    companion object {
        /**
         * SYNCHRONIZED keeps a single instance even when first accessed from several threads.
         */
        val instance: ViseConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViseConfig() }
    }
}
