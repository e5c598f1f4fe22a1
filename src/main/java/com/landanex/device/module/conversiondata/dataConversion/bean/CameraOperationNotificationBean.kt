package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.enums.CameraOperationType

/**
 *  手机向手环发送信道，手环向对应的信道发送上一个或下一个，以模仿音乐的操作切换歌曲
 * [8, 16 || 32] 手机控制手环左右按钮 发送指令  发送单独的值
 * 键值 单击值 长按值
 * 0x10 0x20 上一张   下一张
 *
 * [8, 16 || 32] 手比爱看控制手机左右按钮 发送指令 搭配左右键的通话接口使用
 * 单击值 长按值
 * 0x10 0x20 上一张   下一张
 */
data class CameraOperationNotificationBean(
    var type: CameraOperationType
)
