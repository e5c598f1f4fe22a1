/*
 * Default send transform whose read ignores the given bytes and returns a fixed CommonDataParse
 * built from the strings "00" and "11".
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.send

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.send.inter.IBaseSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse

open class BaseSendDataTransform :IBaseSendDataTransform{

    override fun read(data: ByteArray): CommonDataParse? {
        return CommonDataParse("00","11")
    }
}
