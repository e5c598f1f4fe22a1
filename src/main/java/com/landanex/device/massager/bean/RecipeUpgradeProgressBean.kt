/*
 * Reports upgrade progress for the given mac, stamped with msgTime; every field must be supplied.
 */
package com.landanex.device.massager.bean

data class RecipeUpgradeProgressBean(
    var progress: Int,
    var msgTime: Long,
    var mac: String,
)
