/*
 * Names the eight bit fields packed into the five-byte advertised device type; each constant picks
 * one field's bit position and width in AdvertiseUtils.parseDeviceTypeForString.
 */
package com.king.bluetooth.advertise.enums;

public enum AdvDeviceType {

    ADV_DEVICE_TYPE_SERIES_RESERVE_CODE(), // 系列预留
    ADV_DEVICE_TYPE_SERIES_BRAND_CODE(), // 系列品牌
    ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE(), // 系列产品类型
    ADV_DEVICE_TYPE_MODEL_TYPE_CODE(), // 型号预留
    ADV_DEVICE_TYPE_GENERATION_CODE(), // 型号世代
    ADV_DEVICE_TYPE_FIRMWARE_CODE(), // 固件属性
    ADV_DEVICE_TYPE_PATTERN_CODE(), // 款式属性
    ADV_DEVICE_TYPE_END_RESERVE_CODE(); // 尾部预留
}
