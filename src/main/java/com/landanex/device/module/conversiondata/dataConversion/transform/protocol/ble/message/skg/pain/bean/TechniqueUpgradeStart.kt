/*
 * Opens a technique upgrade by telling the device the install type, target modeId, total fileSize
 * and packageSize, then decodes the one-byte reply into result. The build hooks fill
 * BasicMessage's callMode, cmdCode, functionData and paramsData. result keeps UNKNOWN_TYPE while
 * parseParamsData receives only a null buffer.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.InstallTechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.StartTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * 手法升级开始
 */
class TechniqueUpgradeStart(
    var installTechniqueType: InstallTechniqueType = InstallTechniqueType.PERMANENT_TYPE,
    var modeId: Int = 0,
    var fileSize: Int = 0,
    var packageSize: Short = 0,
) : BasicMessage<TechniqueUpgradeStart>() {
    var result: StartTechniqueResultType = StartTechniqueResultType.UNKNOWN_TYPE

    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_TECHNIQUE_CODE
    }

    override fun buildFunctionData() {
        this.functionData = TechniqueFunctionType.UPGRADE_START.code
    }

    /**
     * The 11-byte buffer holds one type byte at offset 0, modeId at 1 to 4, fileSize at 5 to 8,
     * and packageSize as two bytes at 9 and 10. Reordering the put calls changes the wire layout.
     * Adding a field needs a larger allocation, since writing past 11 bytes throws
     * BufferOverflowException.
     */
    override fun buildParamData() {
        val byteBuffer = ByteBuffer.allocate(11)
        byteBuffer.put(installTechniqueType.type)
        byteBuffer.put(HexUtils.intToByteBig(modeId))
        byteBuffer.put(HexUtils.intToByteBig(fileSize))
        byteBuffer.put(HexUtils.shortToByteBig(packageSize))
        paramsData = byteBuffer.array()
    }

    override fun toString(): String {
        return "TechniqueUpgradeStart(installTechniqueType=$installTechniqueType, modeId=$modeId, fileSize=$fileSize, packageSize=$packageSize, result=$result)"
    }

    /**
     * Reads the single status byte and maps it through StartTechniqueResultType.getEnum. An empty
     * buffer makes get() throw BufferUnderflowException.
     */
    override fun parseParamsData(byteBuffer: ByteBuffer?): TechniqueUpgradeStart {
        byteBuffer?.apply {
            this@TechniqueUpgradeStart.result = StartTechniqueResultType.getEnum(get())
        }
        return this
    }

}
