/*
 * Maps a device's protocol description to the fully qualified class name of a protocol module. A
 * fixed table, built once in the initializer, is keyed by protocol type, factory name and version
 * joined with underscores. One device-type check takes priority over that lookup.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolModuleBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.protocolModule.core.ble.bluetrum.BluetrumSleepVersionOneBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.ble.skg.SkgSleepVersionOneBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.ble.skg.SkgVersionTwoBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.ble.skg.SkgWatchBleProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.spp.SkgVersionTwoSppProtocolModule

object DeviceProtocolMappingUtil {
    private val moduleClassNameMap = HashMap<String, String>()

    /**
     * Each key here must match the format built in getModuleClassNameByFactoryProtocol.
     */
    init {
        moduleClassNameMap["BLE_SKG_WATCH_1.0.0"] =
            SkgWatchBleProtocolModule::class.qualifiedName.toString()
        moduleClassNameMap["BLE_SKG_PAIN_2.0.0"] =
            SkgVersionTwoBleProtocolModule::class.qualifiedName.toString()
        moduleClassNameMap["BLE_SKG_SLEEP_1.0.0"] =
            SkgSleepVersionOneBleProtocolModule::class.qualifiedName.toString()
        moduleClassNameMap["BLE_SKG_AND_BLUETRUM_SLEEP_1.0.0"] =
            BluetrumSleepVersionOneBleProtocolModule::class.qualifiedName.toString()
        moduleClassNameMap["SPP_SKG_PAIN_2.0.0"] =
            SkgVersionTwoSppProtocolModule::class.qualifiedName.toString()
    }

    fun getModuleClassNameByFactoryProtocol(bean: InitProtocolModuleBean): String? {
        // A non-empty deviceType contained in SKG_DEVICETYPE_SLEEP_BLINDFOLD_T5 selects the
        // Bluetrum sleep module whatever the protocol fields hold.
        if (StringUtils.isNotEmpty(bean.deviceType) && WearConstants.SKG_DEVICETYPE_SLEEP_BLINDFOLD_T5.contains(
                bean.deviceType
            )
        ) {
            return moduleClassNameMap["BLE_SKG_AND_BLUETRUM_SLEEP_1.0.0"]
        }
        // The fields "SPP", "SKG_PAIN" and "2.0.0" build the key "SPP_SKG_PAIN_2.0.0". A null
        // field appears as "null" in the key, and any key missing from the table returns null.
        return moduleClassNameMap["${bean.protocolType}_${bean.factoryName}_${bean.protocolVersion}"]
    }

}
