/*
 * Holds the protocol modules for one device and forwards most calls to every module in list order.
 * init maps each entry of the bean's protocolList, together with the bean's deviceType, to a
 * module class name. It then creates that module by reflection and gives it an id of the form
 * deviceId_index. Commands and RSSI reads can be limited to chosen module ids, while
 * getModuleState and getPairStart answer from the first module only. moduleList is null before
 * init and after destroy, and every method then does nothing or returns a default.
 */
package com.landanex.device.module.conversiondata.business.device.manager

import android.text.TextUtils
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolModuleBean
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.business.device.util.DeviceProtocolMappingUtil
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.protocolModule.core.base.BaseProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IBaseProtocolModule
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IDisConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IReadModuleRssiCallBack

class ProtocolModuleManager {

    /**
     * init replaces this with a new list without destroying the modules from any earlier init.
     */
    private var moduleList: MutableList<IBaseProtocolModule>? = null

    /**
     * 创建协议对象
     */
    private fun crateProtocolModuleInstance(
        deviceId: String,
        moduleId: String,
        bean: FactoryProtocolBean,
        className: String?
    ): IBaseProtocolModule? {
        // A null class name returns null without trying reflection.
        if (className == null) return null

        var result: IBaseProtocolModule? = null
        try {
            // Any exception is printed and swallowed. A failure in lookup or construction gives
            // null, but a module whose init threw is still returned.
            val clazz = Class.forName(className)
            val obj = clazz.newInstance()
            if (obj is IBaseProtocolModule) {
                result = obj
            }
            result?.init(deviceId, moduleId, bean)
        } catch (malformedURLException: Exception) {
            malformedURLException.printStackTrace()
        }

        return result
    }

    /**
     * 构建协议id
     */
    private fun buildModuleId(deviceId: String, index: Int): String {
        // For example, device id "dev1" and index 2 give "dev1_2".
        return "${deviceId}_${index}"
    }

    fun closeA2dpProfileProxy() {
        moduleList?.forEach {
            it.closeA2dpProfileProxy()
        }
    }

    fun connDevice(deviceMac: String, back: IConnStateCallBack?) {
        moduleList?.forEach {
            it.connDevice(deviceMac, back)
        }
    }

    fun connectA2dp(deviceMac: String) {
        moduleList?.forEach {
            it.connectA2dp(deviceMac)
        }
    }

    fun destroy() {
        moduleList?.forEach {
            it.destroy()
        }
        // After this, every method except init does nothing or returns its default until init runs
        // again.
        moduleList?.clear()
        moduleList = null
    }

    fun disConnDevice(deviceMac: String, back: IDisConnStateCallBack?) {
        moduleList?.forEach {
            it.disConnDevice(deviceMac, back)
        }
    }

    fun disconnectA2dp(deviceMac: String) {
        moduleList?.forEach {
            it.disconnectA2dp(deviceMac)
        }
    }

    @Synchronized
    fun <T : BaseProtocolModule> getModuleById(moduleId: String): T? {
        moduleList?.forEach {
            if (moduleId == it.getModuleId()) {
                // Returns the first module with a matching id. The cast to T is unchecked, so a
                // wrong T fails at the caller.
                return it as T
            }
        }
        return null
    }

    fun getModuleIds(): List<String> {
        val result = arrayListOf<String>()

        moduleList?.forEach {
            result.add(it.getModuleId())
        }

        return result
    }

    fun getModuleState(): Int {
        moduleList?.forEach {
            // Returns on the first module, so only that module's state is reported; with no
            // modules the unknown-type code is returned.
            return it.getModuleConnState()
        }
        return DeviceConnectStateCode.DEVICE_CODE_UNKNOWN_TYPE.key
    }

    fun getPairStart(deviceMac: String): Boolean {
        moduleList?.forEach {
            // Only the first module is asked; false when there are no modules.
            return it.getPairStart(deviceMac)
        }
        return false
    }

    fun init(bean: InitProtocolMappingBean) {
        moduleList = arrayListOf()
        // A null protocolList leaves an empty list. An element that is not a FactoryProtocolBean
        // throws ClassCastException out of init, and the modules already added are kept.
        bean.protocolList?.forEachIndexed { index, any ->
            val protocolBean = any as FactoryProtocolBean
            val protocolType = protocolBean.protocolType
            val factoryName = protocolBean.factoryName
            val protocolVersion = protocolBean.protocolVersion
            val deviceType = bean.deviceType
            val clazzName = DeviceProtocolMappingUtil
                .getModuleClassNameByFactoryProtocol(
                    InitProtocolModuleBean(
                        protocolType,
                        factoryName,
                        protocolVersion,
                        deviceType
                    )
                )

            // An entry with no mapped class is logged and skipped, but its index is still used up.
            // If entry 0 is skipped, the only module for "dev1" is "dev1_1".
            if (!TextUtils.isEmpty(clazzName)) {
                val deviceId = bean.deviceId
                val moduleId = buildModuleId(bean.deviceId, index)
                val module =
                    crateProtocolModuleInstance(deviceId, moduleId, protocolBean, clazzName!!)
                // A null module means reflection failed; that entry is dropped with no further
                // logging here.
                if (module != null) {
                    moduleList!!.add(module)
                }
            } else {
                DeviceBusinessLog.e("module class name is empty ,not find mapping")
            }
        }

    }

    fun openA2dpProfileProxy() {
        moduleList?.forEach {
            it.openA2dpProfileProxy()
        }
    }

    fun pair(deviceMac: String) {
        moduleList?.forEach {
            it.pair(deviceMac)
        }
    }

    @Synchronized
    fun readRssi(
        ids: Array<String>? = null,
        readModuleRssiCallBack: IReadModuleRssiCallBack
    ) {
        moduleList?.forEach {
            // Null or empty ids means every module. Otherwise only modules whose ids are listed,
            // for example ["dev1_1"], are read.
            if (ids == null || ids.isEmpty() || ids.contains(it.getModuleId())) {
                it.readRssi(readModuleRssiCallBack)
            }
        }
    }

    fun scanAndConnectDeviceEx(deviceMac: String, back: IConnStateCallBack?) {
        moduleList?.forEach {
            it.scanAndConnectDeviceEx(deviceMac, back)
        }
    }

    fun sendCommandAndData(
        ids: Array<String>? = null,
        cmdCode: String,
        data: String,
        timeout: Long = 0
    ) {
        moduleList?.forEach {
            // Same filter as readRssi: null or empty ids sends to every module.
            if (ids == null || ids.isEmpty() || ids.contains(it.getModuleId())) {
                it.sendCommandAndData(cmdCode, data, timeout)
            }
        }
    }

    fun setCommandCallBack(back: ICommandCallBack?) {
        moduleList?.forEach {
            it.setCommandCallBack(back)
        }
    }

    fun setCommonConnStateCallBack(back: IConnStateCallBack?) {
        moduleList?.forEach {
            it.setCommonConnStateCallBack(back)
        }
    }

    fun setCurrentConnStateCallBack(back: IConnStateCallBack?) {
        moduleList?.forEach {
            it.setCurrentConnStateCallBack(back)
        }
    }

    fun setDeviceId(deviceId: String) {
        moduleList?.forEachIndexed { index, any ->
            any.setDeviceId(deviceId)
            // Ids are rebuilt from list positions, not from protocolList indexes. So a module that
            // was "dev1_1" after a skipped entry becomes "new_0" for device id "new".
            any.setModuleId(buildModuleId(deviceId, index))
        }
    }

    fun setDeviceMtu(mtu: Int, back: IConnStateCallBack?) {
        moduleList?.forEach {
            it.setDeviceMtu(mtu, back)
        }
    }

    fun setReConnectCount(count: Int) {
        // The same count is given to every module; the index is ignored.
        moduleList?.forEachIndexed { _, any ->
            any.setReConnectCount(count)
        }
    }

    fun unpair(deviceMac: String) {
        moduleList?.forEach {
            it.unpair(deviceMac)
        }
    }
}
