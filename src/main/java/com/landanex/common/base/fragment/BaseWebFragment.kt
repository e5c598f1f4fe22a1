/*
 * Hosts a web page in a pull-to-refresh fragment through AgentWeb, with the address supplied by a
 * subclass through getUrl. initView builds the web view and a JavaScript bridge named "android".
 * The page itself is only loaded later, in lazyLoadData. The bridge is given the header-like map
 * from getComParam and a callback into jsImp, which sorts page requests by their type string into
 * tab navigation, new web pages, sharing, event-bus posts and status bar changes. Fragment
 * lifecycle calls are forwarded to the web view and announced to the page through named JavaScript
 * functions. Whether a "title" argument is present decides the toolbar, the status bar style and
 * whether pull refresh is enabled.
 */
package com.landanex.common.base.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView

import androidx.annotation.ColorInt

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.enums.TabMenuType
import com.landanex.common.ext.startQiYuServiceDefaultActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.landanex.common.R
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.CustomSettings
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.base.activity.followWebPage
import com.landanex.common.base.activity.isAppWebPage
import com.landanex.business.activity.WebActivity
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
import com.landanex.common.utils.InJavaScript
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.ThirdPlatformShareUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.bean.PlatformWxSession
import com.landanex.common.widget.dialog.bean.PlatformWxTimeline
import com.landanex.common.widget.dialog.bean.ShareThirdPlatformItemBean
import com.landanex.common.widget.dialog.viewhoder.ShareThirdPlatformViewHolder

import java.util.concurrent.atomic.AtomicBoolean

import me.jessyan.autosize.internal.CancelAdapt

/**
 * Subclasses must implement getUrl and may override the open hooks; the hooks are read once,
 * during initWebView.
 */
abstract class BaseWebFragment<VM : BaseViewModel> : BaseRefreshFragment<VM>(), CancelAdapt {
    private val TAG: String = BaseWebFragment::class.java.simpleName
    private var titleStr: String? = ""
    /**
     * Built in initWebView and null before it, which is why most uses go through safe calls.
     */
    private var mAgentWeb: AgentWeb? = null
    private var mPreAgentWeb: AgentWeb.PreAgentWeb? = null

    /**
     * 错误布局
     */
    private var mErrorLayoutEntity: ErrorLayoutEntity? = null

    /**
     * The trimmed title is the only argument read; isTileBarEnabled and initImmersionBar both look
     * at it to choose the titled or untitled layout.
     */
    override fun initIntent() {
        arguments?.let {
            titleStr = it.getString("title")?.trim()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The web view is built before the refresh listener is set, so reload always finds
        // mAgentWeb set when a pull refresh fires.
        initWebView()

        initRefreshLayout()
    }

    override fun initListener() {

    }

    override fun lazyLoadData() {
        // getUrl is called twice here, so it should return the same value each time; an empty
        // address loads about:blank instead.
        mPreAgentWeb?.go(if (StringUtils.isEmpty(getUrl())) "about:blank" else getUrl())
    }

    open fun firstLoadComplete() {}

    /**
     * Triggered by pull refresh; onPageFinished ends the refresh animation once the reloaded page
     * finishes.
     */
    open fun reload() {
        mAgentWeb?.urlLoader?.reload()
    }

    override fun createObserver() {

    }

    override fun isTileBarEnabled(): Boolean {
        // The literal text "undefined" counts as no title, the same as an empty one; a real title
        // also installs a toolbar with a back arrow as a side effect.
        return if (StringUtils.isNotEmpty(titleStr) && titleStr != "undefined") {
            setToolbar(
                CustomToolBarBean(
                    isNeedBackImg = true,
                    titleResource = titleStr
                )
            )
            true
        } else false
    }

    override fun initImmersionBar() {
        // With a title, the bar is white with dark icons and fitted to the system windows. Without
        // one, the toolbar is padded under a bar with dark icons.
        if (StringUtils.isNotEmpty(titleStr) && titleStr != "undefined") {
            ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true, 0.2f)   //切换黑色字体
                .init()

            // Titled pages start with pull refresh off; the page can switch it back on by sending
            // a Boolean through the bridge to jsImp.
            smartRefreshLayout?.setEnableRefresh(false)
        } else {
            ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColorTransform(R.color.color_575E66)
                .statusBarDarkFont(true)
                .init()
        }
    }

    private fun initRefreshLayout() {
        smartRefreshLayout?.setEnableLoadMore(false)
        smartRefreshLayout?.setOnRefreshListener { reload(); }
    }

    /**
     * The default clients are fields created at construction, so they already exist when
     * initWebView reads these hooks.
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

    open fun getAgentWebSettings(): IAgentWebSettings<*>? {
        return CustomSettings(mActivity)
    }

    @ColorInt
    open fun getIndicatorColor(): Int {
        return ResourceUtils.getColor(R.color.color_42C8C8)
    }

    open fun getIndicatorHeight(): Int {
        return DensityUtils.dp2px(mActivity, 1f)
    }

    /**
     * Builds the map handed to the JavaScript bridge. "authorization" and "clientUuid" are added
     * only when isAppWebPage accepts getUrl(), so an app page gets 7 keys and any other page gets
     * 5. Bar heights are converted from pixels to dp and stored as text.
     */
    open fun getComParam(): HashMap<String, String> {
        val map = HashMap<String, String>()
        //token和设备id只给应用自己的页面
        val appPage = isAppWebPage(getUrl())
        // The token is appended straight after "bearer" with nothing in between.
        if (appPage) map["authorization"] = "bearer${AuthInfoUtils.get().getAccessToken()}"
        val appVersion = AppUtils.getAppVersionName()
        map["appVersion"] = appVersion
        map["client-type"] = "android"
        val uuid = SystemUtil.getIMEIDeviceId(mActivity)
        if (appPage) map["clientUuid"] = uuid
        map["aliasId"] = UserInfoUtils.get().getAliasId()
        map["statusBarHeight"] =
            DensityUtils.px2dp(mActivity, com.blankj.utilcode.util.BarUtils.getStatusBarHeight()).toString()
        map["SafeAreaBottomHeight"] =
            DensityUtils.px2dp(mActivity, com.blankj.utilcode.util.BarUtils.getNavBarHeight()).toString()
        return map
    }

    /**
     * Runs once from initView; ready() only prepares the view, and nothing is loaded until
     * lazyLoadData calls go.
     */
    private fun initWebView() {
        // The -1 sizes fill the container both ways. The error view and its reload control come
        // from getErrorLayoutEntity. ASK mode makes AgentWeb ask the user before a link is opened
        // in another app.
        mPreAgentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(
                containerLayout,
                ViewGroup.LayoutParams(-1, -1)
            )
            .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
            .setWebChromeClient(getWebChromeClient())
            .setWebViewClient(getWebViewClient())
            .setPermissionInterceptor(getPermissionInterceptor())
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setAgentWebWebSettings(getAgentWebSettings())
            .setMainFrameErrorView(
                getErrorLayoutEntity().layoutRes,
                getErrorLayoutEntity().reloadId
            ) //参数1是错误显示的布局，参数2点击刷新控件ID
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
        mAgentWeb = mPreAgentWeb?.get()
        // Posted to the main looper so it runs after the current initialization pass rather than
        // inside it.
        Handler(Looper.getMainLooper()).post { loadsir?.showSuccess() }

        // mJsParam keeps the same map that is handed to the bridge, so onPageStarted can later
        // give that map to followWebPage.
        mAgentWeb?.jsInterfaceHolder
            ?.addJavaObject(
                "android",
                InJavaScript(mActivity, getComParam().also { mJsParam = it }) { obj -> jsImp(obj) }
            )

        // Keyboard height arrives in pixels and is sent to keyboardHeightDidChange in dp;
        // onDestroy unregisters this listener.
        KeyboardUtils.registerSoftInputChangedListener(mActivity) { height ->
            mAgentWeb?.jsAccessEntrace?.quickCallJs(
                "keyboardHeightDidChange",
                DensityUtils.px2dp(mActivity, height).toString()
            )
        }
        if (AppUtils.isAppDebug()) {
            AgentWebConfig.debug()
        }
    }

    /**
     * A Boolean toggles pull refresh. A ComWebViewBean is routed by its type string. Unknown types
     * and any other object are ignored without error.
     */
    open fun jsImp(content: Any) {
        when (content) {
            is Boolean -> smartRefreshLayout?.setEnableRefresh(content)
            is ComWebViewBean -> {
                // Several types share a tab: gotoCoursePage and gotoServicesPage both open
                // DISCOVER, and gotoCommunityPage and gotoMinePage both open MINE.
                when (content.type) {
                    "gotoPlayVideo" -> goToPlayVideoPage(content) //视频播放器页面
                    "contactCustomerService" -> goToContactServicePage() //联系客服页面
                    "gotoConnectPage" -> goToConnectPage() //连接
                    "gotoCommunityPage" -> gotoCommunityPage() //社区
                    "gotoHomePage" -> gotoHomePage() //首页
                    "gotoServicesPage" -> goToServicePage() //服务
                    "gotoWebview" -> goToNewWebView(content) //根据地址打开新的webview
                    "postMessage" -> postMessage(content) //转发H5消息
                    "shareToThirdPlatform" -> shareToThirdPlatform(content) //分享
                    "gotoUserFeedBackPage" -> gotoUserFeedBackPage() //用户反馈
                    "gotoCoursePage" -> goToCoursePage() //课程
                    "gotoMinePage" -> gotoMinePage() //我的
                    "changeStatusBar" -> changeStatusBar(content) //状态栏样式
                }
            }
        }
    }

    private fun changeStatusBar(data: ComWebViewBean) {
        // data.data is itself a JSON text parsed into a second ComWebViewBean; if parsing yields
        // null, nothing changes.
        val data1 = GsonUtils.fromJson(data.data, ComWebViewBean::class.java) ?: return
        Handler(Looper.getMainLooper()).post {
            // Theme 1 gives a transparent bar with light icons; any other value restores the
            // untitled style used by initImmersionBar.
            if (data1.theme == 1) {
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0.2f)
                    .init()
            } else {
                ImmersionBar.with(this)
                    .titleBar(R.id.toolbar)
                    .navigationBarColorTransform(R.color.color_575E66)
                    .statusBarDarkFont(true)
                    .init()
            }
        }
    }

    private fun goToCoursePage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DISCOVER.key)
    }

    private fun goToConnectPage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DEVICE.key)
    }

    private fun gotoMinePage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_MINE.key)
    }

    private fun gotoUserFeedBackPage() {
        RouteUtil.toUserFeedbackPage()
    }

    private fun gotoCommunityPage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_MINE.key)
    }

    private fun gotoHomePage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_HEALTHY.key)
    }

    private fun goToServicePage() {
        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DISCOVER.key)
    }

    private fun goToPlayVideoPage(data: ComWebViewBean) {
        RouteUtil.toTeachingPlayer(data.url, data.title, data.orientation)
    }

    private fun goToNewWebView(data: ComWebViewBean) {
        // Nothing is opened if the fragment is no longer attached to an activity; the new
        // WebActivity receives the address as "h5Url" plus the title.
        activity?.let {
            it.startActivity(
                Intent(it, WebActivity::class.java).putExtras("h5Url" to data.url, "title" to data.title)
            )
        }
    }

    private fun goToContactServicePage() {
        // The entry mode is stored globally before launching, so the customer-service screen can
        // read where it was opened from.
        Constants.customerServiceEntryMode = "H5页进入"
        startQiYuServiceDefaultActivity()
    }

    /**
     * 转发H5消息
     */
    open fun postMessage(mComWebViewBean: ComWebViewBean) {
        // Malformed data stops here. A community message posts only the inner data string, while
        // every other type posts the whole original JSON on COMPLETE_HEALTHY_TASK.
        val bean = GsonUtils.fromJson(mComWebViewBean.data, WebComOperationBean::class.java) ?: return
        if (bean.type == WebPostMsgType.TYPE_COMMUNITY.type) {
            LiveEventBus.get<String>(Constants.REFRESH_COMMUNITY).post(bean.data)
        } else {
            LiveEventBus.get<String>(Constants.COMPLETE_HEALTHY_TASK).post(mComWebViewBean.data)
        }
    }

    /**
     * 分享到第三方平台
     */
    open fun shareToThirdPlatform(mComWebViewBean: ComWebViewBean) {
        // If parsing fails, nothing happens. Type 0 shows a dialog with exactly two choices,
        // session and timeline. Any other type is passed straight to jumpToThirdPlatform as the
        // platform type.
        val shareBean = GsonUtils.fromJson(mComWebViewBean.data, ThirdPlatformShareBean::class.java)
        if (shareBean != null) {
            if (shareBean.type == 0) {
                val dataList = ArrayList<ShareThirdPlatformItemBean>()
                dataList.add(PlatformWxSession())
                dataList.add(PlatformWxTimeline())

                BaseCustomDialogUtils.get().showShareDialogView(mActivity, dataList, true,
                    object : ShareThirdPlatformViewHolder.IDialogItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The clicked position indexes the same two-item dataList, so 0 means
                            // session and 1 means timeline. The failure block is empty, so errors
                            // are dropped.
                            mViewModel.launch({
                                val result = ThirdPlatformShareUtils
                                    .jumpToThirdPlatform(
                                        dataList[position].type, shareBean
                                    )
                                // shareListener is told only when the jump reported success and
                                // the content has a non-empty source.
                                if (result && !TextUtils.isEmpty(shareBean.content?.source)) {
                                    BaseActivity.shareListener?.onShare(
                                        shareBean.content?.source!!,
                                        shareBean.content?.sourceId
                                    )
                                }
                            }, {

                            })
                        }
                    })

            } else {
                val result = ThirdPlatformShareUtils.jumpToThirdPlatform(
                    shareBean.type, shareBean
                )
                if (result && !TextUtils.isEmpty(shareBean.content?.source)) {
                    BaseActivity.shareListener?.onShare(
                        shareBean.content?.source!!,
                        shareBean.content?.sourceId
                    )
                }
            }
        }
    }

    /**
     * Both ids stay -1 until their setters run; the setters' defaults are the common error layout
     * and its ll_error reload control.
     */
    protected class ErrorLayoutEntity {
        /**
         * 错误布局
         */
        var layoutRes = -1
            private set

        /**
         * 点击刷新的控件id
         */
        var reloadId = -1
            private set

        fun setLayoutRes(layoutRes: Int = R.layout.layout_error) {
            this.layoutRes = layoutRes
        }

        fun setReloadId(reloadId: Int = R.id.ll_error) {
            this.reloadId = reloadId
        }
    }

    /**
     * Created once and cached, because the web view builder asks for it twice; subclasses can
     * override it to supply their own ids.
     */
    protected open fun getErrorLayoutEntity(): ErrorLayoutEntity {
        if (mErrorLayoutEntity == null) {
            mErrorLayoutEntity = ErrorLayoutEntity()
            mErrorLayoutEntity!!.setLayoutRes()
            mErrorLayoutEntity!!.setReloadId()
        }
        return mErrorLayoutEntity!!
    }

    abstract fun getUrl(): String?
    fun getBrowser(): AgentWeb {
        return mAgentWeb!!
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        // The flag belongs to this client instance, so firstLoadComplete runs once per fragment.
        // On the first 100% progress, compareAndSet(false, true) succeeds; on any later reload it
        // fails and returns early.
        private val mIsLoadFinish = AtomicBoolean(false)

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                if (!mIsLoadFinish.compareAndSet(false, true)) {
                    return
                }
                firstLoadComplete()
            }
        }
    }

    /**
     * Set in initWebView, and null until then.
     */
    private var mJsParam: HashMap<String, String>? = null
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            //离开应用的页面时收回token和设备id，回到应用的页面时再给
            followWebPage(mJsParam, url) { getComParam() }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Ends a pull refresh that reload started; this runs for every finished page,
            // including the first load.
            smartRefreshLayout.finishRefresh()
        }
    }

    override fun onStart() {
        // Each lifecycle hook calls a page function by name; before initWebView these calls do
        // nothing because mAgentWeb is null.
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewWillAppear")
        super.onStart()
    }

    override fun onResume() {
        // While the fragment is not visible, resuming also asks the page to run
        // refreshCommunityPage.
        if (!isFragmentVisible()) {
            mAgentWeb?.jsAccessEntrace?.quickCallJs("refreshCommunityPage")
        }
        // The web view resumes before viewDidAppear is sent, so the page is running when it
        // receives the call.
        mAgentWeb?.webLifeCycle?.onResume()
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewDidAppear")
        super.onResume()
    }

    override fun onPause() {
        // The web view is paused first, and only then is viewWillDisappear sent to the page.
        mAgentWeb?.webLifeCycle?.onPause()
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewWillDisappear")
        super.onPause()
    }

    override fun onDestroy() {
        // Removes the keyboard listener added in initWebView before the web view is destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.window)
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onStop() {
        mAgentWeb?.jsAccessEntrace?.quickCallJs("viewDidDisappear")
        super.onStop()
    }
}
