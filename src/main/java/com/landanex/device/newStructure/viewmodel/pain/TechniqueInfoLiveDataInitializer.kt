/*
 * Each invoke() returns a new empty MutableLiveData for CommonDataEvent<TechniqueIdListBean>, so
 * the object can act as a no-argument factory, e.g. for lazy.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean

internal object TechniqueInfoLiveDataInitializer :
    Function0<MutableLiveData<CommonDataEvent<TechniqueIdListBean>>> {
    override fun invoke() =
        MutableLiveData<CommonDataEvent<TechniqueIdListBean>>()
}
