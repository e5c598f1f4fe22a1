/*
 * Exposes methods to a WebView page's JavaScript and turns each call into a callback to the
 * hosting screen. Most methods wrap their arguments in a ComWebViewBean whose type string names
 * the action, then hand it to jsImp, a handler that returns nothing. The few calls that must
 * answer at once go through jsReturnImp and return its String to the page. A handful answer
 * without either handler: the app-installed check, the user info JSON, the recommendations switch
 * and goBack. Both handlers are given only through the constructors, so which calls can return a
 * value is fixed when the object is built.
 */
package com.landanex.common.utils

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.landanex.common.bean.ComWebViewBean

class InJavaScript {
    private var mContext: AppCompatActivity? = null
    /**
     * User data handed over at construction; getUserInfo is the only reader, and single values may
     * be null.
     */
    private var param: Map<String, String?>? = null
    /**
     * Receives a ComWebViewBean for almost every call, but setRefreshState passes a bare Boolean,
     * so the handler must check the runtime type.
     */
    private var jsImp: ((data: Any) -> Unit)? = null
    /**
     * Stays null when the three-argument constructor is used; every method that calls it then
     * returns null to the page.
     */
    private var jsReturnImp: ((data: Any) -> String)? = null

    /**
     * For pages that never need a synchronous answer from the host, since jsReturnImp is left
     * unset.
     */
    constructor(
        context: AppCompatActivity,
        param: Map<String, String?>?,
        jsImp: ((data: Any) -> Unit)
    ) {
        this.mContext = context
        this.param = param
        this.mContext = context
        this.jsImp = jsImp
    }

    /**
     * Needed by pages that call getUserBasicData, the h5ToApp_audio_info and getPlayList calls,
     * the volume getter or appToH5_audio_state.
     */
    constructor(
        context: AppCompatActivity,
        param: Map<String, String?>?,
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
        // Answered directly from the installed-package check, without involving either handler.
        val pkg = "com.mld.mulan"
        val flag = AppUtils.isAppInstalled(pkg)
        return if (flag) "1" else "0"
    }

    @JavascriptInterface
    open fun updateUserProfile() {
        jsImp?.invoke(ComWebViewBean("updateUserProfile"))
    }

    @JavascriptInterface
    open fun shareToThirdPlatform(data: String) {
        // The page's string is passed unchanged as data; any parsing is left to the handler.
        jsImp?.invoke(ComWebViewBean("shareToThirdPlatform", data = data))
    }

    @JavascriptInterface
    open fun postMessage(data: String) {
        jsImp?.invoke(ComWebViewBean("postMessage", data = data))
    }

    @JavascriptInterface
    open fun gotoUserFeedBackPage() {
        jsImp?.invoke(ComWebViewBean("gotoUserFeedBackPage"))
    }

    @JavascriptInterface
    open fun getUserInfo(): String {
        // Serializes the map stored at construction, so the page sees the values as they were when
        // this object was built.
        return GsonUtils.toJson(param)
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
        // Closes the screen through ActivityUtils instead of reporting to jsImp, so the host gets
        // no goBack event first.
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
        jsImp?.invoke(ComWebViewBean("screenshots", data = data))
    }

    @JavascriptInterface
    open fun callLtpdApp(data: String) {
        jsImp?.invoke(ComWebViewBean("callLtpdApp", data = data))
    }

    @JavascriptInterface
    open fun gotoTechniqueMall(data: String) {
        jsImp?.invoke(ComWebViewBean("gotoTechniqueMall", data = data))
    }

    @JavascriptInterface
    open fun gotoConnectPage() {
        jsImp?.invoke(ComWebViewBean("gotoConnectPage"))
    }

    //调用打开播放器
    @JavascriptInterface
    open fun playVideo(str: String) {
        // The page sends a JSON object that Gson maps onto ComWebViewBean. Any type it carried is
        // then overwritten, so the handler always sees "gotoPlayVideo".
        val parseObject =
            GsonUtils.fromJson(str, ComWebViewBean::class.java)
        parseObject.type = "gotoPlayVideo"
        jsImp?.invoke(parseObject)
    }

    @JavascriptInterface
    open fun getDeviceModuleIDs(data: String) {
        jsImp?.invoke(ComWebViewBean("getDeviceModuleIDs", data = data))
    }

    @JavascriptInterface
    open fun getUserDeviceInfo(data: String) {
        jsImp?.invoke(ComWebViewBean("getUserDeviceInfo", data = data))
    }

    @JavascriptInterface
    open fun getUserBasicData(): String? {
        // Synchronous: the page waits for jsReturnImp's string and gets null when no such handler
        // was given.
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
        jsImp?.invoke(ComWebViewBean("gotoCourseActionPage", data = data))
    }

    @JavascriptInterface
    open fun r6Electrocardiogram() {
        jsImp?.invoke(ComWebViewBean("r6Electrocardiogram"))
    }

    @JavascriptInterface
    open fun showRecordCard() {
        // The type sent ("gotoPainScore") differs from the method name. Handlers dispatch on the
        // type, so renaming one side alone breaks routing. The same holds for
        // chronicDiseaseRecord, openMobileBrowser and contactCustomer.
        jsImp?.invoke(ComWebViewBean("gotoPainScore"))
    }

    @JavascriptInterface
    open fun getSystemServicesAuthorizationStatus(data: String) {
        jsImp?.invoke(ComWebViewBean("getSystemServicesAuthorizationStatus", data = data))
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
        jsImp?.invoke(ComWebViewBean("keepAlive", data = data))
    }

    @JavascriptInterface
    open fun saveLog(data: String) {
        jsImp?.invoke(ComWebViewBean("saveLog", data = data))
    }

    @JavascriptInterface
    open fun triggerEventWithFunctionCode(data: String) {
        jsImp?.invoke(ComWebViewBean("triggerEventWithFunctionCode", data = data))
    }

    @JavascriptInterface
    open fun throwError(str: String) {
        // Same pattern as playVideo: the page's JSON fills the bean and type is forced to
        // "throwError", whatever the page put there.
        val parseObject =
            GsonUtils.fromJson(str, ComWebViewBean::class.java)
        parseObject.type = "throwError"
        jsImp?.invoke(parseObject)
    }

    @JavascriptInterface
    open fun gotoOthersTestPage(state1: String) {
        // Fills state rather than data, as gotoControlPage and gotoAgainTestPage also do, so the
        // handler must read that field for these three types.
        jsImp?.invoke(ComWebViewBean("gotoOthersTestPage", state = state1))
    }

    @JavascriptInterface
    open fun gotoControlPage(state: String) {
        jsImp?.invoke(ComWebViewBean("gotoControlPage", state = state))
    }

    @JavascriptInterface
    open fun chronicDiseaseRecord(data: String) {
        jsImp?.invoke(ComWebViewBean("gotoChronicDiseaseRecord", data = data))
    }

    @JavascriptInterface
    open fun gotoAgainTestPage(state: String) {
        jsImp?.invoke(ComWebViewBean("gotoAgainTestPage", state = state))
    }

    @JavascriptInterface
    open fun h5ToApp(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp", data = data))
    }

    @JavascriptInterface
    open fun downloadData(data: String) {
        jsImp?.invoke(ComWebViewBean("downloadData", data = data))
    }

    @JavascriptInterface
    open fun startWebview(url: String, title: String, type: String) {
        // type arrives as a string and is converted with toInt(). "2" becomes 2 as the second
        // constructor argument, while "web" throws NumberFormatException before jsImp runs. The
        // type string is "startWebView" with a capital V, unlike the method name.
        jsImp?.invoke(ComWebViewBean("startWebView", type.toInt(), url, title = title))
    }

    @JavascriptInterface
    open fun openMobileBrowser(data: String) {
        jsImp?.invoke(ComWebViewBean("gotoMobileBrowser", data = data))
    }

    @JavascriptInterface
    open fun startCourseActionPage(data: String) {
        jsImp?.invoke(ComWebViewBean("startCourseActionPage", data = data))
    }

    @JavascriptInterface
    open fun getPersonalizedRecommendationsSwitch(): String? {
        // Read straight from CacheUtil at call time rather than through a handler, and may be
        // null.
        return CacheUtil.personalizedRecommendationsSwitch
    }

    @JavascriptInterface
    open fun consoleLogHook(data: String) {
        jsImp?.invoke(ComWebViewBean("consoleLogHook", data = data))
    }

    @JavascriptInterface
    open fun setEnabledGoBack(enabled: Boolean) {
        // Uses isEnabled instead of data, so the handler receives a real Boolean instead of a
        // string.
        jsImp?.invoke(ComWebViewBean("setEnabledGoBack", isEnabled = enabled))
    }

    @JavascriptInterface
    open fun deauthorization() {
        jsImp?.invoke(ComWebViewBean("deauthorization"))
    }

    @JavascriptInterface
    open fun changeStatusBar(data: String) {
        jsImp?.invoke(ComWebViewBean("changeStatusBar", data = data))
    }

    @JavascriptInterface
    open fun goToS7WatchPushMessageAuthorityPage(data: String) {
        jsImp?.invoke(ComWebViewBean("goToS7WatchPushMessageAuthorityPage", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_play(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_play", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_pause(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_pause", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_seek(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_seek", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_next(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_next", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_prev(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_prev", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_stop(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_stop", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_info(): String? {
        // Like the other value-returning audio calls, the answer is whatever string jsReturnImp
        // builds for this type, or null without that handler.
        return jsReturnImp?.invoke(ComWebViewBean("h5ToApp_audio_info"))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_getPlayList(data: String): String? {
        // Only the type is sent to jsReturnImp, and the page receives the string it returns.
        return jsReturnImp?.invoke(ComWebViewBean("h5ToApp_audio_getPlayList"))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_setPlayList(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_setPlayList", data = data))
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
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_volume_set", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_repeatMode(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_repeatMode", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_isAutoPlay(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_isAutoPlay", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_setTimeout(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_setTimeout", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_ext(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_ext", data = data))
    }

    @JavascriptInterface
    open fun h5ToApp_audio_refreshUrl(data: String) {
        jsImp?.invoke(ComWebViewBean("h5ToApp_audio_refreshUrl", data = data))
    }

    @JavascriptInterface
    open fun appToH5_audio_state(): String? {
        // Named in the appToH5 direction, but it is still a page-initiated pull answered
        // synchronously by jsReturnImp.
        return jsReturnImp?.invoke(ComWebViewBean("appToH5_audio_state"))
    }

    @JavascriptInterface
    open fun checkInReminder(state: Boolean) {

        // The Boolean is carried as the text "true" or "false" in data, unlike setRefreshState,
        // which passes the raw value.
        jsImp?.invoke(ComWebViewBean("checkInReminder", data = state.toString()))
    }

    @JavascriptInterface
    open fun setPlanRemindTime(data: String) {
        jsImp?.invoke(ComWebViewBean("setPlanRemindTime", data = data))
    }

    @JavascriptInterface
    open fun contactCustomer() {
        jsImp?.invoke(ComWebViewBean("contactCustomerService"))
    }

    @JavascriptInterface
    open fun setRefreshState(state: Boolean) {
        // Hands the Boolean itself to jsImp with no ComWebViewBean or type string, so a handler
        // that casts every argument to ComWebViewBean will fail here.
        jsImp?.invoke(state)

    }
}
