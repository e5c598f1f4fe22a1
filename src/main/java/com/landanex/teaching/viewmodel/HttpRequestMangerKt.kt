/*
 * Holds one HttpRequestManger, created on first access under a lock.
 */
package com.landanex.teaching.viewmodel

val HttpRequestCoroutine: HttpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
