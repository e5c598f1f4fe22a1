/*
 * Holds one integer delete state for a technique-deletion result.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeleteTechniqueResultType

/**
 * The default state is DeleteTechniqueResultType.FAIL_TYPE's type, converted with toInt().
 */
data class DeleteTechniqueBean(var state:Int= DeleteTechniqueResultType.FAIL_TYPE.type.toInt())
