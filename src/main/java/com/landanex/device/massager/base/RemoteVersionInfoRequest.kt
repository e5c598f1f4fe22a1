/*
 * Calls firmwareSearchNewVersion on apiService with the stored parameter map and returns the
 * resulting BaseResponse of DeviceFirmwareVersion; no errors are caught here.
 */
package com.landanex.device.massager.base

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.DeviceFirmwareVersion
import com.landanex.device.network.apiService
import com.landanex.device.network.firmwareSearchNewVersion

class RemoteVersionInfoRequest(
        private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): BaseResponse<DeviceFirmwareVersion> = apiService.firmwareSearchNewVersion(params)
}
