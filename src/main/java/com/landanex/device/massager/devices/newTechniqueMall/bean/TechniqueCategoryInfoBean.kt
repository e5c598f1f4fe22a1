package com.landanex.device.massager.devices.newTechniqueMall.bean

/**
 * @describe 手法选择类型
 */
data class TechniqueCategoryInfoBean(
    val modelId: Int,
    val categoryList: List<TechniqueCategoryBean>? = null,
)
