package com.landanex.common.utils

/**
 * 添加产品的入口（埋点来源）
 */
enum class ProductAddType(val desc: String) {
    PRODUCT_ADD_TYPE_HOME_PAGE("首页"),
    PRODUCT_ADD_TYPE_DEVICE_AREA("设备区")
}
