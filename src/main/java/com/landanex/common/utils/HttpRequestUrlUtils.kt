/*
 * Holds the base request addresses for the whole process, picked by country type and build flavor,
 * through one lazily created instance from get(). initHttpRequestConfig writes every setting in
 * one call. The private setters for flavor and the URLs ignore empty strings, so an empty argument
 * keeps the earlier value. Each URL getter returns the configured value if there is one, otherwise
 * a built-in test or production address chosen by countryType and appFlavor. Reads made before
 * initialization get those defaults, with CHINESE as the country and "onPrd" as the flavor.
 */
package com.landanex.common.utils

/**
 * 请求URL初始化信息类
 */

class HttpRequestUrlUtils {
    /**
     * Java callers see the getter as getIsInit instead of the default isInit.
     */
    @get:JvmName("getIsInit")
    @set:JvmName("setIsInit")
    var isInit = false //标记是否已经初始化配置类
        private set

    var countryType = CHINESE //国家类型，用于区分国内，国外
        private set

    var appFlavor = ""  // eg: onPrd-生产环境, onTest-测试环境
        /**
         * An empty flavor is ignored, so it cannot clear a flavor that was set earlier.
         */
        private set(appFlavor) {
            if (StringUtils.isNotEmpty(appFlavor)) field = appFlavor
        }
        get() = if (StringUtils.isEmpty(field)) {
            "onPrd" //未配置时默认生产环境
        } else {
            field
        }

    var commonUrl = ""
        get() = if (countryType == FOREIGN) {
            if (StringUtils.isEmpty(field)) {
                if (appFlavor == "onTest") {
                    "https://enapptest.company.example:9999/" // 国外测试环境
                } else {
                    "https://enapp.company.example:9999/" // 国外生产环境
                }
            } else {
                field
            }
        } else {
            // Any countryType other than FOREIGN, including values other than 1 or 2, uses the
            // domestic addresses.
            if (StringUtils.isEmpty(field)) {
                if (appFlavor == "onTest") {
                    "https://apptest.company.example:9999/" // 国内测试环境
                } else {
                    "https://app.company.example:9999/" // 国内生产环境
                }
            } else {
                field
            }
        }
        private set(commonUrl) {
            if (StringUtils.isNotEmpty(commonUrl)) field = commonUrl //国内，国外
        }

    var commonH5Url = ""
        get() = if (countryType == FOREIGN) {
            if (StringUtils.isEmpty(field)) {
                if (appFlavor == "onTest") {
                    "https://enapptest.company.example/" // 国外测试环境
                } else {
                    "https://enapp.company.example/" // 国外生产环境
                }
            } else {
                field
            }
        } else {
            if (StringUtils.isEmpty(field)) {
                if (appFlavor == "onTest") {
                    "https://apptest.company.example/" // 国内测试环境
                } else {
                    "https://app.company.example/" // 国内生产环境
                }
            } else {
                field
            }
        }
        private set(commonH5Url) {
            if (StringUtils.isNotEmpty(commonH5Url)) field = commonH5Url //国内，国外H5科普等页面
        }

    /**
     * For FOREIGN this returns a fixed notice text instead of a URL, even when a value was
     * configured.
     */
    var deviceBuriedGatherUrl = ""
        get() = if (countryType == FOREIGN) {
            "国外未接入设备埋点采集业务"
        } else {
            if (StringUtils.isEmpty(field)) {
                if (appFlavor == "onTest") {
                    "https://apptest.company.example:8080/" // 国内测试环境
                } else {
                    "https://api-app.company.example/" // 国内生产环境
                }
            } else {
                field
            }
        }
        private set(deviceBuriedGatherUrl) {
            if (StringUtils.isNotEmpty(deviceBuriedGatherUrl)) field = deviceBuriedGatherUrl
        }

    /**
     * The lock is held on the instance, so two concurrent init calls cannot interleave their
     * writes.
     */
    @Synchronized
    fun initHttpRequestConfig(
        isInit: Boolean,
        countryType: Int,
        flavor: String,
        httpUrl: String,
        h5Url: String,
        deviceBuriedGatherUrl: String = ""
    ) {
        this.isInit = isInit
        this.countryType = countryType
        this.appFlavor = flavor
        this.commonUrl = httpUrl
        this.commonH5Url = h5Url
        // The default "" leaves any earlier device URL in place.
        this.deviceBuriedGatherUrl = deviceBuriedGatherUrl
    }

    companion object {
        const val CHINESE = 1 //中国
        const val FOREIGN = 2 //外国
        private var instance: HttpRequestUrlUtils? = null
        /**
         * The first call creates the instance, and later calls return that same object.
         */
        private fun getInstance(): HttpRequestUrlUtils? {
            if (instance == null) {
                instance = HttpRequestUrlUtils()
            }
            return instance
        }

        fun get(): HttpRequestUrlUtils {
            return getInstance()!!
        }
    }
}
