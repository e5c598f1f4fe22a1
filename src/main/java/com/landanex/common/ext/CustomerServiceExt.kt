package com.landanex.common.ext

import com.landanex.common.aroute.RouteUtil

/**
 * 打开客服页：the entry opens the app's own feedback page.
 */
fun startQiYuServiceDefaultActivity() {
    RouteUtil.toUserFeedbackPage()
}
