/*
 * invoke() yields a fresh, value-less MutableLiveData of ReportRecipeResultBean, acting as a
 * no-argument factory.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.ReportRecipeResultBean

internal object ReportRecipeResultInitializer : Function0<MutableLiveData<ReportRecipeResultBean>> {
    override fun invoke() = MutableLiveData<ReportRecipeResultBean>()
}
