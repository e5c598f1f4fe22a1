/*
 * Carries one mutable integer type; equality and hashing compare only that value.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class GetTechniqueInfoBean(var type:Int)
