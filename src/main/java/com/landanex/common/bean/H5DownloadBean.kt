/*
 * Holds three mutable strings: a download url, a type and a flag.
 */
package com.landanex.common.bean

data class H5DownloadBean(
    var url:String,
    var type:String,
    var flag:String
)
