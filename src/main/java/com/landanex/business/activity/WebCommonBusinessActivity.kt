/*
 * An abstract base for web-view screens that fills in the shared request parameters for a page and
 * answers calls from the page's script. getComParam builds the parameter map from the current URL,
 * cached auth and user data, language settings and bar sizes. jsReturnImp answers a request for
 * basic user data as JSON. goToNewWebView opens a page in a new WebActivity.
 */
package com.landanex.business.activity

import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.landanex.common.base.activity.isAppWebPage
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.Internationalization.MultiLanguages
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras

abstract class WebCommonBusinessActivity<VM : BaseViewModel> : BaseWebActivity<VM>() {

    override fun getComParam(): HashMap<String, String> {
        val hashMap = hashMapOf<String, String>()
        // The token and clientUuid go only to the app's own pages (isAppWebPage).
        val appPage = isAppWebPage(getUrl())
        // The header value is "bearer" joined directly to the access token.
        if (appPage) hashMap["authorization"] = "bearer" + AuthInfoUtils.get().getAccessToken()
        hashMap["appVersion"] = AppUtils.getAppVersionName()
        hashMap["client-type"] = "android"
        // clientUuid is sent only to the app's own pages and when this cached state is true;
        // otherwise the key is absent rather than empty.
        if (appPage && CacheUtil.firstUsersOperateState) {
            hashMap["clientUuid"] = SystemUtil.getIMEIDeviceId(this)
        }
        // The aliasId and userId keys are set for every URL, not only for the app's own pages.
        hashMap["aliasId"] = UserInfoUtils.get().getAliasId()
        hashMap["userId"] = UserInfoUtils.get().getUserId()
        // The locale is sent as language-country, so Chinese for China gives "zh-CN".
        hashMap["lang"] = MultiLanguages.getAppLanguage().language + "-" + MultiLanguages.getAppLanguage().country
        // Both bar heights are converted from pixels to dp before being turned into strings, so 72
        // px on a 3x-density screen becomes 24 dp.
        hashMap["statusBarHeight"] = DensityUtils.px2dp(this, BarUtils.getStatusBarHeight().toFloat()).toString()
        hashMap["SafeAreaBottomHeight"] = DensityUtils.px2dp(this, BarUtils.getNavBarHeight().toFloat()).toString()

        return hashMap
    }

    override fun jsImp(content: Any) {
        super.jsImp(content)
        if (content is ComWebViewBean) {
            when (content.type) {
            }
        }
    }

    /**
     * Only a "getUserBasicData" request gets data back, as the user info serialized to JSON; any
     * other content gets an empty string.
     */
    override fun jsReturnImp(content: Any): String {
        if (content is ComWebViewBean && content.type == "getUserBasicData") {
            return GsonUtils.toJson(UserInfoUtils.get().getUserInfo())
        }
        return ""
    }

    override fun gotoUserFeedBackPage() {
    }

    /**
     * Starts WebActivity with the bean's url and title as the "h5Url" and "title" extras, and only
     * when AntiShakeUtils.isFastClick() returns true.
     */
    override fun goToNewWebView(mComWebViewBean: ComWebViewBean) {
        if (AntiShakeUtils.isFastClick()) {
            startActivity(
                Intent(this, WebActivity::class.java).putExtras(//传递参数
                    "h5Url" to mComWebViewBean.url,
                    "title" to mComWebViewBean.title
                )
            )


        }
    }

    override fun goToContactServicePage() {
    }


}
