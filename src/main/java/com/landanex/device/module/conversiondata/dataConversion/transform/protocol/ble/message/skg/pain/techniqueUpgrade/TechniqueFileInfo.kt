package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade

import java.util.ArrayList

/**
 * 手法文件传输对象
 */
data class TechniqueFileInfo(
    /**
     * 文件名
     */
    var fileName: String="",

    /**
     * 文件大小
     */
    var fileSize: String="0",

    /**
     * 文件路径
     */
    var filePath: String="",

    /**
     * 文件数据内容
     */
    var fileData: ArrayList<ByteArray> = arrayListOf(),

    /**
     * 当前传输的文件数据的下标索引
     */
    var currentTransferDataIndex: Int=0,

    /**
     * 传输的包的总数量
     */
    var fileTransferDataCount: Int=0,

    /**
     * 传输的文件包大小 通知mtu
     */
    var packageSize: Int=0,

    /**
     * 传输的包id
     */
    var id: String="0",

    /**
     * 全包校验和
     */
    var checkSum: Int=0,

    /**
     * 上一次请求的包id是否重复了
     */
    var isRepeat:Boolean=false,

    /**
     * 重复次数
     */
    var repeatCount:Int=0,
)
