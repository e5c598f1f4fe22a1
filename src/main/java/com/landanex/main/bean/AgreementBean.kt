/*
 * Holds the agreement version and the highlighted terms, privacy and prompt texts. Every field has
 * a default, so it can be built empty, and it is Parcelable through @Parcelize.
 */
package com.landanex.main.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class AgreementBean(
    var agreementVersion: Int = 0,
    var high_light_terms_of_use: String = "",  //协议
    var high_light_privacy_policy: String = "",   //隐私
    var tips: String = "",   // 提示框
) : Parcelable {
    override fun toString(): String {
        return "AgreementBean(agreementVersion=$agreementVersion, high_light_terms_of_use='$high_light_terms_of_use', high_light_privacy_policy='$high_light_privacy_policy', tips='$tips')"
    }
}
