/*
 * invoke() yields a fresh, value-less MutableLiveData of RecipeFileDownLoadBean, acting as a
 * no-argument factory.
 */
package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.RecipeFileDownLoadBean

internal object RecipeFileDownLoadResultInitializer : Function0<MutableLiveData<RecipeFileDownLoadBean>> {
    override fun invoke() = MutableLiveData<RecipeFileDownLoadBean>()
}
