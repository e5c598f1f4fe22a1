/*
 * Lazily creates one shared HttpRequestCoroutine, synchronized so concurrent first reads get the
 * same instance.
 */
package com.landanex.mian.viewmodel

import kotlin.LazyThreadSafetyMode

val HttpRequestCoroutine: HttpRequestCoroutine by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      HttpRequestCoroutine()
}
