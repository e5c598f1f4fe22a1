package com.landanex.common.bean

/*
* 正在下载的完整实体Bean
* */
data class DownloadCacheBean(
    var pKey:String,
    var url:String,//下载地址
    var fileSize:Long,//文件总大小
    var localAddress:String="",//文件保存本地地址
    var isFinishDownload:Boolean=false,//是否下载完成
)
