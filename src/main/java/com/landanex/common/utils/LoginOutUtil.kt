/*
 * Logs the user out. It posts "disconnect_device" on the event bus, then clears the cache, user
 * info, auth info and the data-acquisition user id. When isNeedClearCache is true, it also closes
 * every activity and routes to a login splash.
 */
package com.landanex.common.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.appContext
import com.landanex.common.bean.enums.ChannelType

object LoginOutUtil {
        fun logOut(isNeedClearCache:Boolean = true){
            LiveEventBus.get("disconnect_device").post("disconnect_device")
            CacheUtil.clear()
            UserInfoUtils.get().clear()
            AuthInfoUtils.get().clear()
            DataAcquisitionUtil.getInstance().clearUserIdEvent()
            // Passing false clears all user state but leaves the open screens and navigation to
            // the caller.
            if (isNeedClearCache){
                ActivityUtils.getInstance()
                    .finishAllActivity()
                // The overseas channel goes to the normal login splash, and every other channel
                // goes to the one-key login splash.
                if (ChannelUtil.getChannelIntNum(appContext) == ChannelType.OVERSEAS.key) {
                    RouteUtil.toLoginSplash(true)
                } else {
                    RouteUtil.toOneKeyLoginSplash(true)
                }
            }
        }

}
