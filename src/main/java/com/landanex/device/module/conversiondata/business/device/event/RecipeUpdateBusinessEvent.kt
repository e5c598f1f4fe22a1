/*
 * Reports recipe update progress for one device. callbackType marks the stage, and progress and
 * max give the current position, such as 3 of 10.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

class RecipeUpdateBusinessEvent(
  var callbackType: Int,
  var progress: Int,
  var max: Int,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
) : BaseDeviceBusinessEvent() {

  companion object {
    const val KEY_RECIPE_UPDATE = "device_recipe_update_business"
    /**
     * Four distinct stage codes from 0 to 3. The constructor does not check that callbackType
     * holds one of them.
     */
    const val CALLBACK_TYPE_UPGRADE_FAIL = 0
    const val CALLBACK_TYPE_UPGRADE_START = 1
    const val CALLBACK_TYPE_UPGRADE_FINISH = 2
    const val CALLBACK_TYPE_UPGRADING = 3
  }
}
