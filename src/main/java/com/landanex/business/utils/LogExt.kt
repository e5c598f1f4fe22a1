package com.landanex.business.utils

import com.landanex.common.utils.CommonLogUtil

/** 警告级别日志 */
fun printWarn(msg: Any?) {
    CommonLogUtil.w(msg)
}
