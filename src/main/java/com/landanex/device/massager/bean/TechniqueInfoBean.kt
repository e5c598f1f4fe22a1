/*
 * Immutable record of one technique with no default values, so callers must supply every field.
 * The generated equals and hashCode compare all fields, including the list.
 */
package com.landanex.device.massager.bean

data class TechniqueInfoBean(
    val basePic: String,
    val categoryId: Int,
    val check: Boolean,
    val cmdIndex: Int,
    val coverPic: String,
    val deviceControlModePicRelateList: List<DeviceControlModePicRelate>,
    val downloadCount: String,
    val modePic: String,
    val modelId: Int,
    val name: String,
    val normalPic: String,
    val novaState: Int,
    val pkId: Int,
    val recipeId: Int,
    val recipeVersion: Int,
    val remark: String,
    val addTime: Long,
    val specialFlag: Int,
    val startPic: String,
    val useTimeTotal: Int

)
