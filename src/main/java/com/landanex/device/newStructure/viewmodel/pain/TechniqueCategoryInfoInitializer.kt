/*
 * invoke() creates a new, unset MutableLiveData holding a ResultState of a
 * TechniqueCategoryInfoBean list, so the object works as a no-argument factory.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.common.state.ResultState
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean

internal object TechniqueCategoryInfoInitializer :
    Function0<MutableLiveData<ResultState<List<TechniqueCategoryInfoBean>>>> {
    override fun invoke() =
        MutableLiveData<ResultState<List<TechniqueCategoryInfoBean>>>()
}
