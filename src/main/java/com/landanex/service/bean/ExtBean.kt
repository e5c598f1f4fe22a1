/*
 * Every field is mutable and defaulted, so ExtBean() needs no arguments; courseKind starts as "7".
 */
package com.landanex.service.bean

data class ExtBean(
    var courseId:String = "",
    var courseSeq: String = "",
    var moduleId: String = "",
    var moduleType:String = "",
    var courseKind:String = "7"
)
