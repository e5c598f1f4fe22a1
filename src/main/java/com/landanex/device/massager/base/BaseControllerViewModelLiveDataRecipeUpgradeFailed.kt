/*
 * Holds a LiveData of RecipeUpgradeStateBean values, created lazily on first read.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.RecipeUpgradeStateBean

class BaseControllerViewModelLiveDataRecipeUpgradeFailed {
    /**
     * Later reads get the same instance, so observers share it.
     */
    val liveDataRecipeUpgradeFailed: MutableLiveData<RecipeUpgradeStateBean> by lazy {
        MutableLiveData<RecipeUpgradeStateBean>()
    }
}
