/*
 * Implements the IOtaService contract through four overrides, which take an OtaConfig, an
 * OtaStateCallBack or no argument. None of them returns a value, and the class holds no fields, so
 * no state is kept between calls.
 */
package com.landanex.device.module.conversiondata.business.device.service.base

import com.landanex.device.module.conversiondata.business.device.service.IOtaService
import com.landanex.device.module.conversiondata.business.device.service.OtaConfig
import com.landanex.device.module.conversiondata.business.device.service.OtaStateCallBack

class BaseOtaService : IOtaService {

    override fun setOtaConfig(otaConfig: OtaConfig) {
        TODO("Not yet implemented")
    }

    override fun startOtaTask(otaStateCallBack: OtaStateCallBack) {
        TODO("Not yet implemented")
    }

    override fun sendStartOtaRequest() {
        TODO("Not yet implemented")
    }

    override fun sendOtaToDevice() {
        TODO("Not yet implemented")
    }
}
