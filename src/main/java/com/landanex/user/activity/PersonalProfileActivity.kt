/*
 * Shows a profile web page whose address comes from the h5Url extra, using the shared web activity
 * base. getUrl hands that address to the base, and getComParam builds the string map of values for
 * it. The access token and device id go into that map only when isAppWebPage accepts the same
 * address. Messages from the page reach jsImp, which lets the base handle them first and then
 * broadcasts a profile update on the UPDATE_USER_PROFILE event.
 */
package com.landanex.user.activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.activity.WebCommonBusinessActivity
import com.landanex.common.R
import com.landanex.common.base.activity.isAppWebPage
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.constants.Constants
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct

class PersonalProfileActivity: WebCommonBusinessActivity<BaseViewModel>(){

    /**
     * Delegated to extraAct with key "h5Url" and an empty default; getUrl returns it, so it also
     * decides the isAppWebPage check.
     */
    private var h5Url: String by extraAct("h5Url", "")

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.grey_F4F6F7)
            .statusBarDarkFont(true,0.2f)
            .init()
    }

    override fun getComParam(): HashMap<String, String> {
        // A new map is built on every call, so values such as the token and nav bar height are
        // read at call time.
        val map = HashMap<String, String>()
        // token和设备id只给应用自己的页面
        val appPage = isAppWebPage(getUrl())
        // token
        if (appPage) map["authorization"] = "bearer${AuthInfoUtils.get().getAccessToken()}"
        // 应用版本
        val versionName = AppUtils.getAppVersionName()
        map["appVersion"] = versionName
        // 操作系统
        map["client-type"] = "android"
        // clientUuid
        val imei = SystemUtil.getIMEIDeviceId(this)
        if (appPage) map["clientUuid"] = imei
        // aliasId
        val aliasId = UserInfoUtils.get().getAliasId()
        map["aliasId"] = aliasId
        // Navigation bar height in pixels, turned into dp by DensityUtils and sent as text.
        val bottomArea = DensityUtils.px2dp(this, BarUtils.getNavBarHeight())
        map["SafeAreaBottomHeight"] = bottomArea.toString()
        return map
    }

    override fun getUrl(): String? {
        return h5Url
    }

    override fun jsImp(content: Any) {
        super.jsImp(content)
        if(content is ComWebViewBean){
            if(content.type == "updateUserProfile"){
                // Only the updateUserProfile type triggers this; it posts false, and any other
                // message is handled by the base alone.
                LiveEventBus.get<Boolean>(Constants.UPDATE_USER_PROFILE).post(false)
            }
        }
    }
}
