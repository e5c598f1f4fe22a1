/*
 * Upgrade outcome for a mac; message is optional, while result, msgTime and mac must be given.
 */
package com.landanex.device.massager.bean

data class RecipeUpgradeStateBean(var result:Boolean, var message:String="", var msgTime: Long, var mac: String)
