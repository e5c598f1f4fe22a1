/*
 * Holds one immutable record with generated equals, hashCode, copy and toString, and no behaviour
 * of its own.
 */
package com.landanex.device.gather.bean

/**
 * Every property is non-null with no default, so all must be supplied at construction, and changes
 * need copy().
 */
data class AllDeviceClassifyAndTechnique(
    val basePic: String,
    val categoryId: String,
    val check: Boolean,
    val cmdIndex: String,
    val coverPic: String,
    val deviceControlModePicRelateList: List<DeviceControlModePicAlbum>,
    val downloadCount: String,
    val modePic: String,
    val modelId: Int,
    val name: String,
    val normalPic: String,
    val novaState: Int,
    val pkId: String,
    val recipeId: String,
    val recipeVersion: String,
    val remark: String,
    val addTime: Long,
    val specialFlag: Int,
    val startPic: String,
    val useTimeTotal: Int
)
