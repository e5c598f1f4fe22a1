package com.landanex.device.massager.devices.newTechniqueMall.bean

/**
 * @describe 手法库对象
 */
class TechniqueInfoBean(
    val modelId: Int,
    val modelList: List<TechniqueBean>? = null,
)
