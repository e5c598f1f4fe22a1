/*
 * Each invoke() returns a new empty MutableLiveData for CommonDataEvent<DeleteTechniqueBean>, so
 * the object can act as a no-argument factory, e.g. for lazy.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean

internal object DeleteTechniqueInfoLiveDataInitializer :
    Function0<MutableLiveData<CommonDataEvent<DeleteTechniqueBean>>> {
    override fun invoke() =
        MutableLiveData<CommonDataEvent<DeleteTechniqueBean>>()
}
