/*
 * Holds a LiveData of RecipeUpgradeStateBean values, created when first read.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.RecipeUpgradeStateBean

class BaseControllerViewModelLiveDataRecipeUpgradeStarted {
    /**
     * From then on, reads return this one shared instance.
     */
    val liveDataRecipeUpgradeStarted: MutableLiveData<RecipeUpgradeStateBean> by lazy {
        MutableLiveData<RecipeUpgradeStateBean>()
    }
}
