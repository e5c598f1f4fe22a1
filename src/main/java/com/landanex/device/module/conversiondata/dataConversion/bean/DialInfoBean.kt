/*
 * Parses a dial list payload: a 19-byte current dial id, a count byte, then count 20-byte records,
 * each handed to DialNode.build and appended to dataList.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class DialInfoBean(
    /**当前表盘编号*/
    var currId:String="",
    /**当前数量*/
    var count:Int=0,
    /**编号列表*/
    var dataList:ArrayList<DialNode> = arrayListOf()){

    fun build(bs: ByteArray?){
        DataConversionLog.i("data-->" + HexUtils.formatHexString(bs))
        // Short-circuit evaluation leaves bs[19] unread when the array is too short; with a count
        // of 2, at least 20+2*20=60 bytes are required.
        if(bs!=null && bs.size>=20 && bs.size>=20+bs[19].toUByte().toInt()*20){
            var index=0
            val bs1 = ByteArray(19)
            System.arraycopy(bs, index, bs1, 0, 19) //expect  String ID 19 byte
            // Decoded with the platform default charset and not trimmed.
            currId=String(bs1)
            index += 19
            count=bs[index].toUByte().toInt()        //数量
            index++
            var pos = 1
            while (pos <= count) {
                val bs2 = ByteArray(20)
                System.arraycopy(bs,index, bs2, 0, 20)
                val node=DialNode()
                node.build(bs2)
                index += 20
                // Nodes are appended, so calling build twice keeps the earlier entries as well.
                dataList.add(node)
                pos++
            }
        }
    }

    override fun toString(): String {
        return "DialInfoBean(currId='$currId', count=$count, dataList=$dataList)"
    }
}
