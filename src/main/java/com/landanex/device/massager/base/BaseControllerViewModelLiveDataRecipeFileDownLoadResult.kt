/*
 * Holds a LiveData of RecipeFileDownLoadBean values, created lazily on first read.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.RecipeFileDownLoadBean

class BaseControllerViewModelLiveDataRecipeFileDownLoadResult {
    /**
     * Every later read returns this same instance.
     */
    val liveDataRecipeFileDownLoadResult: MutableLiveData<RecipeFileDownLoadBean> by lazy {
        MutableLiveData<RecipeFileDownLoadBean>()
    }
}
