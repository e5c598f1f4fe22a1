/*
 * Packs up to three optional temperature levels into one command byte and passes it to the
 * inherited changeTemperature(Int).
 */
package com.landanex.device.massager.devices.viewmodel

import com.landanex.device.massager.base.BaseControllerViewModel
import kotlin.experimental.or

class WearControllerWaistK5SecondViewModel : BaseControllerViewModel() {
    /**
     * 修改温度，参数组合到命令字节的高四位和低四位
     */
    fun changeTemperature(first: Int? = null, second: Int? = null, third: Int? = null) {
        var commandByte: Byte = 0
        first?.let {
            // First goes in the low nibble and the high nibble is all ones, so first 5 gives 0xF5.
            commandByte = it.toByte() or 0xF0.toByte()

        }
        second?.let {
            // Second goes in the high nibble over a low nibble of ones, so second 3 gives 0x3F.
            commandByte = commandByte or 0x0F
            commandByte = commandByte or (it.shl(4)).toByte()

        }
        third?.let {
            commandByte = commandByte or (it.shl(4)).toByte()
            commandByte = commandByte or it.toByte()
        }
        changeTemperature(commandByte.toInt())
    }
}
