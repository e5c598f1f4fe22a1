/*
 * Holds a recipe read result: a count plus parallel lists of recipe ids and versions.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * recipeSize is stored on its own. Nothing here makes it equal to either list's size or the two
 * lists equal in length.
 */
class ReadRecipeInfoBusinessEvent(
  var recipeSize: Int,
  var recipeIdList: List<Int>,
  var recipeVersionList: List<Long>,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
) : BaseDeviceBusinessEvent() {
  companion object {
    const val KEY_READ_RECIPE_INFO = "device_read_recipe_info_business"
  }
}
