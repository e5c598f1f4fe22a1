/*
 * Holds a LiveData of RecipeUpgradeStateBean values, built only when first read.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.RecipeUpgradeStateBean

class BaseControllerViewModelLiveDataRecipeUpgradeFinished {
    /**
     * After that first read, every read returns this one instance.
     */
    val liveDataRecipeUpgradeFinished: MutableLiveData<RecipeUpgradeStateBean> by lazy {
        MutableLiveData<RecipeUpgradeStateBean>()
    }
}
