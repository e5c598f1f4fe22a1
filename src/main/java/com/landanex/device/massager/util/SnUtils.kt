package com.landanex.device.massager.util

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils

object SnUtils {

    fun showInputSnDialog(context: Activity, snResult: (cancel: Int, result: String?) -> Unit) {

    }

    fun showToast(str: String) {
        ToastUtils.showShort(str)
    }

    fun showIsFake(context: Activity, clickOk: (cancel: Int) -> Unit) {

    }

    fun showIsAuthentic(
        context: Activity, clickOk: () -> Unit
    ) {

    }

    fun showCheckFail(
        context: Activity, clickOk: (cancel: Int) -> Unit
    ) {

    }

    fun showWhereIsSn(
        context: Activity, url: String, onClick: (cancel: Int) -> Unit
    ) {

    }

    /**
     * Joins each char's hex code without padding or separator, so "A1" gives "4131". Codes below
     * 0x10 give a single digit, so the output cannot always be split back.
     */
    fun stringTransformAscii(value: String): String {
        val sbu = StringBuffer()
        val chars: CharArray = value.toCharArray()
        // 将字符串转为 ascii
        for (c in chars) {
            sbu.append(Integer.toHexString(c.code))
        }
        return sbu.toString()
    }


}
