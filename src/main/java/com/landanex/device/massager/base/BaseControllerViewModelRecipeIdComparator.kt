/*
 * Orders DeviceRecipeBean items by recipeId, smallest first.
 */
package com.landanex.device.massager.base

import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import java.util.Comparator

class BaseControllerViewModelRecipeIdComparator : Comparator<DeviceRecipeBean> {
    override fun compare(p0: DeviceRecipeBean, p1: DeviceRecipeBean): Int {
        // compareValues puts a null recipeId before any non-null id.
        return compareValues(p0.recipeId, p1.recipeId)
    }
}
