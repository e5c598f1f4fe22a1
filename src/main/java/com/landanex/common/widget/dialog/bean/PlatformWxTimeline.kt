package com.landanex.common.widget.dialog.bean

import com.landanex.common.R
import com.landanex.common.base.appContext

/**
 * 分享 朋友圈 item bean
 */
class PlatformWxTimeline : ShareThirdPlatformItemBean(
    R.drawable.icon_wechat_timeline,
    appContext.getString(R.string.c_wx_timeline),
    2
)
