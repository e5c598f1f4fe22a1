/*
 * Holds two mutable flags: printing enabled and saving locally enabled.
 */
package com.landanex.common.bean

data class H5ConsoleLogHookBean(
    var printEnable:Boolean,//是否打印
    var saveToLocal:Boolean//是否保存到本地
)
