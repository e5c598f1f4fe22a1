/*
 * Carries a recipe file download outcome; msgTime defaults to 0 when omitted.
 */
package com.landanex.device.massager.bean

data class RecipeFileDownLoadBean(
    var result: Boolean,
    var msgTime: Long=0,
    var msg:String
)
