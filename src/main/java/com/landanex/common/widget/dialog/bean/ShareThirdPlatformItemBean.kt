package com.landanex.common.widget.dialog.bean

import androidx.annotation.DrawableRes

/**
 * 分享第三方平台 item bean
 */
abstract class ShareThirdPlatformItemBean(@DrawableRes val imgRes: Int, val name: String, val type: Int)
