/*
 * Mutable holder of string fields that all have defaults, so it can be built with no arguments.
 */
package com.landanex.home.bean

data class ExtBean(
    var courseId:String = "",
    var courseSeq:String = "",
    var moduleId:String = "",
    var moduleType:String = "",
    var courseKind:String = "7"
)
