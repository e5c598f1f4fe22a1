/*
 * Bundles one auth bean and one user bean into a Parcelable. @Parcelize generates the parcel code,
 * so the lint check is suppressed.
 */
package com.landanex.user.network.request

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.common.bean.AuthInfoBean
import com.landanex.common.bean.UserInfoBean
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class LoginRequest(
    var auth: AuthInfoBean,
    var user: UserInfoBean
) : Parcelable
