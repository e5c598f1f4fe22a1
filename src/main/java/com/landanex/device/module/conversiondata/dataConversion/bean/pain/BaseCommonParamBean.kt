/*
 * Base class whose open, nullable cmdSourceType marks where a command came from.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

import com.king.bluetooth.fastble.enums.CmdSourceType

open class BaseCommonParamBean(open var cmdSourceType: CmdSourceType? = null) {
}
