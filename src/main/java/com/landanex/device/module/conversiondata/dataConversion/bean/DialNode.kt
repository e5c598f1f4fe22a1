/*
 * Decodes one 20-byte dial record into an id and a dial type; DialInfoBean slices its payload into
 * these records and calls build on each.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.WatchDialType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class DialNode constructor(
    var id:String = "",
    var type: WatchDialType=WatchDialType.BUILT_IN)
{
    fun build(bs: ByteArray?){
        DataConversionLog.i("data-->" + HexUtils.formatHexString(bs))
        // Any other length leaves the defaults, an empty id and BUILT_IN.
        if(bs!=null&&bs.size== dataBytesSize){
            var index=0
            val bs1 = ByteArray(19)
            System.arraycopy(bs, index, bs1, 0, 19) //expect  String ID 19 byte
            index += 19
            id=String(bs1)
            // The 20th byte is converted as a signed value and mapped by WatchDialType.getEnum.
            type=WatchDialType.getEnum(bs[index].toInt())
        }
    }

    override fun toString(): String {
        return "DialNode(id='$id', type=$type)"
    }

    companion object {
        const val dataBytesSize = 20
    }
}
