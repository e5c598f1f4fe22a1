/*
 * Each invoke() returns a new empty MutableLiveData for CommonDataEvent<UpgradeTechniqueInfoBean>,
 * so the object can act as a no-argument factory, e.g. for lazy.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean

internal object InstallTechniqueLiveDataInitializer :
    Function0<MutableLiveData<CommonDataEvent<UpgradeTechniqueInfoBean>>> {
    override fun invoke() =
        MutableLiveData<CommonDataEvent<UpgradeTechniqueInfoBean>>()
}
