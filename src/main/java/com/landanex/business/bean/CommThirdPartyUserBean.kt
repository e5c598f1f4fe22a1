package com.landanex.business.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 第三方（微信）授权后的用户信息，openid 用于绑定手机号登录
 */
@Parcelize
data class CommThirdPartyUserBean(
    var openid: String? = null
) : Parcelable
