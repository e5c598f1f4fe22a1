/*
 * Each invoke() returns a new empty MutableLiveData for CommonDataEvent<SetStateCommonBean>, so
 * the object can act as a no-argument factory, e.g. for lazy.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean

internal object MassageTimeOutReminderInitializer :
    Function0<MutableLiveData<CommonDataEvent<SetStateCommonBean>>> {
    override fun invoke() =
        MutableLiveData<CommonDataEvent<SetStateCommonBean>>()
}
