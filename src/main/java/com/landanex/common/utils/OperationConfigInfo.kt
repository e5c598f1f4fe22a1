/*
 * A lazily created single instance that stores one field, productCheckUrl, in the V2 store through
 * MmkvUtil and builds a fresh OperationConfig from it on each getConfigInfo call.
 */
package com.landanex.common.utils

import com.landanex.common.bean.OperationConfig

class OperationConfigInfo {
    private val PRODUCT_CHECK_URL = "productcheckurl"

    fun setProductCheckUrl(productCheckUrl: String?) {
        MmkvUtil.setParam(
            PRODUCT_CHECK_URL, if (StringUtils.isEmpty(productCheckUrl)) "" else productCheckUrl
        )
    }

    /**
     * The "" default selects decodeString; while V1 "pkId" is non-empty and V2 lacks this key, the
     * value is read from V1.
     */
    fun getProductCheckUrl(): String = MmkvUtil.getParam(PRODUCT_CHECK_URL, "") as String

    fun getConfigInfo(): OperationConfig {
        val configInfo = OperationConfig()
        configInfo.productCheckUrl = getProductCheckUrl()
        return configInfo
    }

    fun setConfigInfo(operationConfig: OperationConfig?) {
        if (operationConfig != null) {
            setProductCheckUrl(operationConfig.productCheckUrl)
        }
    }

    /**
     * Stores the productCheckUrl of a new OperationConfig, or "" if StringUtils finds that value
     * empty.
     */
    fun clear() {
        setConfigInfo(OperationConfig())
    }

    companion object {
        private var instance: OperationConfigInfo? = null
        private val INSTANCE: OperationConfigInfo
            private get() {
                if (instance == null) {
                    instance = OperationConfigInfo()
                }
                return instance!!
            }

        fun get(): OperationConfigInfo {
            return INSTANCE
        }
    }
}
