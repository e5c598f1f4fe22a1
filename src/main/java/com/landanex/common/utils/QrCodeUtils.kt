/*
 * Builds the personal home page deeplink. The query parameters are appended to the base URL, then
 * a check code is derived from that URL and added as cb.
 */
package com.landanex.common.utils

import com.blankj.utilcode.util.z_2

object QrCodeUtils {

    private val baseUrl = "https://app.vendor.example/deeplink?"

    /**
     * 获取个人主页url
     * bt=2&uid=1&ut=1751875431863&pv=v1&cb=a1b2e
     */
    fun getMyQrCode(uid: Int, ut: Long, pv: String): String {
        val sb = StringBuilder()
        sb.append(baseUrl)
        sb.append("bt=2") //个人页面
        sb.append("&uid=$uid") //个人 userId
        sb.append("&ut=$ut") //时间戳
        sb.append("&pv=$pv") //版本号
        val string = sb.toString()
        // The code is computed over the whole URL so far, from the base through pv, before cb is
        // added.
        val cb = z_2.V(string)
        "getMyQrCode: cb = $cb".logd()
        // Only the last five characters of the lowercased result are kept. If V returns fewer than
        // five characters, substring throws.
        sb.append("&cb=${cb.lowercase().substring(cb.length-5)}") //校验码
        return sb.toString()
    }

    /**
     * 获取乐心血压计二维码
     */
    fun getLeXinBloodPressureMeterQrCode(index:Int,i:String){
    }
}
