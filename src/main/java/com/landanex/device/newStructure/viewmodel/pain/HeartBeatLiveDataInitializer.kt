/*
 * Each invoke() creates a new MutableLiveData for CommonDataEvent<BaseBusinessHeartBeat> with no
 * value set, letting the object serve as a no-argument factory.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat

internal object HeartBeatLiveDataInitializer : Function0<MutableLiveData<CommonDataEvent<BaseBusinessHeartBeat>>> {
    override fun invoke() = MutableLiveData<CommonDataEvent<BaseBusinessHeartBeat>>()
}
