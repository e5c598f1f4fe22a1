/*
 * Converts a server Bluetooth configuration bundle into a flat list of NeckMassagerBean entries
 * and caches it as JSON, with its version, in CacheUtil. Later it finds one entry for a device.
 * setBluetoothConfigsInfoList writes the cache, and getBluetoothConfigsInfoList parses it back on
 * every call. getBluetoothConfigsInfo searches that parsed list by device type first, then by
 * Bluetooth name. When no type is known, it applies an "F"-prefix filter and a suffix-stripping
 * retry. A lookup returns the first match in stored order, or null.
 */
package com.landanex.common.utils

import com.landanex.common.bean.BluetoothConfigManageBean
import com.landanex.common.bean.NeckMassagerBean

class BluetoothConfigsInfoListUtil() {

    /**
     * Read from CacheUtil once at construction; the companion functions never use it.
     */
    private var latestVersion = 0;

    init {
        latestVersion = CacheUtil.bluetoothConfigsVersion
    }

    companion object {
        public fun getBluetoothConfigsInfo(bleName: String,deviceType: String): NeckMassagerBean? {
            val configsInfoList = getBluetoothConfigsInfoList()
            // When a device type is given and is not the literal "0000000000", an exact deviceType
            // match wins and name matching is only a fallback. An empty type and that literal both
            // take the name-only branch.
            if (StringUtils.isNotEmpty(deviceType) && deviceType != "0000000000") {
                if (CollectionUtils.isNotEmpty(configsInfoList)) {
                    val bluetoothConfigsInfoList = configsInfoList.filter {
                        if (it.deviceType == deviceType) {
                            return@filter true
                        } else {
                            return@filter false
                        }
                    }

                    if (CollectionUtils.isNotEmpty(bluetoothConfigsInfoList)) {
                        val result = bluetoothConfigsInfoList.filter {
                            return@filter it.deviceType == deviceType
                        }
                        // First exact match in cached list order.
                        return result[0]
                    } else {
                        val result = configsInfoList.filter {
                            // Compares against bleName when it is set, otherwise against
                            // bluetoothName, so an entry with a bleName is never matched on
                            // bluetoothName.
                            val bleNameResult = if (StringUtils.isNotEmpty(it.bleName)) it.bleName == bleName else it.bluetoothName == bleName
                            return@filter bleNameResult
                        }
                        if (CollectionUtils.isNotEmpty(result)) {
                            return result[0]
                        }
                    }
                }
            } else {
                if (CollectionUtils.isNotEmpty(configsInfoList)) {
                    val collect = configsInfoList.filter {
                        it.let {bluetoothConfigsInfo->
                            return@filter if (StringUtils.isNotEmpty(bluetoothConfigsInfo.bleName)) bluetoothConfigsInfo.bleName == bleName else bluetoothConfigsInfo.bluetoothName == bleName
                        }
                    }

                    // Without a device type, only name matches whose deviceType starts with "F"
                    // qualify. If names match but none starts with "F", the suffix retry is
                    // skipped and null is returned.
                    if (CollectionUtils.isNotEmpty(collect)) {
                        val bleresult = collect.filter {
                            return@filter it.deviceType.startsWith("F")
                        }
                        if (CollectionUtils.isNotEmpty(bleresult)) {
                            val collect = bleresult.filter {
                                return@filter it.deviceType.startsWith("F")
                            }
                            return collect[0]
                        }
                    } else {
                        // When no name matched, names containing this literal retry with the part
                        // before the last '-'. For example, a trailing "-01" is dropped. The
                        // literal itself contains '-', so lastIndexOf is never -1 here.
                        if (bleName.contains("SKG-R6")) {
                            val collect = configsInfoList.filter {
                                val toEqual = if (StringUtils.isNotEmpty(it.bleName)) it.bleName == bleName.substring(0,bleName.lastIndexOf("-")) else it.bluetoothName == bleName.substring(0,bleName.lastIndexOf("-"))
                                return@filter toEqual
                            }

                            if (CollectionUtils.isNotEmpty(collect)) {
                                val result = collect.filter {
                                    return@filter it.deviceType.startsWith("F")
                                }
                                if (CollectionUtils.isNotEmpty(result)) {
                                    val collect =
                                        result.filter {
                                            return@filter it.deviceType.startsWith("F")
                                        }
                                    return collect[0]
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        fun getBluetoothConfigsInfoList(): List<NeckMassagerBean> {
            val bluetoothConfigsInfoList = CacheUtil.bluetoothConfigsInfoList
            // An empty cached string yields a new empty list instead of parsing.
            return if (StringUtils.isNotEmpty(bluetoothConfigsInfoList)) {
                GsonUtils.fromJson(
                    bluetoothConfigsInfoList,
                    GsonUtils.getListType(NeckMassagerBean::class.java)
                )
            } else {
                arrayListOf()
            }
        }

        fun setBluetoothConfigsInfoList(mBluetoothConfig: BluetoothConfigManageBean){
            val neckMassagerBeanList = arrayListOf<NeckMassagerBean>()
            // The version is stored even when configs is empty, and in that case the previously
            // cached list stays untouched.
            CacheUtil.bluetoothConfigsVersion = mBluetoothConfig.latestVersion
            if (CollectionUtils.isNotEmpty(mBluetoothConfig.configs) && mBluetoothConfig.configs.size > 0) {
                mBluetoothConfig.configs.forEach { bluetoothConfigsInfo ->
                    val neckMassagerBean = NeckMassagerBean()
                    neckMassagerBean.latestVersion = mBluetoothConfig.latestVersion
                    neckMassagerBean.id = bluetoothConfigsInfo.pkId
                    neckMassagerBean.pic = bluetoothConfigsInfo.pic
                    neckMassagerBean.voice = bluetoothConfigsInfo.voice
                    // bleName is filled from the server's bluetoothName, and this bean's
                    // bluetoothName is left unset, so lookups on these entries compare against
                    // bleName.
                    neckMassagerBean.bleName = bluetoothConfigsInfo.bluetoothName
                    neckMassagerBean.deviceType = bluetoothConfigsInfo.deviceType
                    neckMassagerBean.startReserveCode = bluetoothConfigsInfo.code04Start.code
                    neckMassagerBean.startReserveName = bluetoothConfigsInfo.code04Start.name
                    neckMassagerBean.seriesBrandCode = bluetoothConfigsInfo.code16Brand.code
                    neckMassagerBean.seriesBrandName = bluetoothConfigsInfo.code16Brand.name
                    neckMassagerBean.seriesProductCode = bluetoothConfigsInfo.code26ProductLine.code
                    neckMassagerBean.seriesProductName = bluetoothConfigsInfo.code26ProductLine.name
                    neckMassagerBean.modelTypeCode = bluetoothConfigsInfo.code34Model.code
                    neckMassagerBean.modelTypeName = bluetoothConfigsInfo.code34Model.name
                    neckMassagerBean.generationCode = bluetoothConfigsInfo.code44Generation.code
                    neckMassagerBean.generationName = bluetoothConfigsInfo.code44Generation.name
                    neckMassagerBean.firmwareCode = bluetoothConfigsInfo.code56Firmware.code
                    neckMassagerBean.firmwareName = bluetoothConfigsInfo.code56Firmware.name
                    neckMassagerBean.patternCode = bluetoothConfigsInfo.code64Pattern.code
                    neckMassagerBean.patternName = bluetoothConfigsInfo.code64Pattern.name
                    neckMassagerBean.endReserveCode = bluetoothConfigsInfo.code76End.code
                    neckMassagerBean.endReserveName = bluetoothConfigsInfo.code76End.name
                    neckMassagerBean.tipsUrl = bluetoothConfigsInfo.tipsUrl
                    neckMassagerBean.deviceClass = bluetoothConfigsInfo.deviceClass
                    neckMassagerBean.brandCategoryName = bluetoothConfigsInfo.brandCategoryName
                    neckMassagerBean.productGeneraVersionName = bluetoothConfigsInfo.productGeneraVersionName
                    neckMassagerBean.brandName = bluetoothConfigsInfo.brandName
                    // This overwrites the generationName set from code44Generation above, so the
                    // top-level value is the one that gets cached.
                    neckMassagerBean.generationName = bluetoothConfigsInfo.generationName
                    neckMassagerBean.productLineName = bluetoothConfigsInfo.productLineName
                    neckMassagerBean.versionName = bluetoothConfigsInfo.versionName
                    neckMassagerBean.factoryProtocolManagerList = bluetoothConfigsInfo.factoryProtocolManagerList

                    neckMassagerBeanList.add(neckMassagerBean)
                }
                // The whole list replaces the cached JSON that getBluetoothConfigsInfoList parses
                // back.
                val json = GsonUtils.toJson(neckMassagerBeanList)
                CacheUtil.bluetoothConfigsInfoList = json
            }


        }
    }
}
