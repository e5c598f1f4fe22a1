package com.landanex.common.utils

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.d_2
import com.landanex.common.bean.ComWebViewBean

class InJavaScript {
    private var mContext: AppCompatActivity? = null
    private var param: HashMap<String, String?>? = null
    private var jsImp: ((data: Any) -> Unit)? = null
    private var jsReturnImp: ((data: Any) -> String)? = null

    constructor(
        context: AppCompatActivity,
        param: HashMap<String, String?>?,
        jsImp: ((data: Any) -> Unit)
    ) {
        this.mContext = context
        this.param = param
        this.mContext = context
        this.jsImp = jsImp
    }

    constructor(
        context: AppCompatActivity,
        param: HashMap<String, String?>?,
        jsImp: ((data: Any) -> Unit),
        jsReturnImp: ((data: Any) -> String)
    ) {
        this.mContext = context
        this.param = param
        this.mContext = context
        this.jsImp = jsImp
        this.jsReturnImp = jsReturnImp
    }

    /**
     * 返回 "1" 或 "0"，取决于对包 com.mld.mulan 的检查结果
     */
    @JavascriptInterface
    fun canCallLtpdApp(): String {
        val pkg = "com.mld.mulan"
        val flag = d_2.N(pkg)
        return if (flag) "1" else "0"
    }

    @JavascriptInterface
    open fun updateUserProfile() {
        jsImp?.invoke(ComWebViewBean("updateUserProfile"))
    }

    @JavascriptInterface
    open fun shareToThirdPlatform(data: String) {
        jsImp?.invoke(ComWebViewBean("shareToThirdPlatform", descData = data))
    }

    @JavascriptInterface
    open fun postMessage(data: String) {
        jsImp?.invoke(ComWebViewBean("postMessage", descData = data))
    }

    @JavascriptInterface
    open fun gotoUserFeedBackPage() {
        jsImp?.invoke(ComWebViewBean("gotoUserFeedBackPage"))
    }

    @JavascriptInterface
    open fun getUserInfo(): String {
        val userInfo = GsonUtils.toJson(param)
        return userInfo
    }

    @JavascriptInterface
    open fun gotoWebview(url: String, title: String) {
        jsImp?.invoke(ComWebViewBean("gotoWebview", url = url, title = title))
    }

    @JavascriptInterface
    open fun gotoCoursePage() {
        jsImp?.invoke(ComWebViewBean("gotoCoursePage"))
    }

    @JavascriptInterface
    open fun goBack() {
        ActivityUtils.getInstance().finishActivity()
    }

    @JavascriptInterface
    open fun hydrogelBuy() {
        jsImp?.invoke(ComWebViewBean("hydrogelBuy"))
    }

    @JavascriptInterface
    open fun gotoHomePage() {
        jsImp?.invoke(ComWebViewBean("gotoHomePage"))
    }

    @JavascriptInterface
    open fun screenshots(data: String) {
        jsImp?.invoke(ComWebViewBean("screenshots", descData = data))
    }

    @JavascriptInterface
    open fun callLtpdApp(data: String) {
        jsImp?.invoke(ComWebViewBean("callLtpdApp", descData = data))
    }

    @JavascriptInterface
    open fun gotoTechniqueMall(data: String) {
        jsImp?.invoke(ComWebViewBean("gotoTechniqueMall", descData = data))
    }

    @JavascriptInterface
    open fun gotoConnectPage() {
        jsImp?.invoke(ComWebViewBean("gotoConnectPage"))
    }

    //调用打开播放器
    @JavascriptInterface
    open fun playVideo(str: String) {
        val parseObject =
            GsonUtils.fromJson(str, ComWebViewBean::class.java)
        parseObject.type = "gotoPlayVideo"
        jsImp?.invoke(parseObject)
    }

    @JavascriptInterface
    open fun getDeviceModuleIDs(data: String) {
        jsImp?.invoke(ComWebViewBean("getDeviceModuleIDs", descData = data))
    }

    @JavascriptInterface
    open fun getUserDeviceInfo(data: String) {
        jsImp?.invoke(ComWebViewBean("getUserDeviceInfo", descData = data))
    }

    @JavascriptInterface
    open fun getUserBasicData(): String? {
        return jsReturnImp?.invoke(ComWebViewBean("getUserBasicData"))
    }

    @JavascriptInterface
    open fun gotoMinePage() {
        jsImp?.invoke(ComWebViewBean("gotoMinePage"))
    }

    @JavascriptInterface
    open fun gotoCommunityPage() {
        jsImp?.invoke(ComWebViewBean("gotoCommunityPage"))
    }

    @JavascriptInterface
    open fun gotoDeviceList() {
        jsImp?.invoke(ComWebViewBean("gotoDeviceList"))
    }

    @JavascriptInterface
    open fun gotoHealthReportPage() {
        jsImp?.invoke(ComWebViewBean("gotoHealthReportPage"))
    }

    @JavascriptInterface
    open fun gotoCourseActionPage(data: String) {
        jsImp?.invoke(ComWebViewBean("gotoCourseActionPage", descData = data))
    }

    @JavascriptInterface
    open fun r6Electrocardiogram() {
        jsImp?.invoke(ComWebViewBean("r6Electrocardiogram"))
    }

    @JavascriptInterface
    open fun showRecordCard() {
        jsImp?.invoke(ComWebViewBean("gotoPainScore"))
    }

    @JavascriptInterface
    open fun getSystemServicesAuthorizationStatus(data: String) {
        jsImp?.invoke(ComWebViewBean("getSystemServicesAuthorizationStatus", descData = data))
    }

    @JavascriptInterface
    open fun gotoMoreDevicePage() {
        jsImp?.invoke(ComWebViewBean("gotoMoreDevicePage"))
    }

    @JavascriptInterface
    open fun getLocation() {
        jsImp?.invoke(ComWebViewBean("getLocation"))
    }

    @JavascriptInterface
    open fun getNetworkInformation() {
        jsImp?.invoke(ComWebViewBean("getNetworkInformation"))
    }

    @JavascriptInterface
    open fun keepAlive(data: String) {
        jsImp?.invoke(ComWebViewBean("keepAlive", descData = data))
    }

    @JavascriptInterface
    open fun saveLog(data: String) {
        jsImp?.invoke(ComWebViewBean("saveLog", descData = data))
    }

    @JavascriptInterface
    open fun triggerEventWithFunctionCode(data: String) {
        jsImp?.invoke(ComWebViewBean("triggerEventWithFunctionCode", descData = data))
    }

    @JavascriptInterface
    open fun throwError(str: String) {
        val parseObject =
            GsonUtils.fromJson(str, ComWebViewBean::class.java)
        parseObject.type = "throwError"
        jsImp?.invoke(parseObject)
    }

    @JavascriptInterface
    open fun gotoOthersTestPage(state1: String) {
        jsImp?.invoke(ComWebViewBean("gotoOthersTestPage", state = state1))
    }

    @JavascriptInterface
    open fun gotoControlPage(state: String) {
        jsImp?.invoke(ComWebViewBean("gotoControlPage", state = state))
    }

    @JavascriptInterface
    open fun chronicDiseaseRecord(data: String) {
        jsImp?.invoke(ComWebViewBean("gotoChronicDiseaseRecord", descData = data))
    }

    @JavascriptInterface
    open fun gotoAgainTestPage(state: String) {
        jsImp?.invoke(ComWebViewBean("gotoAgainTestPage", state = state))
    }

    @JavascriptInterface
    open fun h5ToApp(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp", descData = data))
    }

    @JavascriptInterface
    open fun downloadData(data: String) {
        jsImp?.invoke(ComWebViewBean("downloadData", descData = data))
    }

    @JavascriptInterface
    open fun startWebview(url: String, title: String, type: String) {
        jsImp?.invoke(ComWebViewBean("startWebView", type.toInt(), url, title = title))
    }

    @JavascriptInterface
    open fun openMobileBrowser(data: String) {
        jsImp?.invoke(ComWebViewBean("gotoMobileBrowser", descData = data))
    }

    @JavascriptInterface
    open fun startCourseActionPage(data: String) {
        jsImp?.invoke(ComWebViewBean("startCourseActionPage", descData = data))
    }

    @JavascriptInterface
    open fun getPersonalizedRecommendationsSwitch(): String? {
        return CacheUtil.getPersonalizedRecommendationsSwitch()
    }

    @JavascriptInterface
    open fun consoleLogHook(data: String) {
        jsImp?.invoke(ComWebViewBean("consoleLogHook", descData = data))
    }

    @JavascriptInterface
    open fun setEnabledGoBack(enabled: Boolean) {
        jsImp?.invoke(ComWebViewBean("setEnabledGoBack", enabledGoBack = enabled))
    }

    @JavascriptInterface
    open fun deauthorization() {
        jsImp?.invoke(ComWebViewBean("deauthorization"))
    }

    @JavascriptInterface
    open fun changeStatusBar(data: String) {
        jsImp?.invoke(ComWebViewBean("changeStatusBar", descData = data))
    }

    @JavascriptInterface
    open fun goToS7WatchPushMessageAuthorityPage(data: String) {
        jsImp?.invoke(ComWebViewBean("goToS7WatchPushMessageAuthorityPage", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_play(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_play", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_pause(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_pause", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_seek(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_seek", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_next(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_next", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_prev(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_prev", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_stop(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_stop", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_info(): String? {
        return jsReturnImp?.invoke(ComWebViewBean("h5ToApp_audio_info"))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_getPlayList(data: String): String? {
        return jsReturnImp?.invoke(ComWebViewBean("h5ToApp_audio_getPlayList"))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_setPlayList(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_setPlayList", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_destroy() {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_destroy"))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_volume_get(): String? {
        return jsReturnImp?.invoke(ComWebViewBean("h5ToApp_audio_volume_get"))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_volume_set(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_volume_set", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_repeatMode(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_repeatMode", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_isAutoPlay(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_isAutoPlay", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_setTimeout(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_setTimeout", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_ext(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_ext", descData = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_refreshUrl(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_refreshUrl", descData = data))
    }

    @JavascriptInterface
    open fun appToH5_audio_state(): String? {
        return jsReturnImp?.invoke(ComWebViewBean("appToH5_audio_state"))
    }

    @JavascriptInterface
    open fun checkInReminder(state: Boolean) {

        jsImp?.invoke(ComWebViewBean("checkInReminder", descData = state.toString()))
    }

    @JavascriptInterface
    open fun setPlanRemindTime(data: String) {
        jsImp?.invoke(ComWebViewBean("setPlanRemindTime", descData = data))
    }

    @JavascriptInterface
    open fun contactCustomer() {
        jsImp?.invoke(ComWebViewBean("contactCustomerService"))
    }

    @JavascriptInterface
    open fun setRefreshState(state: Boolean) {
        jsImp?.invoke(state)

    }
}
