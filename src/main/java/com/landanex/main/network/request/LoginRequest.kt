package com.landanex.main.network.request

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.common.bean.AuthInfoBean
import com.landanex.common.bean.UserInfoBean
import kotlinx.android.parcel.Parcelize

/**
 * 登录 - 发送给后台接受的数据格式
 */
@SuppressLint("ParcelCreator")
@Parcelize
class LoginRequest(
    var auth: AuthInfoBean,//鉴权用户信息
    var user: UserInfoBean//当前用户信息
) : Parcelable
