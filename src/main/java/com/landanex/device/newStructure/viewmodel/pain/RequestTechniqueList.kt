/*
 * Suspending extension that queries apiService.getTechniqueList by category, model, recommend flag
 * and page size; pageNo is not a parameter.
 */
package com.landanex.device.newStructure.viewmodel.pain

import com.landanex.device.network.apiService
import com.landanex.device.network.getTechniqueList

suspend fun BasePainDeviceControlViewModel<*>.requestTechniqueList(categoryId:Int,modelId:String,isRecommend:Boolean,pageSize:Int) = apiService.getTechniqueList(categoryId,modelId,isRecommend,pageSize,pageNo)
