package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade

/**
 * 手法文件对象
 */
data class RecipeFileBean(
    /**
     * 手法配置文件 - 设备传过来的配置+手法数据
     */
    var CfgFile: String?=null,
    /**
     * 手法文件 - json数据
     */
    var RecipeFile: String?=null
)
