/*
 * Tells the H5 page that a technique download has started. It then fills each mode in the install
 * request with control data fetched from the technique manager and hands the request to the device
 * control as JSON. Nothing happens when the view model holds no user device.
 */
package com.landanex.device.newStructure.activity.pain

import com.landanex.business.enums.UpgradeStateType
import com.landanex.common.utils.GsonUtils
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueFileDataCallBack
import com.landanex.device.module.conversiondata.business.device.business.pain.neck.CommonPainNeckDeviceControl
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.newStructure.activity.base.BasePainNeckDeviceControlWebActivity

class CommonPainNeckDeviceControlWebActivity : BasePainNeckDeviceControlWebActivity<CommonPainNeckDeviceControl>() {

    /**
     * 设备形态
     */
    override fun deviceFormClass(): String {
        return "pain"
    }


    /**
     * 处理开始下载
     */
    override fun handleTechniqueFileDownload(functionCode: String, bean: InstallTechniqueBean) {
        mViewModel.userDeviceBean?.let { userDeviceBean ->
            techniqueManager.init(this)

            val upgradeTechniqueInfoBean = UpgradeTechniqueInfoBean()
            upgradeTechniqueInfoBean.result.stateCode = UpgradeStateType.STATE_TYPE_DOWNLOAD.code
            upgradeTechniqueInfoBean.result.stateMsg = UpgradeStateType.STATE_TYPE_DOWNLOAD.desc

            // The page receives functionCode and the download state wrapped in one
            // CommBusinessDataParse, serialized with Gson. The call is skipped when
            // jsAccessEntrace is null.
            browser.jsAccessEntrace?.quickCallJs(
                "appToH5",
                GsonUtils.toJson(
                    CommBusinessDataParse(
                        functionCode, upgradeTechniqueInfoBean
                    )
                )
            )

            bean.modeList.forEach {
                // Each mode is looked up on its own with a one-element id list, and the result is
                // written back into that same mode object.
                val modeIds = mutableListOf<Int>()
                modeIds.add(it.modeId.toInt())

                techniqueManager.getControlModelData(
                    userDeviceBean.deviceModel.toInt(),
                    modeIds,
                    object : TechniqueFileDataCallBack {
                        override fun onSuccess(deviceModel: Int, jsonStr: String?) {
                            // A null jsonStr becomes the text "null" here. onFailed leaves the
                            // mode untouched.
                            it.dataJson = jsonStr.toString()
                            it.dataType = "dataJson"
                        }

                        override fun onFailed(deviceModel: Int, message: String?) {}
                    })
            }

            // The bean is serialized right after the loop, so it carries whatever dataJson values
            // the callbacks have written by that point.
            mViewModel.mDeviceControl?.installTechnique(GsonUtils.toJson(bean))
        }
    }
}
