package com.landanex.common.bean

/**
 * description：h5下载回调实体
 */
data class H5DownloadBeanCallback(
    var url: String? = null, //地址
    var type: String? = null, //类型
    var content: String? = null, //内容
    var zipFlag: Boolean? = null, //是否是Zip
    var errCode: Int? = null, //成功失败
 )
