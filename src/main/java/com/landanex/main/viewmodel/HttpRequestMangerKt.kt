/*
 * Holds one shared HttpRequestManger, built on first access under a lock.
 */
package com.landanex.main.viewmodel

import kotlin.LazyThreadSafetyMode

/**
 *  懒加载请求实例
 */
val HttpRequestCoroutine: HttpRequestManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
