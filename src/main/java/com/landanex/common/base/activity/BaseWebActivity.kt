/*
 * Hosts an AgentWeb web view inside a pull-to-refresh layout and bridges its pages to native
 * screens. initView builds the web view, loads url, and registers an "android" JavaScript object
 * whose callback goes to jsImp. jsImp dispatches on the bean's type to routing, status-bar,
 * sharing and messaging handlers. The map handed to that object is the one kept in mJsParam, which
 * the web view client rewrites through followWebPage on each page start, so the token and device
 * id follow whether the started page is on one of the app's own hosts. Activity lifecycle
 * callbacks are forwarded to AgentWeb's lifecycle and announced to the page through named
 * JavaScript calls.
 */
package com.landanex.common.base.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.ColorInt
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.activity.WebActivity
import com.landanex.business.constants.BusinessConstants
import com.landanex.business.enums.TabMenuType
import com.landanex.common.ext.startQiYuServiceDefaultActivity
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.common.R
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.ThirdPlatformShareBean
import com.landanex.common.bean.WebComOperationBean
import com.landanex.common.bean.enums.WebPostMsgType
import com.landanex.common.constants.Constants
import com.landanex.common.ext.launch
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.common.utils.InJavaScript
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.ThirdPlatformShareUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.bean.PlatformWxSession
import com.landanex.common.widget.dialog.bean.PlatformWxTimeline
import com.landanex.common.widget.dialog.bean.ShareThirdPlatformItemBean
import com.landanex.common.widget.dialog.viewhoder.ShareThirdPlatformViewHolder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import me.jessyan.autosize.internal.CancelAdapt
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether url is a page of the app's own H5 hosts: the configured H5 and API bases, the H5 bases
 * the server gives, and the hosts of the H5 pages the code opens. Only these pages get the token
 * and the device id from the web bridge.
 */
fun isAppWebPage(url: String?): Boolean {
    // A null url returns false before parsing. A relative or malformed string parses with a null
    // host and is rejected on the next line.
    val page = Uri.parse(url ?: return false)
    if (page.host == null) return false
    return listOf(
        HttpRequestUrlUtils.get().commonH5Url, HttpRequestUrlUtils.get().commonUrl,
        ParamsUtils.get().getAppPrefixUrl(), ParamsUtils.get().controlPageH5BaseUrl,
        BusinessConstants.H5Url.DEDICATED_CONSULTANT_URL,
        BusinessConstants.H5Url.WAIST_K52_SECOND_GENER_PAIRING_INTRODUCE,
        BusinessConstants.H5Url.WAIST_G7_ONE_GENER_PAIRING_INTRODUCE,
        "https://app.vendor.example/", "https://h5.vendor.example/", "https://app.maker.example/"
    ).any { Uri.parse(it).let { base -> page.scheme.equals(base.scheme, true) && page.host.equals(base.host, true) } }
}

/**
 * Keeps a web bridge's map in step with the page its web view starts: on the app's own pages it
 * gets comParam again (token and device id included), on any other page those two are taken out.
 */
fun followWebPage(jsParam: MutableMap<String, String>?, url: String?, comParam: () -> Map<String, String>) {
    // A null map is left alone. putAll overwrites existing keys, so an app page gets freshly read
    // values. Removing from the keys view removes the whole entries. comParam is only evaluated on
    // the app-page branch.
    if (isAppWebPage(url)) jsParam?.putAll(comParam()) else jsParam?.keys?.removeAll(listOf("authorization", "clientUuid"))
}

/**
 * @Description: Web相关父类Activity
 */

abstract class BaseWebActivity<VM : BaseViewModel> : BaseRefreshActivity<VM>(), CancelAdapt {
    private val TAG: String = BaseWebActivity::class.java.simpleName
    /**
     * Bound to the "title" extra through extraAct. A non-blank value other than the text
     * "undefined" turns on the native toolbar in isTileBarEnabled and turns off pull-to-refresh in
     * initImmersionBar.
     */
    private var titleStr: String? by extraAct("title")
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        // compareAndSet lets only the first time progress reaches 100 through, so
        // firstLoadComplete runs at most once per activity even when later navigations or reloads
        // reach 100 again.
        private val mIsLoadFinish: AtomicBoolean = AtomicBoolean(false)
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            //当前网页进度加载第一次加载完成,告诉应用成绩
            if (newProgress == 100) {
                if (!mIsLoadFinish.compareAndSet(false, true)) return
                firstLoadComplete()
            }
        }
    }
    /**
     * Stays null until initWebView registers the bridge. Until then, page starts leave it
     * untouched because followWebPage skips a null map.
     */
    private var mJsParam: HashMap<String, String>? = null
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        // The page url decides whether the keys stay, but what comParam puts back depends on
        // isAppWebPage of the activity's own url. So the token and device id return only when that
        // starting url is itself an app page.
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            //离开应用的页面时收回token和设备id，回到应用的页面时再给
            followWebPage(mJsParam, url) { comParam }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Ends the spinner started by the refresh listener's reload(). It is called on every
            // finished page, whether or not a pull started it.
            getSmartRefreshLayout().finishRefresh()
        }
    }
    /**
     * This and the overridable getters below are read once, in initWebView, while the AgentWeb
     * builder is configured. Overriding them changes the web view setup for subclasses.
     */
    open val permissionInterceptor: PermissionInterceptor?
        get() = null


    open val agentWebSettings: IAgentWebSettings<*>?
        get() = AbsAgentWebSettings.getInstance()
    /**
     * One dp in pixels, e.g. about 3 px on a density-3 screen.
     */
    open val indicatorHeight: Int
        get() = DensityUtils.dp2px(this@BaseWebActivity, 1f)
    private var mAgentWeb: AgentWeb? = null
    private var mErrorLayoutEntity: ErrorLayoutEntity? = null
    /**
     * Throws if read before initWebView has assigned mAgentWeb.
     */
    val browser: AgentWeb
        get() = mAgentWeb!!

    /**
     * Read again at each use: in initWebView, comParam, the refresh observer and onKeyDown. A
     * getter whose value changes alters which page is loaded or reloaded, whether the token is
     * sent, and how the back key behaves.
     */
    abstract val url: String?

    /**
     * 如果能在确保web容易一定能收到参数，可以不在此，放在前一个页面初始化的地方
     */
    open val comParam: HashMap<String, String>
        get() {
            // A new map is built on every read, so the token, alias id and bar heights reflect the
            // moment of the call.
            val params = HashMap<String, String>()
            //token和设备id只给应用自己的页面
            val appPage = isAppWebPage(url)
            if (appPage) params["authorization"] =
                "bearer" + AuthInfoUtils.get().getAccessToken()
            val vCode = AppUtils.getAppVersionName()
            params["appVersion"] = vCode
            params["client-type"] = "android"
            val uuid = SystemUtil.getIMEIDeviceId(this)
            if (appPage) params["clientUuid"] = uuid
            params["aliasId"] = UserInfoUtils.get().getAliasId()
            //状态栏高度
            params["statusBarHeight"] = DensityUtils.px2dp(this, com.blankj.utilcode.util.BarUtils.getStatusBarHeight()) .toString()
            //虚拟键盘高度
            params["SafeAreaBottomHeight"] = DensityUtils.px2dp(this, com.blankj.utilcode.util.BarUtils.getNavBarHeight()) .toString()
            return params
        }
    @get:ColorInt
    open val indicatorColor: Int
        get() = ResourceUtils.getColor(R.color.color_42C8C8)
    open val webChromeClient: WebChromeClient?
        get() = mWebChromeClient
    open val webViewClient: WebViewClient?
        get() = mWebViewClient
    /**
     * 自定义错误页面（使用继承并自定义）
     */
    protected open val errorLayoutEntity: ErrorLayoutEntity
        get() {
            // Created lazily and cached. A value of -1 in either field falls back to the base
            // error layout in initWebView.
            if (mErrorLayoutEntity == null) mErrorLayoutEntity = ErrorLayoutEntity()
            return mErrorLayoutEntity!!
        }

    override fun createObserver() {
        // The event's Boolean payload is ignored. replace swaps every occurrence, so
        // ".../k52/introduce?x=1" loads ".../k52/charts?x=1". Any other url reloads the current
        // page. An empty url does nothing.
        LiveEventBus
            .get(Constants.REFRESH_H5_PAGE, Boolean::class.java)
            .observe(this, {
                if (StringUtils.isNotEmpty(url)) {
                    val loadingUrl = url!!
                    if (loadingUrl.contains("introduce")) {
                        val charturl = loadingUrl.replace("introduce", "charts")
                        mAgentWeb?.urlLoader?.loadUrl(charturl)
                    } else {
                        reload()
                    }
                }

            })

    }

    override fun initImmersionBar() {
        // Same title test as isTileBarEnabled. A titled screen gets a white status bar with dark
        // icons and no pull-to-refresh. An untitled one fits system windows and recolours the
        // navigation bar.
        val nonWebPage = StringUtils.isNotEmpty(titleStr?.trim()) && titleStr != "undefined"
        if (nonWebPage)//非web页面时，设置标题
        {
            ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init()
            // jsImp can turn refresh back on later when the page sends a Boolean.
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(false)
        } else
            ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColorTransform(R.color.color_575E66)
                .statusBarDarkFont(true)
                .init()
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initWebView runs before initRefreshLayout. reload() from the refresh listener then finds
        // mAgentWeb set, although it reads it through a safe call anyway.
        super.initView(savedInstanceState)
        initWebView()
        initRefreshLayout()
    }

    override fun isTileBarEnabled(): Boolean {
        var result = false
        // Setting the toolbar is a side effect of this query. It happens only when the title
        // passes the same test used in initImmersionBar.
        if (StringUtils.isNotEmpty(titleStr?.trim()) && titleStr != "undefined") {
            setToolbar(CustomToolBarBean(titleResource = titleStr))
            result = true
        }
        return result
    }

    /**
     * 监听js中的内容，由子类去实现，传递实参
     * @param content
     */
    open fun jsImp(content: Any) {

        // A Boolean from the page toggles pull-to-refresh. A ComWebViewBean is dispatched on its
        // type. Any other content, a null type, or an unlisted type is ignored.
        if (content is Boolean) {
            //是否可以刷新
            val canScroll = content
            getSmartRefreshLayout().setEnableRefresh(canScroll)

        } else if (content is ComWebViewBean) {
            val args = content
            val type: String? = args.type
            when (type) {
                "gotoMinePage" -> {
                    gotoMinePage()
                }
                "gotoHomePage" -> {
                    gotoHomePage()
                }
                "gotoCommunityPage" -> {
                    gotoCommunityPage()
                }
                "gotoServicesPage" -> {
                    goToServicePage()
                }
                "gotoCoursePage" -> {
                    goToCoursePage()
                }
                "gotoConnectPage" -> {
                    goToConnectPage()
                }
                "contactCustomerService" -> {
                    goToContactServicePage()
                }
                "gotoPlayVideo" -> {
                    goToPlayVideoPage(args)
                }
                "changeStatusBar" -> {
                    changeStatusBar(args)
                }
                "gotoWebview" -> {
                    goToNewWebView(args)
                }
                "postMessage" -> {
                    postMessage(args)
                }
                "shareToThirdPlatform" -> {
                    shareToThirdPlatform(args)
                }
                "gotoUserFeedBackPage" -> {
                    gotoUserFeedBackPage()
                }
            }
        }
    }

    override fun onDestroy() {
        // The web view is destroyed before the Activity's own teardown runs.
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle?.onDestroy()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result: Boolean?
        if (mAgentWeb != null) {
            // On pages whose url contains "introduce", the key skips AgentWeb's handling and goes
            // straight to the Activity. Elsewhere, AgentWeb gets the first chance and the Activity
            // handles keys that AgentWeb does not consume.
            result = if (url?.contains("introduce") == true) {
                super.onKeyDown(keyCode, event)
            } else {
                if (mAgentWeb!!.handleKeyEvent(keyCode, event)) true else super.onKeyDown(keyCode, event)
            }
        } else {
            result = super.onKeyDown(keyCode, event)
        }
        return result ?: super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        if (mAgentWeb != null) {
            // Pause pairs with viewWillDisappear and resume with viewDidAppear. onStart sends
            // viewWillAppear and onStop sends viewDidDisappear, so the page sees appear and
            // disappear events in that order.
            mAgentWeb!!.webLifeCycle?.onPause()
            mAgentWeb!!
                .jsAccessEntrace
                ?.quickCallJs("viewWillDisappear")
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle?.onResume()
            mAgentWeb!!
                .jsAccessEntrace
                ?.quickCallJs("viewDidAppear")
        }
        super.onResume()
    }

    override fun onStart() {
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewWillAppear")
        super.onStart()
    }

    override fun onStop() {
        if(mAgentWeb!==null) mAgentWeb!!.jsAccessEntrace?.quickCallJs("viewDidDisappear")
        super.onStop()
    }

    /**
     * Does nothing while mAgentWeb is null.
     */
    open fun reload() {
        val urlLoader = mAgentWeb?.urlLoader
        urlLoader?.reload()
    }

    /**
     * H5消息传递
     * @param mComWebViewBean
     */
    open fun postMessage(mComWebViewBean: ComWebViewBean) {
        // data is parsed as JSON. If parsing gives null, nothing is posted. The community type
        // refreshes the community screen, and every other parsed type is posted as a completed
        // health task.
        val msgBean: WebComOperationBean? =
            GsonUtils.fromJson(
                mComWebViewBean.data,
                WebComOperationBean::class.java
            )
        if (msgBean?.type == WebPostMsgType.TYPE_COMMUNITY.type) {
            LiveEventBus.get<Any>(Constants.REFRESH_COMMUNITY).post(msgBean!!.data)
        } else if (msgBean != null)
            LiveEventBus.get<Any>(Constants.COMPLETE_HEALTHY_TASK).post(msgBean.data)

    }

    /**
     * 三方平台分享
     */
    open fun shareToThirdPlatform(mComWebViewBean: ComWebViewBean) {
        val shareInfo =
            GsonUtils.fromJson(
                mComWebViewBean.data,
                ThirdPlatformShareBean::class.java
            )
        // Type 0 opens a chooser with two platform items. Any other type shares directly to that
        // platform type. Either way, shareListener is told only when the share reports success and
        // content.source is non-empty.
        shareInfo?.let { it ->
            if (it.type == 0)//选择分享的平台
            {
                val dataList: MutableList<ShareThirdPlatformItemBean?> = ArrayList()
                dataList.add(PlatformWxSession())
                dataList.add(PlatformWxTimeline())
                BaseCustomDialogUtils.get()
                    .showShareDialogView(this,
                        dataList,
                        true,
                        object :
                            ShareThirdPlatformViewHolder.IDialogItemClickListener {
                            override fun onItemClick(position: Int) {
                                // position indexes dataList. A null item falls back to platform
                                // type 0. The share runs inside mViewModel.launch with an empty
                                // second block.
                                mViewModel.launch(
                                    {
                                        val shareSuccess: Boolean =
                                            ThirdPlatformShareUtils.jumpToThirdPlatform(
                                                dataList[position]?.type ?: 0,
                                                shareInfo
                                            )
                                        if (shareSuccess && !TextUtils.isEmpty(
                                                shareInfo.content?.source
                                            )
                                        ) {
                                            shareListener?.onShare(
                                                shareInfo.content?.source!!,
                                                shareInfo.content?.sourceId
                                            )
                                        }
                                    },
                                    {})
                            }
                        })
            } else  //分享到指定的平台
            {
                val shareSuccess: Boolean =
                    ThirdPlatformShareUtils.jumpToThirdPlatform(
                        shareInfo.type,
                        shareInfo
                    )
                if (shareSuccess && !TextUtils.isEmpty(
                        shareInfo.content?.source
                    )
                ) shareListener?.onShare(
                    shareInfo.content?.source!!,
                    shareInfo.content?.sourceId
                )

            }
        }
    }

    /**
     * RN跳转原生播放页面
     */
    private fun goToPlayVideoPage(bean: ComWebViewBean) {
        // Forwards the bean's url, title and orientation unchanged.
        RouteUtil.toTeachingPlayer(bean.url, bean.title, bean.orientation)
    }

    private fun changeStatusBar(bean: ComWebViewBean) {
        // data is a JSON string parsed again into a ComWebViewBean. Unparsable data returns
        // without any change.
        var data =
            GsonUtils.fromJson(bean.data, ComWebViewBean::class.java) ?: return
        if (data.theme == 1) {
            // Theme 1 makes the status bar transparent with light icons and is posted to the main
            // looper so it runs on the UI thread. Every other theme is applied at once on the
            // thread that called jsImp.
            Handler(Looper.getMainLooper()).post {
                ImmersionBar
                    .with(this@BaseWebActivity)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0.2f)
                    .init()
            }
        } else {
            ImmersionBar.with(this).titleBar(R.id.toolbar)
                .navigationBarColorTransform(R.color.color_575E66)
                .statusBarDarkFont(true).init()
        }
    }

    /**
     * H5跳转原生连接页面
     */
    private fun goToConnectPage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DEVICE.key)
    }

    /**
     * RN跳转原生联系客服
     */
    private fun goToContactServicePage() {
        // Set before the service screen starts, so that screen can read how it was entered.
        Constants.customerServiceEntryMode = "H5页进入"
        startQiYuServiceDefaultActivity()
    }

    /**
     * RN跳转原生课程页面
     */
    private fun goToCoursePage() {
        // Uses the same tab as goToServicePage.
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DISCOVER.key)
    }

    /**
     * RN跳转原生个人中心
     */
    private fun gotoMinePage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_MINE.key)
    }

    /**
     * RN跳转个人中心反馈界面
     */
    private fun gotoUserFeedBackPage() {
        RouteUtil.toUserFeedbackPage()
    }

    /**
     * RN跳转原生首页
     */
    private fun gotoHomePage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_HEALTHY.key)
    }

    /**
     * RN跳转社区页面
     */
    private fun gotoCommunityPage() {
        // Opens the same tab as gotoMinePage.
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_MINE.key)
    }

    /**
     * RN跳转原生服务页面
     */
    private fun goToServicePage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DISCOVER.key)
    }

    private fun goToNewWebView(bean: ComWebViewBean) {
        // Opens a fresh WebActivity with the bean's url and title as the "h5Url" and "title"
        // extras.
        startActivity(
            Intent(this, WebActivity::class.java).putExtras(
                "h5Url" to bean.url,
                "title" to bean.title
            )
        )
    }

    private fun initRefreshLayout() {
        // Only pull-down refresh is used. Each pull reloads the current page, and onPageFinished
        // ends the spinner.
        getSmartRefreshLayout().setEnableLoadMore(false)//设置是否启用上拉加载更多
        getSmartRefreshLayout().setOnRefreshListener { reload() }
    }

    private fun initWebView() {
        // An empty url loads "about:blank". The error view uses the entity's values unless they
        // are -1. Leaving for other apps asks the user first. Unknown urls are intercepted.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(
                getContainerLayout(),
                ViewGroup.LayoutParams(-1, -1)
            )//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
            //使用默认进度条
            .useDefaultIndicator(indicatorColor, indicatorHeight)
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .setPermissionInterceptor(permissionInterceptor)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            //webview配置
            .setAgentWebWebSettings(agentWebSettings)
            .setMainFrameErrorView(
                if (errorLayoutEntity.layoutRes != -1) errorLayoutEntity.layoutRes else R.layout.layout_error,
                if (errorLayoutEntity.reloadId != -1) errorLayoutEntity.reloadId else R.id.ll_error
            )
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .interceptUnkownUrl() //拦截找不到相关页面的url
            .createAgentWeb()
            .ready()
            .go(if (StringUtils.isEmpty(url)) "about:blank" else url)//H5地址
        // Posted to the main looper, so it runs on a later turn of the loop rather than inside
        // this call.
        Handler(Looper.getMainLooper()).post { loadsir?.showSuccess() }
        if (mAgentWeb != null)
            // The map given to the bridge is kept in mJsParam, so onPageStarted can later add or
            // strip the token and device id in it. Every message from the page reaches jsImp
            // through this callback.
            mAgentWeb!!.jsInterfaceHolder?.addJavaObject(
                "android",
                InJavaScript(
                    this,
                    comParam.also { mJsParam = it }
                ) { content -> jsImp(content) })

        //监听键盘显示
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (mAgentWeb != null) {
                // Keyboard height is sent in dp as text. A height of 0 tells the page the keyboard
                // has closed.
                mAgentWeb!!.jsAccessEntrace?.quickCallJs(
                    "keyboardHeightDidChange",
                    DensityUtils.px2dp(this, height).toString()
                )
            }
        }
        if (AppUtils.isAppDebug()) {
            // Turns on AgentWeb's debug mode only in debug builds of the app.
            AgentWebConfig.debug()
        }
    }

    /**
     * Called at most once, the first time the default chrome client sees progress reach 100.
     * Subclasses that replace webChromeClient never get this call.
     */
    open fun firstLoadComplete() {}

    /**
     * -1 means "not set", and initWebView then uses the base error layout and reload view. The
     * setters default to those same base resources.
     */
    protected class ErrorLayoutEntity {
        var layoutRes = -1
            private set
        var reloadId = -1
            private set

        fun setLayoutRes(layoutRes: Int = R.layout.layout_error) {
            this.layoutRes = layoutRes
        }

        fun setReloadId(reloadId: Int = R.id.ll_error) {
            this.reloadId = reloadId
        }
    }
}
