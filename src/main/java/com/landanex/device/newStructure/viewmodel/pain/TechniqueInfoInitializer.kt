/*
 * invoke() creates a new, unset MutableLiveData of ListDataUiState<TechniqueInfoBean>, so the
 * object works as a no-argument factory.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.common.state.ListDataUiState
import com.landanex.device.massager.bean.TechniqueInfoBean

internal object TechniqueInfoInitializer :
    Function0<MutableLiveData<ListDataUiState<TechniqueInfoBean>>> {
    override fun invoke() =
        MutableLiveData<ListDataUiState<TechniqueInfoBean>>()
}
