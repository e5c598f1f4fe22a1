package com.landanex.common.widget.dialog.bean

import com.landanex.common.R
import com.landanex.common.base.appContext

/**
 * 分享 联系人 item bean
 */
class PlatformWxSession :
    ShareThirdPlatformItemBean(R.drawable.icon_wechat_session, appContext.getString(R.string.c_wx_session), 1)
