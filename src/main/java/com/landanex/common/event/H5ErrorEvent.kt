/*
 * Carries the details of a failed HTML subpage, and every field defaults to an empty string.
 */
package com.landanex.common.event

class H5ErrorEvent(subTag: String = "", errMsg: String = "", errCode: String = "", errDetail: String = "") {
    //异常的html子页面标识
    var subTag: String = subTag
    var errMsg: String = errMsg
    var errCode: String = errCode
    var errDetail: String = errDetail
}
