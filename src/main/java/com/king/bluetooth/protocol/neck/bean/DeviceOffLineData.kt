/*
 * Offline frame fields. The default data buffer takes its capacity from the size argument, and
 * only at construction.
 */
package com.king.bluetooth.protocol.neck.bean

import java.nio.ByteBuffer

data class DeviceOffLineData(
    var flag: Int = 0,
    var formatCode: Int = 0,
    var size: Int = 0,
    var frameCount: Int = 0,
    var currFrameIndex: Int = 0,
    var crc16: Int = 0,
    var data: ByteBuffer = ByteBuffer.allocate(size)
)
