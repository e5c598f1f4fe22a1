/*
 * Holds one technique's picture links, category and recipe identifiers, plus a mutable selection
 * flag and an existence code that can change after construction.
 */
package com.landanex.device.massager.devices.newTechniqueMall.bean

import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean

data class TechniqueBean(
    /**
     * 底图
     */
    val basePic: String? = null,
    val categoryId: Int = 0,
    /**
     * 指令选项
     */
    var cmdIndex: Int = 0,
    val controlModelId: Int = 0,
    val coverPic: String? = null,
    val deviceControlModePicRelateList: List<DeviceControlModePicRelateBean>? = null,
    val modePic: String? = null,
    val name: String? = null,
    /**
     * 展示图
     */
    val normalPic: String? = null,
    val recipeId: Int = 0,
    val recipeVersion: Int = 0,
    val remark: String? = null,
    val specialFlag: Int = 0,
    val startPic: String? = null,
    /**
     * 是否选择
     */
    var isSelected: Boolean = false,
    var exist: Int = 1,//手法是否存在于设备  0---不存在设备中 1---存在设备中
) {
    /**
     * Only an exists value of exactly 1 counts as present, so 0 or any other code reads as absent.
     */
    fun isExist() = exist == 1
    /**
     * Flips the flag in place; because isSelected is a constructor property, this also changes the
     * results of equals and hashCode.
     */
    fun toggleSelect() {
        isSelected = !isSelected
    }
}
