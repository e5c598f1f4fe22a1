/*
 * Stores an "anti-fake checked" flag in MMKV under WATCH_CHECK_ANTI_FAKE, filled with the MD5 of a
 * params JSON. initAntiFakeSecret must run before set or get so that both use that key.
 */
package com.landanex.device.massager.util

import com.blankj.utilcode.util.EncryptUtils
import com.landanex.common.utils.MmkvUtil

object WearAntiFakeUtil{
    const val WATCH_CHECK_ANTI_FAKE = "watchCheckAntiFake_%s"
    private var secret = ""
    fun initAntiFakeSecret(paramsJson: String){
        secret = EncryptUtils.encryptMD5ToString(paramsJson)
    }
    fun setIsCheckAntiFake(isChecked: Boolean){
        MmkvUtil.setParam(String.format(WATCH_CHECK_ANTI_FAKE, secret), isChecked)
    }
    fun getIsCheckAntiFake(): Boolean{
        return MmkvUtil.getParam(String.format(WATCH_CHECK_ANTI_FAKE, secret), false) as Boolean
    }
}
