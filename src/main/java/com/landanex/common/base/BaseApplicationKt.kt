package com.landanex.common.base

/**
 * Cached on first read. Reading before BaseApplication.onCreate throws.
 */
val appContext: BaseApplication by lazy {
    BaseApplication.instance
}
