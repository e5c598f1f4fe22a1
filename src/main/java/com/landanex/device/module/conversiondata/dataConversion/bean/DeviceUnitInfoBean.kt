/*
 * Holds six unit settings as integers and fills them from a six-byte device payload, one unsigned
 * byte per field in declaration order; a payload of any other length leaves the fields unchanged.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class DeviceUnitInfoBean(
    /**身高*/
    var height:Int=0,
    /**体重*/
    var weight:Int=0,
    /**距离 */
    var distance:Int=0,
    /**卡路里*/
    var calorie:Int=0,
    /**温度*/
    var temperature:Int=0,
    /**时间*/
    var time:Int=0){
    fun build(bs: ByteArray?){
        DataConversionLog.i("data-->" + HexUtils.formatHexString(bs))
        // A null or wrongly sized array is only logged, so the fields keep their defaults or
        // earlier values.
        if(bs!=null&&bs.size== dataBytesSize){
            var index=0
            // toUByte keeps each value in 0..255, so byte 0xB4 becomes 180 rather than -76.
            height=bs[index++].toUByte().toInt()      //身高
            weight=bs[index++].toUByte().toInt()      //体重
            distance=bs[index++].toUByte().toInt()    //距离
            calorie=bs[index++].toUByte().toInt()     //卡路里
            temperature=bs[index++].toUByte().toInt() //温度
            time=bs[index].toUByte().toInt()        //时间
        }
    }

    companion object {
        const val dataBytesSize = 6
    }
}
