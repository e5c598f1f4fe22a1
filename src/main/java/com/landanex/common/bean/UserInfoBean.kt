/*
 * Holds one user's account, profile and counter data as mutable properties with empty-string, zero
 * or false defaults, and lets it be passed between Android components through Parcelable code that
 * @Parcelize generates. The nested health profile is the only nullable field. toString gives a
 * readable dump for logs, and sexStr, isShowStar and isStaff turn raw codes into display text or
 * flags.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class UserInfoBean(
    var pkId: String = "",                  //用户主键
    var aliasId: String = "",               //用户号
    var type: String = "",                  //用户类型0微信,1QQ,2手机号,3邮箱,4微博 5淘宝6小米
    var status: String = "",                //用户状态0正常 1禁用
    var hasPassword: String = "",           //是否有密码
    var phoneNumber: String = "",           //手机号
    var nickName: String = "",              //用户昵称
    var name: String = "",                  //用户名
    var sex: Int = 0,                     //性別1：男；2：女；3：保密；默认：0
    var age: Int = 0,                  //年龄
    var avatarUrl: String = "",             //头像url
    var address: String = "",               //地址
    var regCountry: String = "",            //国家
    var regProvince: String = "",           //省
    var regCity: String = "",               //市
    var wechatOpenid: String = "",          //微信openid
    var weiboOpenid: String = "",           //新浪微博openid
    var topicTotal: String = "",
    var likedTotal: String = "",
    var bindDeviceTotal: String = "",       //绑定设备数
    var topicFavoritesTotal: String = "",   //收藏文章总数
    var productFavoritesTotal: String = "", //收藏商品个
    var memberLevel: String = "",           //会员标识，不为null
    var userType: String = "",              //0：普通用户；
    var birthday: String = "",              //生日 03-28 需要格式化成03月28"
    var job: String = "",                   //职业
    var height: Float = 0F,               //身高
    var weight: Float = 0F,               //体重
    var channel: String = "",
    var addTime: String = "",
    var email: String = "",                 //邮箱地址
    var profile: UserProfileBean? = null, //健康档案
    var toGuide: Boolean = false,          //1表示进入登录引导页面
    var appVersionName:String = ""
) : Parcelable {


    // The output includes phone number, email and openids but leaves out appVersionName.
    override fun toString(): String {
        return "UserInfoBean(pkId='$pkId', aliasId='$aliasId', type='$type', status='$status', hasPassword='$hasPassword', phoneNumber='$phoneNumber', nickName='$nickName', name='$name', sex=$sex, age='$age', avatarUrl='$avatarUrl', address='$address', regCountry='$regCountry', regProvince='$regProvince', regCity='$regCity', wechatOpenid='$wechatOpenid', weiboOpenid='$weiboOpenid', topicTotal='$topicTotal', likedTotal='$likedTotal', bindDeviceTotal='$bindDeviceTotal', topicFavoritesTotal='$topicFavoritesTotal', productFavoritesTotal='$productFavoritesTotal', memberLevel='$memberLevel', userType='$userType', birthday='$birthday', job='$job', height='$height', weight='$weight', channel='$channel', addTime='$addTime', email=$email, profile=$profile, toGuide=$toGuide)"
    }

    // Computed on each read and not stored in the parcel.
    val sexStr: String
        get() = when (sex) {
            // Only codes 1 and 2 have labels.
            1 -> "男"
            // Code 3 (secret), the default 0 and any other value give an empty string, so the UI
            // shows a blank rather than a label.
            2 -> "女"
            else -> ""
        }

    //是否显示五角星
    fun isShowStar(): Boolean {
        // This is an exact string match, so "", "0" or " 1" all hide the star.
        return memberLevel == "1"
    }

    //是员工
    fun isStaff() = userType == "1"


}
