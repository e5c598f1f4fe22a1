/*
 * Hosts a web page in an AgentWeb view inside a pull-to-refresh layout and connects the page to
 * native code in both directions. initView builds the web view and registers an "android" bridge
 * object whose callbacks go to jsImp and jsReturnImp; jsImp dispatches on a type string to
 * navigation, status-bar changes, event-bus relays and a keep-alive handshake. Activity lifecycle
 * callbacks are forwarded to the web view and to named page functions. In the keep-alive exchange,
 * the page sends SYN with its timing settings and native answers SYN_ACK; when the page's SYN_ACK
 * arrives, an Rx interval sends numbered DATA beats and queues timeout messages on a dedicated
 * HandlerThread. Missed DATA_ACKs reach maxCheckCount and trigger onKeepAliveOffline, which by
 * default reloads the page.
 */
package com.landanex.business.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView

import androidx.annotation.ColorInt

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.business.enums.TabMenuType
import com.landanex.common.R
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.BaseRefreshActivity
import com.landanex.common.base.activity.followWebPage
import com.landanex.common.base.activity.isAppWebPage
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.WebComOperationBean
import com.landanex.common.bean.enums.WebPostMsgType
import com.landanex.common.constants.Constants
import com.landanex.common.enums.WebKeepAliveDataType
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.InJavaScript
import com.landanex.common.utils.Internationalization.MultiLanguages
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import me.jessyan.autosize.internal.CancelAdapt

//通知H5的生命周期：
//onStart viewWillAppear，onResume viewDidAppear
//onPause viewWillDisappear，onStop viewDidDisappear
abstract class BaseWebActivity<VM : BaseViewModel>() : BaseRefreshActivity<VM>(),
    CancelAdapt {
    private val TAG: String = BaseWebActivity::class.java.simpleName

    /**
     * Null until initWebView runs, so the null-safe calls in lifecycle callbacks that run earlier
     * do nothing.
     */
    private var mAgentWeb: AgentWeb? = null
    private var mErrorLayoutEntity: ErrorLayoutEntity? = null
    /**
     * Non-null only while the heartbeat interval runs; sendTimelySynRequestToH5 uses this as its
     * test for whether a session is active.
     */
    private var disposable: Disposable? = null
    /**
     * Bound to the "KeepAlive" thread's looper. It receives the timeout and timely-check messages
     * declared below.
     */
    var mHandler: Handler? = null
    var mThread: HandlerThread? = null

    /**
     * These defaults are replaced by initLoopHeartParams from the page's SYN data. The interval is
     * passed to Observable.interval in seconds, and the timeout is multiplied by 1000 to get
     * milliseconds.
     */
    @Volatile
    private var heartHeartbeatInterval = 5000
    @Volatile
    private var heartHeartbeatTimeOut = 3000
    /**
     * Number of timeout messages that must fire without a DATA_ACK between them before the page
     * counts as offline.
     */
    @Volatile
    private var maxCheckCount = 2
    /**
     * Incremented once per heartbeat and reset to 0 by stopLoopHeartBeat, so each session's first
     * beat carries seq 1.
     */
    @Volatile
    private var currentSeq = 0L
    private var lastSeq = 0L
    /**
     * Counts timeout messages that fired since the last DATA_ACK; the handler thread writes it and
     * handleKeepAliveData resets it.
     */
    @Volatile
    private var currentCheckCount = 0
    /**
     * The "what" codes for messages on mHandler.
     */
    private val MSG_KEEP_ALIVE_TIME_OUT = 110111
    private val MSG_KEEP_ALIVE_TIMELY_SYN = 110112

    /**
     * Supplies both the bridge parameters and the cookies. The token and clientUuid are added only
     * when isAppWebPage(getUrl()) is true. lang joins language and country, e.g. "en" and "US"
     * give "en-US". Bar heights are sent as dp strings.
     */
    open fun getComParam(): HashMap<String, String> {
            return HashMap<String, String>().also {
                // token和设备id只给应用自己的页面
                val appPage = isAppWebPage(getUrl())
                if (appPage) it["authorization"] = "bearer${AuthInfoUtils.get().getAccessToken()}"
                it["appVersion"] = AppUtils.getAppVersionName()
                it["client-type"] = "android"
                if (appPage) it["clientUuid"] = SystemUtil.getIMEIDeviceId(this)
                it["aliasId"] = UserInfoUtils.get().getAliasId()
                val languageName = MultiLanguages.getAppLanguage().language
                val countryName = MultiLanguages.getAppLanguage().country
                it["lang"] = "$languageName-$countryName"
                it["statusBarHeight"] = DensityUtils.px2dp(this, BarUtils.getStatusBarHeight().toFloat()).toString()
                it["SafeAreaBottomHeight"] = DensityUtils.px2dp(this, BarUtils.getNavBarHeight().toFloat()).toString()
            }
        }
    /**
     * A null or empty value makes initWebView load "about:blank".
     */
    abstract fun getUrl(): String?

    protected open val errorLayoutEntity: ErrorLayoutEntity
        get() {
            // Created on first use, so subclasses can customise the same instance before
            // initWebView reads it.
            if (mErrorLayoutEntity == null) {
                mErrorLayoutEntity = ErrorLayoutEntity()
            }
            return mErrorLayoutEntity!!
        }
    /**
     * Set once by the chrome client at the first 100% progress; until then onStart does not call
     * skg_onShow.
     */
    private var isFirstLadingCompleted = false
    /**
     * Read from the "title" extra. The literal string "undefined" counts as having no real title.
     */
    private var titleStr: String? by extraAct("title")

    /**
     * 更改状态栏颜色
     */
    private fun changeStatusBar(bean: ComWebViewBean) {
        // The data field is parsed as a nested ComWebViewBean, and the method returns silently if
        // parsing yields null. Theme 1 gives a transparent status bar with light text, posted to
        // the main looper. Any other theme applies the toolbar style with dark text right away.
        val tempBean = GsonUtils.fromJson(bean.data, ComWebViewBean::class.java) ?: return
        if (tempBean.theme == 1) {
            Handler(Looper.getMainLooper()).post {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.2f).init()
            }
        } else {
            ImmersionBar.with(this).titleBar(R.id.toolbar)
                .navigationBarColorTransform(R.color.color_575E66).statusBarDarkFont(true).init()
        }
    }

    /**
     * 去连接设备界面
     */
    private fun goToConnectPage() {
        // Navigation happens only when AntiShakeUtils.isFastClick() returns true; the same gate is
        // used by the other tab jumps.
        if (AntiShakeUtils.isFastClick()) {
            RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DEVICE.key)
        }
    }

    /**
     * 去发现页面
     */
    private fun goToCoursePage() {
        if (AntiShakeUtils.isFastClick()) {
            RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DISCOVER.key)
        }
    }

    /**
     * 去webview
     */
    open fun goToNewWebView(mComWebViewBean: ComWebViewBean) {
    }

    /**
     * 去客服界面
     */
    open fun goToContactServicePage() {
    }

    /**
     * 去售后服务界面
     */
    private fun goToServicePage() {

    }

    /**
     * 去视频播放界面
     */
    private fun goToPlayVideoPage(bean: ComWebViewBean) {
        // Passes the bean's url, title and orientation unchanged to the player route.
        RouteUtil.toTeachingPlayer(bean.url, bean.title, bean.orientation)
    }

    /**
     * 去用户反馈界面
     */
    open fun gotoUserFeedBackPage() {
    }

    /**
     * 首页
     */
    private fun gotoHomePage() {
        if (AntiShakeUtils.isFastClick()) {
            RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_HEALTHY.key)
        }
    }

    private fun gotoCommunityPage() {
    }

    private fun gotoMinePage() {
        if (AntiShakeUtils.isFastClick()) {
            RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_MINE.key)
        }
    }

    /**
     * 刷新数据
     */
    override fun createObserver() {
        // For URLs containing "introduce", the page loads a copy with that word replaced, e.g.
        // "…/introduce?id=1" becomes "…/charts?id=1". getUrl() itself is unchanged, so every later
        // event repeats the replacement. Other URLs reload, and an empty URL is ignored.
        LiveEventBus.get(Constants.REFRESH_H5_PAGE, Boolean::class.java).observe(this) {
            if (StringUtils.isNotEmpty(getUrl())) {
                if (getUrl()!!.contains("introduce")) {
                    val replace = getUrl()!!.replace("introduce", "charts")
                    mAgentWeb?.urlLoader?.loadUrl(replace)
                } else {
                    reload()
                }
            }
        }
    }

    /**
     * The base version returns an empty string for every input; subclasses override it to give the
     * bridge a value.
     */
    open fun jsReturnImp(content: Any): String {
        if (content is ComWebViewBean) {
            content.type
        }
        return ""
    }

    /**
     * A Boolean switches pull-to-refresh on or off, and a ComWebViewBean is routed by its type.
     * Unknown types and other content classes are ignored.
     */
    open fun jsImp(content: Any) {
        if (content is Boolean) {
            getSmartRefreshLayout().setEnableRefresh(content)
        } else if (content is ComWebViewBean) {
            when (content.type) {
                "gotoHomePage" -> {
                    gotoHomePage()
                }

                "gotoMinePage" -> {
                    gotoMinePage()
                }

                "gotoConnectPage" -> {
                    goToConnectPage()
                }

                "gotoCoursePage" -> {
                    goToCoursePage()
                }

                "changeStatusBar" -> {
                    changeStatusBar(content)
                }

                "gotoCommunityPage" -> {
                    gotoCommunityPage()
                }

                "gotoPlayVideo" -> {
                    goToPlayVideoPage(content)
                }

                "gotoWebview" -> {
                    goToNewWebView(content)
                }

                "contactCustomerService" -> {
                    goToContactServicePage()
                }

                "gotoUserFeedBackPage" -> {
                    gotoUserFeedBackPage()
                }

                "gotoServicesPage" -> {
                    goToServicePage()
                }

                "postMessage" -> {
                    postMessage(content)
                }

                ComWebViewBean.KEEP_ALIVE -> {
                    // data holds a JSON object with "key" and "data". If the parse yields null,
                    // the key is null and handleKeepAliveData matches no branch.
                    val keepAlive = JSON.parseObject(content.data)
                    handleKeepAliveData(keepAlive?.getString("key"), keepAlive?.getString("data"))
                }
            }
        }
    }

    open fun postMessage(mComWebViewBean: ComWebViewBean) {
        // Community-type operations go to REFRESH_COMMUNITY, and every other type goes to
        // COMPLETE_HEALTHY_TASK. Unparseable data is dropped.
        val webComOperationBean = GsonUtils.fromJson(mComWebViewBean.data, WebComOperationBean::class.java) ?: return
        if (webComOperationBean.type == WebPostMsgType.TYPE_COMMUNITY.type) {
            LiveEventBus.get<String>(Constants.REFRESH_COMMUNITY).post(webComOperationBean.data)
        } else {
            LiveEventBus.get<String>(Constants.COMPLETE_HEALTHY_TASK).post(webComOperationBean.data)
        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        // Belongs to this client instance, so the compareAndSet lets firstLoadComplete run once
        // per activity even if later loads also reach 100%.
        private val mIsLoadFinish = AtomicBoolean(false)

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            //当进度走到100的时候通知首次加载完成 ， 防止多次调用
            if (newProgress == 100) {
                //支持监听页面状态 ，首次加载百分百多次调用
                if (!mIsLoadFinish.compareAndSet(false, true)) {
                    return
                }
                isFirstLadingCompleted = true
                firstLoadComplete()
            }
        }
    }

    /**
     * Hook for subclasses; it runs on the web view's callback thread, once per activity.
     */
    open fun firstLoadComplete() {

    }

    /**
     * Holds the same map passed to the InJavaScript bridge, so followWebPage can change what the
     * page sees as navigation crosses app and outside pages. It stays null until initWebView.
     */
    private var mJsParam: HashMap<String, String>? = null
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 离开应用的页面时收回token和设备id，回到应用的页面时再给
            followWebPage(mJsParam, url) { getComParam() }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Ends the refresh animation that the pull-to-refresh listener started through
            // reload().
            getSmartRefreshLayout().finishRefresh()
        }
    }

    /**
     * Shows a toolbar with a back button only when the title is not blank and is not "undefined".
     */
    override fun isTileBarEnabled(): Boolean {
        var isBar = false
        if (StringUtils.isNotEmpty(titleStr?.trim())) {
            if (titleStr != "undefined") {
                val toolBarBean = CustomToolBarBean(titleResource = titleStr, isNeedBackImg = true)
                setToolbar(toolBarBean)
                isBar = true
            }
        }
        return isBar
    }

    /**
     * These hooks are read once, while initWebView builds the AgentWeb instance.
     */
    open fun getWebChromeClient(): WebChromeClient? {
        return mWebChromeClient
    }

    open fun getWebViewClient(): WebViewClient? {
        return mWebViewClient
    }

    open fun getPermissionInterceptor(): PermissionInterceptor? {
        return null
    }

    private fun initRefreshLayout() {
        // Load-more is turned off; pulling down only reloads the page.
        getSmartRefreshLayout().setEnableLoadMore(false)
        getSmartRefreshLayout().setOnRefreshListener {
            reload()
        }
    }

    /**
     * "undefined" passes the non-empty check, so it gets the same style as a blank title. Only a
     * real title gives a white status bar and also turns off pull-to-refresh.
     */
    override fun initImmersionBar() {
        //设置共同沉浸式样式
        if (StringUtils.isNotEmpty(titleStr?.trim())) {
            if (titleStr != "undefined") {
                ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false)
                    .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
                findViewById<SmartRefreshLayout>(com.landanex.business.R.id.mRefreshLayout).setEnableRefresh(false)
            } else {
                ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarColor(R.color.white)
                    .fitsSystemWindows(true).navigationBarColorTransform(R.color.color_575E66).statusBarDarkFont(true)
                    .init()
            }
        } else {
            ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarColor(R.color.white).fitsSystemWindows(true)
                .navigationBarColorTransform(R.color.color_575E66).statusBarDarkFont(true).init()
        }
    }

    override fun initListener() {
        // Tells the page's keyboardHeightDidChange the new keyboard height, converted from px to
        // dp.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            mAgentWeb?.jsAccessEntrace?.quickCallJs("keyboardHeightDidChange", DensityUtils.px2dp(this, height.toFloat()).toString())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The web view must exist before the refresh listener calls reload. Keep-alive messages
        // sent before the handler below exists are dropped through the null-safe calls.
        initWebView()
        initRefreshLayout()
        val thread = HandlerThread("KeepAlive")
        mThread = thread
        thread.start()
        mHandler = object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // Each heartbeat queues one timeout message, and DATA_ACK removes all pending
                    // ones. With maxCheckCount 2, two timeouts firing without an ack in between
                    // stop the loop and report offline.
                    MSG_KEEP_ALIVE_TIME_OUT -> {
                        // 收到DATA_ACK才清除超时的任务
                        synchronized(this@BaseWebActivity) {
                            currentCheckCount++
                            if (currentCheckCount >= maxCheckCount) {
                                CommonLogUtil.e("=====================onKeepAliveOffline===================== ${javaClass.simpleName}")
                                stopLoopHeartBeat()
                                onKeepAliveOffline()
                            }
                        }
                    }

                    // Fires 1 s after onResume's check unless TIMELY_SYN_ACK removes it first, in
                    // which case the page is treated as offline.
                    MSG_KEEP_ALIVE_TIMELY_SYN -> {
                        synchronized(this@BaseWebActivity) {
                            CommonLogUtil.e("=====================MSG_KEEP_ALIVE_TIMELY_SYN ===================== ${javaClass.simpleName}")
                            stopLoopHeartBeat()
                            onKeepAliveOffline()
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any one of height, weight, sex or age is zero or negative.
     */
    protected fun isEmptyUserInfo(): Boolean {
        return UserInfoUtils.get().height.toInt() <= 0 || UserInfoUtils.get().weight.toInt() <= 0
                || UserInfoUtils.get().sex <= 0 || UserInfoUtils.get().age <= 0
    }

    /**
     * 是否关闭回退
     */
    open fun isDisableGoBack(): Boolean {
        return false
    }

    open fun getAgentWebSettings(): IAgentWebSettings<*>? {
        return AbsAgentWebSettings.getInstance()
    }

    override fun onPause() {
        // The web view pauses first, then the page is told through viewWillDisappear and
        // skg_onHide.
        mAgentWeb?.webLifeCycle?.onPause()
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewWillDisappear")
        mAgentWeb?.jsAccessEntrace?.quickCallJs("skg_onHide")

        super.onPause()
    }

    override fun onDestroy() {
        // The interval is disposed before the queue is cleared so no new timeout messages arrive.
        // The thread then quits, and the web view is destroyed last.
        stopLoopHeartBeat()
        mHandler?.removeCallbacksAndMessages(null)
        mThread?.quitSafely()
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewDidAppear")
        // Sends a check only when a heartbeat session is running, that is, when disposable is
        // non-null.
        sendTimelySynRequestToH5()
        super.onResume()
    }

    override fun onStart() {
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewWillAppear")
        // skg_onShow waits until the first load finishes, so the initial start does not send it.
        if (isFirstLadingCompleted) {
            mAgentWeb?.jsAccessEntrace?.quickCallJs("skg_onShow")
        }
        super.onStart()
    }

    override fun onStop() {
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewDidDisappear")
        super.onStop()
    }

    /**
     * 刷新
     */
    open fun reload() {
        mAgentWeb?.urlLoader?.reload()
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        // Fills the container and uses the overridable clients, settings and interceptor. The
        // second error view uses the entity's layout and id when they are above zero, and
        // otherwise the default pair.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getContainerLayout(), ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
            .setWebChromeClient(getWebChromeClient())
            .setWebViewClient(getWebViewClient())
            .setPermissionInterceptor(getPermissionInterceptor())
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setAgentWebWebSettings(getAgentWebSettings())
            //异常给定默认错误界面 R.layout.layout_error 并且支持重新加载 id R.id.ll_error
            .setMainFrameErrorView(R.layout.layout_error, R.id.ll_error)
            .setMainFrameErrorView(errorLayoutEntity.getLayoutRes().takeIf { it > 0 } ?: R.layout.layout_error,
                errorLayoutEntity.getReloadId().takeIf { it > 0 } ?: R.id.ll_error)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(if (StringUtils.isEmpty(getUrl())) "about:blank" else getUrl())
        mAgentWeb?.clearWebCache()
        // 展示内容
        Handler(Looper.getMainLooper()).post {
            loadsir?.showSuccess()
        }
        //获取 IJsInterfaceHolder
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", InJavaScript(this, getComParam().also { mJsParam = it }, { jsImp(it) }, { jsReturnImp(it) }))
        // 监听键盘收起和弹出
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            mAgentWeb?.jsAccessEntrace?.quickCallJs("keyboardHeightDidChange", DensityUtils.px2dp(this, height.toFloat()).toString())
        }
        // 同步H5数据
        setCookieInfo()
    }

    @ColorInt
    open fun getIndicatorColor(): Int {
        return ResourceUtils.getColor(R.color.color_42C8C8)
    }

    open fun getIndicatorHeight(): Int {
        return DensityUtils.dp2px(this, 1f)
    }

    /**
     * Throws if read before initWebView has created the instance.
     */
    val browser: AgentWeb
        get() = mAgentWeb!!

    /**
     * Called from the keep-alive thread while it holds the activity lock, so the reload is moved
     * to the UI thread.
     */
    open fun onKeepAliveOffline() {
        ThreadUtils.runOnUiThread {
            reload()
        }
    }

    /**
     * Outside "introduce" pages, AgentWeb handles keys such as back first and the default handling
     * runs only if it declines. On "introduce" pages, keys go straight to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mAgentWeb != null) {
            if (getUrl()?.contains("introduce") != true) {
                if (mAgentWeb?.handleKeyEvent(keyCode, event)!!) true else super.onKeyDown(keyCode, event)
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Each parameter becomes a "key=value" cookie for getUrl(), e.g. "client-type=android". An
     * exception stops the loop and is only printed.
     */
    private fun setCookieInfo() {
        try {
            val comParam: HashMap<String, String> = this.getComParam()
            for (key in comParam.keys) {
                AgentWebConfig.syncCookie(getUrl(), key + "=" + comParam[key])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendHeartDataToH5() {
        currentSeq += 1
        // Runs on the io scheduler, e.g. the third beat sends {"key":"DATA","data":{"seq":3}}.
        val paramsData = "{\"key\":\"DATA\",\"data\":{\"seq\":$currentSeq}}"
        mAgentWeb?.jsAccessEntrace?.quickCallJs("keepAlive", paramsData)
    }

    /**
     * 监听H5页面回调参数
     */
    private fun handleKeepAliveData(key: String?, data: String?) {
        // On SYN the session restarts with the new settings and native replies SYN_ACK. The page's
        // own SYN_ACK then starts the loop, and DATA_ACK resets the miss count. FIN is answered
        // with FIN_ACK, while FIN_ACK stops the loop. TIMELY_SYN_ACK cancels the pending check,
        // and null or unknown keys are ignored.
        if (key == WebKeepAliveDataType.SYN.value) {
            CommonLogUtil.e("=====================create syn=====================")
            stopLoopHeartBeat()
            initLoopHeartParams(data)
            sendAckRequestToH5()
        } else if (key == WebKeepAliveDataType.SYN_ACK.value) {
            startLoopHeartBeat()
        } else if (key == WebKeepAliveDataType.DATA_ACK.value) {
            currentCheckCount = 0
            removeTimeOutMessage()
        } else if (key == WebKeepAliveDataType.FIN.value) {
            CommonLogUtil.e("=====================FIN=====================")
            sendFinRequestToH5()
        } else if (key == WebKeepAliveDataType.FIN_ACK.value) {
            CommonLogUtil.e("=====================FIN_ACK=====================")
            stopLoopHeartBeat()
        } else if (key == WebKeepAliveDataType.TIMELY_SYN_ACK.value) {
            CommonLogUtil.e("=====================TIMELY_SYN_ACK=====================")
            mHandler?.removeMessages(MSG_KEEP_ALIVE_TIMELY_SYN)
        }
    }

    /**
     * 应答
     */
    private fun sendAckRequestToH5() {
        mAgentWeb?.jsAccessEntrace?.quickCallJs("keepAlive", "{\"key\":\"SYN_ACK\",\"data\":{}}")
    }

    /**
     * 即时检测
     */
    private fun sendTimelySynRequestToH5() {
        // No running session means there is nothing to check, so no TIMELY_SYN is sent.
        disposable ?: return
        val paramsData = "{\"key\":\"TIMELY_SYN\",\"data\":{\"seq\":$currentSeq}}"
        mAgentWeb?.jsAccessEntrace?.quickCallJs("keepAlive", paramsData)
        // Gives the page 1000 ms to answer with TIMELY_SYN_ACK.
        mHandler?.sendEmptyMessageDelayed(MSG_KEEP_ALIVE_TIMELY_SYN, 1000)
    }

    /**
     * 关闭
     */
    private fun sendFinRequestToH5() {
        CommonLogUtil.e("quickCallJs->  keepAlive =====================FIN_ACK=====================" + "{\"key\":\"FIN_ACK\",\"data\":{}}")
        mAgentWeb?.jsAccessEntrace?.quickCallJs("keepAlive", "{\"key\":\"FIN_ACK\",\"data\":{}}")
    }

    /**
     * H5传过来的参数设置心跳初始化
     */
    private fun initLoopHeartParams(data: String?) {
        // Empty data keeps the current settings; otherwise interval, timeout and checkCount are
        // read as Int.
        if (TextUtils.isEmpty(data)) {
            return
        }
        val fromObject = JSON.parseObject(data)
        heartHeartbeatInterval = fromObject["interval"] as Int
        heartHeartbeatTimeOut = fromObject["timeout"] as Int
        maxCheckCount = fromObject["checkCount"] as Int
        CommonLogUtil
            .e("heartHeartbeatInterval=" + heartHeartbeatInterval + "  ,heartHeartbeatTimeOut=" + heartHeartbeatTimeOut + ", maxCheckCount=" + maxCheckCount)
    }

    private fun startLoopHeartBeat() {
        stopLoopHeartBeat()
        // Stopping first keeps only one subscription alive. The zero initial delay sends the first
        // beat at once, and each tick queues a timeout, e.g. a timeout of 3 gives 3000 ms.
        disposable = Observable.interval(0, heartHeartbeatInterval.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                sendHeartDataToH5()
                mHandler?.sendEmptyMessageDelayed(MSG_KEEP_ALIVE_TIME_OUT, (heartHeartbeatTimeOut * 1000).toLong())
            }
    }

    private fun removeTimeOutMessage() {
        mHandler?.removeMessages(MSG_KEEP_ALIVE_TIME_OUT)
    }

    private fun stopLoopHeartBeat() {
        // 停止心跳
        currentSeq = 0
        lastSeq = currentSeq
        currentCheckCount = 0
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposable = null
    }

    /**
     * -1 means unset, so initWebView falls back to the default layout and reload id. The setters
     * default to that same pair.
     */
    protected class ErrorLayoutEntity {
        private var layoutRes = -1
        private var reloadId = -1

        fun getLayoutRes(): Int {
            return layoutRes
        }

        fun getReloadId(): Int {
            return reloadId
        }

        fun setLayoutRes(layoutRes: Int = R.layout.layout_error) {
            this.layoutRes = layoutRes
        }

        fun setReloadId(reloadId: Int = R.id.ll_error) {
            this.reloadId = reloadId
        }
    }
}
