package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueBean

// Creates a fresh live data for the list of techniques being installed on each call.
internal object TechniqueLiveDataProvider: () -> MutableLiveData<ArrayList<TechniqueBean>> {
    override fun invoke(): MutableLiveData<ArrayList<TechniqueBean>> = MutableLiveData()
}
