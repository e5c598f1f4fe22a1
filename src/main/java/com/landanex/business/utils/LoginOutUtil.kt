package com.landanex.business.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.constants.Constants
import com.landanex.common.enums.LoginOutType
import com.landanex.common.network.interceptor.HttpCacheUtils
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.UserInfoUtils

object LoginOutUtil {
    /**
     * When loginOut is false only the cache is cleared; the session, device data and activities are
     * left untouched and no screen is opened.
     */
    fun logOut(loginOut: Boolean = true, type: Int) {
        CacheUtil.clear()
        if (loginOut) {
            LiveEventBus.get<Boolean>(Constants.AUDIO_DESTROY).post(true)//通知音频销毁
            LiveEventBus.get<Int>("disconnect_device").post(type)//退出登录，清除设备信息
            HttpCacheUtils.clear()
            UserInfoUtils.get().clear()//清除登录信息

            AuthInfoUtils.get().clear()//身份认证信息
            DataAcquisitionUtil.getInstance().clearUserIdEvent()
            // Activities are finished before the login splash is routed to, so the newly opened
            // splash is not among those closed.
            ActivityUtils.getInstance().finishAllActivity()
            //退出，登出 ，清除登录栈。
            RouteUtil.toLoginSplash(true)
        }

    }

    /**
     * Same clearing as logOut, with the agreement-exit type sent to the device channel, but the
     * app exits instead of showing the login splash.
     */
    fun cancelAuthorization() {
        CacheUtil.clear()
        LiveEventBus.get<Boolean>(Constants.AUDIO_DESTROY).post(true)//通知音频销毁
        LiveEventBus.get<Int>("disconnect_device").post(LoginOutType.TYPE_AGREEMENT_EXIT.type)//注销授权，清除设备信息
        HttpCacheUtils.clear()
        UserInfoUtils.get().clear()//清除登录信息
        AuthInfoUtils.get().clear()//身份认证信息
        DataAcquisitionUtil.getInstance().clearUserIdEvent()

        //退出应用
        ActivityUtils.getInstance().appExit()
    }
}
