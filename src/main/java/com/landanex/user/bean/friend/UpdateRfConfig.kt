/*
 * An immutable value pairing a record's pkId with its rfConfig string.
 */
package com.landanex.user.bean.friend

data class UpdateRfConfig (
    val pkId:Int,
    val rfConfig:String
)
