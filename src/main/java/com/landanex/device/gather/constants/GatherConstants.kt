package com.landanex.device.gather.constants

/**
 * 设备采集上报的应用凭据（与其它模块一样，真实值不随源码发布）
 */
object GatherConstants {
    const val API_APP_KEY = "YOUR_GATHER_APP_KEY"
    const val API_APP_ID = "YOUR_GATHER_APP_ID"
    const val API_SECRET = "YOUR_GATHER_API_SECRET"
    const val CLIENT_ID = "YOUR_GATHER_CLIENT_ID"
    const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
}
