/*
 * Keeps one shared OkHttp disk cache in a HttpCache folder under the app cache directory. It is
 * created lazily, recreated if closed, and can be wiped.
 */
package com.landanex.common.network.interceptor

import com.landanex.common.base.appContext
import okhttp3.Cache
import java.io.File
import java.io.IOException

object HttpCacheUtils {

    //缓存大小
    const val CACHE_MAX_SIZE = 1024L * 1024L * 10L

    private var cache: Cache? = null

    fun clear() {
        try {
            cache?.evictAll()
        } catch (e: IOException) {
        }
    }

    /**
     * maxSize only applies when a new Cache is created.
     */
    fun getCache(maxSize: Long = CACHE_MAX_SIZE): Cache? {
        //缓存目录
        val cacheDirectory = File(appContext.cacheDir, "HttpCache")
        if (cache == null || cache!!.isClosed) {
            cache = Cache(cacheDirectory, maxSize)
        }
        return cache
    }

}
