package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueType
import java.nio.ByteBuffer

/**
 * 休闲手法/应急手法/筋膜手法 对象
 */
data class TechniqueConfigInfo(
    /**
     * 手法类型
     */
    var type: TechniqueType=TechniqueType.ALL_TYPE,

    /**
     * 文件大小
     */
    var fileSize: String="0",

    /**
     * 手法id
     */
    var id: ByteArray?=null,

    /**
     * 版本号
     */
    var version:Int=0,

    /**
     * 名称
     */
    var name:String="",

    /**
     * 手法配置文件数据
     */
    var cfgFileData: ByteBuffer?=null,

    /**
     * 手法数据文件数据
     */
    var recipeFileData: ByteBuffer?=null,

    /**
     * 组装的手法文件对象
     */
    var recipeFileBean:RecipeFileBean?=null
)
