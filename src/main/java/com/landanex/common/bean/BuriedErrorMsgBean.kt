package com.landanex.common.bean

/**
 * 埋点错误消息
 * @property appName String                       应用名称
 * @property appVerCode Int                      应用版本码
 * @property appVerName String                     应用版本名称
 * @property userPhone String                    手机号码
 * @property userId String                       用户id
 * @property curTime String                       当前时间
 * @property phoneName String                    手机型号
 * @property phoneNetwork String                 网络制式
 * @property phoneSignal String                  信号强度
 * @property phoneInfo String                    手机信息
 * @property blueSignal String                  蓝牙信号强度
 * @property devName String                     设备名称
 * @property devSysVerName String               设备系统版本名称
 * @property devInfo String                     设备信息
 * @property tag String                         标签
 * @property subTag String                        子标签
 * @property errCode String                        错误码
 * @property errMsg String                         错误信息
 * @property errDetail String                    错误详情
 */
data class BuriedErrorMsgBean(
    var appName: String = "",
    var appVerCode: Int = 0,
    var appVerName: String = "",
    var userPhone: String = "",
    var userId: String = "",
    var curTime: String = "",
    var phoneName: String = "",
    var phoneNetwork: String = "",
    var phoneSignal: String = "",
    var phoneInfo: String = "",
    var blueSignal: String = "",
    var devName: String = "",
    var devSysVerName: String = "",
    var devInfo: String = "",
    var tag: String = "",
    var subTag: String = "",
    var errCode: String = "",
    var errMsg: String = "",
    var errDetail: String = "",
)
