/*
 * Groups share setup calls that take WeChat app credentials and a file provider string.
 */
package com.landanex.common.utils

object UmengShareUtils {
    fun setWeixin(appKey: String, secretKey: String) {
    }

    fun setPartyFileProvider(strFileProvider: String) {
    }
}
