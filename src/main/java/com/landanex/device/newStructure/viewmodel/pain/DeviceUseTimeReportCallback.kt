/*
 * A file-private callback taking a DeviceUseTimeBean that ignores its argument.
 */
package com.landanex.device.newStructure.viewmodel.pain

import com.landanex.device.massager.bean.DeviceUseTimeBean

private val networkCallback: (DeviceUseTimeBean) -> Unit = { _ -> }
