/*
 * Parses scanned QR URLs and hands pairing data to a registered IQrCodeListener. qrCodeAnalysis
 * splits the URL into source, device and parameter parts. qrCodeDownload accepts only the s7
 * device, and s7PairingFunction turns the parameter into a formatted MAC and a key before calling
 * gotoS7Pairing. setIQrCodeListener has to be called first; without a listener, a valid s7 code
 * still returns true but delivers nothing. isSkgUrl is a separate prefix check that the parsing
 * path does not call.
 */
package com.landanex.business.utils

import com.landanex.common.bean.QrCodeInfoBean
import com.landanex.common.utils.StringUtils

object QrCodeUtils {
    private val skgUrl = arrayListOf("https://apptest.vendor.example", "https://app.vendor.example")

    private val qrCodeDownloadSource = "qrCodeDownload"

    /**
     * 扫码配对s7设备
     */
    private val s7Pairing = "s7"

    private var mIQrCodeListener: IQrCodeListener? = null

    fun setIQrCodeListener(mIQrCodeListener: IQrCodeListener) {
        this.mIQrCodeListener = mIQrCodeListener
    }

    /**
     * 是否是指定url前缀
     */
    fun isSkgUrl(url: String): Boolean {
        if (url.lastIndexOf("/") < 0) return false
        val lastIndexOfPath = url.substring(0, url.lastIndexOf("/"))
        return skgUrl.contains(lastIndexOfPath)
    }

    /**
     * 二维码解析
     */
    fun qrCodeAnalysis(url: String): Boolean {
        // Expects "…/source?device&param"; for "…/qrCodeDownload?s7&AABBCC&k", source is
        // "qrCodeDownload", devices "s7" and param "AABBCC&k". A missing '?' or '&' returns
        // false.
        if (url.lastIndexOf("/") + 1 > url.lastIndexOf("?") || url.lastIndexOf("?") + 1 > url.indexOf("&")) return false
        val source = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"))//方法名
        val devices = url.substring(url.lastIndexOf("?") + 1, url.indexOf("&"))//设备
        // Everything after the first '&' is kept, including any later '&', for s7PairingFunction
        // to split.
        val param = url.substring(url.indexOf("&") + 1)//参数
        return when (source) {
            qrCodeDownloadSource -> {//扫码配对
                qrCodeDownload(devices, param)
            }
            else -> {
                false
            }
        }
    }

    /**
     * 二维码下载（扫码配对）
     */
    private fun qrCodeDownload(devices: String, param: String): Boolean {
        return if (StringUtils.isEquals(
                true,
                *arrayOf(
                    devices,
                    s7Pairing
                )
            )
        ) {
            //s7扫码配对
            s7PairingFunction(param)
        } else {
            false
        }
    }

    /**
     * s7扫码配对功能
     */
    private fun s7PairingFunction(param: String): Boolean {
        // A parameter without a second '&' segment, such as "AABBCC", makes splitList[1] throw,
        // and the catch turns that into false.
        return try {
            mIQrCodeListener?.let {
                val splitList = param.split("&")
                val mac = splitList[0]
                val key = splitList[1]
                it.gotoS7Pairing(
                    QrCodeInfoBean(
                        StringUtils.replaceAll(mac, "(\\w{2})(?!$)", "$1:").toUpperCase(),
                        key
                    )
                )
            }
            // Reached whether or not a listener was set, so true does not mean the pairing was
            // delivered.
            true
        } catch (e: Exception) {
            false
        }
    }

    interface IQrCodeListener {
        fun gotoS7Pairing(bean: QrCodeInfoBean)
    }
}
