/*
 * Carries the token fields as a Parcelable built by Parcelize, so the set can pass between Android
 * components; each field defaults to an empty string.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 授权信息
 */
@SuppressLint("ParcelCreator")
@Parcelize
class AuthInfoBean(
    var access_token: String = "",//access_token
    var refresh_token: String = "",//refresh_token
    var token_type: String = "",//token_type
    var scope: String = "",
    var expires_in: String = ""//有效时间
): Parcelable {
    /**
     * A plain class, unlike a data class, would print only its name and hash without this
     * override.
     */
    override fun toString(): String {
        return "AuthInfoBean(access_token='$access_token', refresh_token='$refresh_token', token_type='$token_type', scope='$scope', expires_in='$expires_in')"
    }

}
