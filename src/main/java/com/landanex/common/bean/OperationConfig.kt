/*
 * Carries operation settings such as company details, agreement texts, service URLs and platform
 * keys, and can be passed between Android components as a Parcelable.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code and its creator at build time, so the lint warning about
 * a missing CREATOR is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
// 运营配置参数
class OperationConfig(
    val pkId: Int? = null,
    //公司名
    val companyName: String? = null,
    val companyAddress: String? = null,
    val hotline: String? = null,
    val business: String? = null,
    val email: String? = null,
    val licencePic: String? = null,

    val privacyContent: String? = null,     //隐私协议
    val agreementContent: String? = null,   //注册协议
    var productCheckUrl: String? = null,   //产品真伪查询url
    val customerUrl: String? = null,   //人工客服
    val wechatKey: String? = null,   //微信开放平台开发者id
    val wechatSecret: String? = null,   //微信开放平台开发者密钥
    val weiboKey: String? = null,   //微博开发者Key
    val mallUrl: String? = null,   // 商城地址
    val userRepairUrl: String? = null,
    val listUpgradeDatapairUrl: String? = null // 远程更新配置数据包的接口
) : Parcelable {
    /**
     * Being a plain class rather than a data class, it gets no generated toString, so this lists
     * every constructor property by hand.
     */
    override fun toString(): String {
        return "OperationConfig(pkId=$pkId, companyName=$companyName, companyAddress=$companyAddress, hotline=$hotline, business=$business, email=$email, licencePic=$licencePic, privacyContent=$privacyContent, agreementContent=$agreementContent, productCheckUrl=$productCheckUrl, customerUrl=$customerUrl, wechatKey=$wechatKey, wechatSecret=$wechatSecret, weiboKey=$weiboKey, mallUrl=$mallUrl, userRepairUrl=$userRepairUrl, listUpgradeDatapairUrl=$listUpgradeDatapairUrl)"
    }
}
