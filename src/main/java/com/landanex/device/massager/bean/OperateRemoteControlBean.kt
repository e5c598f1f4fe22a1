/*
 * Holds the result of a remote-control pairing query and of a bind or unbind, with the failure
 * reason and code.
 */
package com.landanex.device.massager.bean

import com.king.bluetooth.protocol.neck.util.CmdUtils

data class OperateRemoteControlBean(
    var result: Boolean = false,//是否有设备正在配对
    var remoteControlMac: String = "",//被操作的遥控器mac
    var isSuccess: Boolean = false,//绑定或解绑是否成功
    var message: String = "",//绑定或解绑失败原因
    var code: CmdUtils.FailCode? = null,//绑定或解绑失败code
    var mac: String = ""//发起是否有设备正在配对指令的设备mac
)
