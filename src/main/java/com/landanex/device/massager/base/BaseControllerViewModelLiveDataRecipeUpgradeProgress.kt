/*
 * Holds a LiveData of RecipeUpgradeProgressBean values, created lazily on first read.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean

class BaseControllerViewModelLiveDataRecipeUpgradeProgress {
    /**
     * Each later read returns this same instance for all observers.
     */
    val liveDataRecipeUpgradeProgress: MutableLiveData<RecipeUpgradeProgressBean> by lazy {
        MutableLiveData<RecipeUpgradeProgressBean>()
    }
}
