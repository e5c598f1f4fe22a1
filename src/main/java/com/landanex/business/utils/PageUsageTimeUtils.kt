/*
 * Keeps the page-time entries of the current app session in memory and saves the whole list as
 * JSON under the recent key after every add. A delayed coroutine later reads that saved list,
 * appends it as one more batch to the stored backlog of unsent batches, and uploads each batch
 * with its own request. The shared counter counts finished callbacks, and the last callback to
 * finish overwrites the backlog with the batches that failed, keeping at most five of them.
 */
package com.landanex.business.utils

import android.util.Log
import com.landanex.business.bean.PageTime
import com.landanex.business.network.apiService
import com.landanex.business.network.uploadPageTime
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.MmkvUtil
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description:记录页面使用时长
 */

object PageUsageTimeUtils {
    /**
     * 最新浏览记录
     */
    const val KEY_PAGE_TIME_RECENT = "KEY_PAGE_TIME_RECENT"

    /**
     * 未上传的浏览记录
     */
    private const val KEY_PAGE_TIME_NOT_UPLOADED = "KEY_PAGE_TIME_NOT_UPLOADED"

    /**
     * Counts answered upload requests in one run of uploadCachePageTime and is reset to zero at
     * the start of each run.
     */
    private var counter: AtomicInteger =
        AtomicInteger() //counter 是一个原子整数，其值为 int 类型，可以原子地自增或自减   类似 i++

    /**
     * Because each add re-serializes the full list, the recent key always mirrors this list.
     */
    var curPageTimeList: MutableList<PageTime> = ArrayList()

    //最大缓存数量
    const val MAX_CACHE_SIZE = 5

    /**
     * 每次页面展示的时候传新数据
     */
    fun uploadPageTime(millis: Long) {
    }

    ///这个是本次打开APP所有缓存数据
    private fun uploadLastPageTime(millis: Long) {
        val mmkv = MmkvUtil.nowMmkv
        if (mmkv != null) {
            val cacheCurJson = mmkv.decodeString(KEY_PAGE_TIME_RECENT)
            Log.d("lpq", "uploadLastPageTime: $cacheCurJson")
            val fromJson = GsonUtils.fromJson(cacheCurJson, ArrayList::class.java)
            val uploadlastList = fromJson as ArrayList<PageTime>?
            GlobalScope.launch {
                // The saved recent list is read before the wait starts, so entries added during
                // the delay are not part of this upload.
                delay(millis)
                uploadCachePageTime(uploadlastList)
            }
        }
    }

    /**
     * 上传缓存的数据
     */
    private suspend fun uploadCachePageTime(newPageData: ArrayList<PageTime>?) {
        val mmkv = MmkvUtil.nowMmkv
        if (mmkv != null) {
            val localJson = mmkv.decodeString(KEY_PAGE_TIME_NOT_UPLOADED)
            val fromJson = GsonUtils.fromJson(localJson, ArrayList::class.java)
            // A missing or null backlog starts as an empty list, so only the new batch is sent.
            val pageTimeListList = fromJson as ArrayList<List<PageTime>>? ?: ArrayList()
            //所有的数据 会自动+1
            if (newPageData != null) {
                // The recent session becomes one batch, so a backlog of two plus this one gives
                // three requests.
                pageTimeListList.add(newPageData)
            }

            counter.set(0)
            val uploadFailList = arrayListOf<List<PageTime>>() //用于存储上传失败的列表
            for (list in pageTimeListList) {
                val curCacheJson = GsonUtils.toJson(list)
                Log.d("lpq", "uploadCachePageTime: 开始 $curCacheJson")
                requestAnywhere({ apiService.uploadPageTime(list) }, object : NetWorkCallBack<Any> {
                    override fun onSuccess(data: Any?) {
                        Log.d("lpq", "onSuccess: $data")
                        // Success and failure both increment the counter, so whichever callback
                        // brings it to the batch count writes the backlog. With three batches and
                        // one failure, the saved list holds one batch. If all succeed, an empty
                        // list is saved and the backlog is cleared.
                        if (counter.incrementAndGet() == pageTimeListList.size) {
                            mmkv.encode(
                                KEY_PAGE_TIME_NOT_UPLOADED,
                                GsonUtils.toJson(uploadFailList)
                            ) //不管成功失败全部缓存
                        }
                    }

                    override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                        Log.d("lpq", "onFailure: errorCode = $code errorString: $msg")
                        // Drops the oldest failure, so seven failures in callback order leave the
                        // last five.
                        if (uploadFailList.size >= MAX_CACHE_SIZE) {
                            uploadFailList.removeAt(0) // 只能缓存5条
                        }
                        uploadFailList.add(list) //这个size最大就是5
                        if (counter.incrementAndGet() == pageTimeListList.size) {
                            mmkv.encode(
                                KEY_PAGE_TIME_NOT_UPLOADED,
                                GsonUtils.toJson(uploadFailList)
                            )
                        }
                    }
                })
            }
            Log.d("lpq", "uploadCachePageTime: 所有上传结束")
        }
    }

    /**
     * Does the same as addFragment: both append the entry and re-save the full list.
     */
    fun addActivity(pageTime: PageTime) {
        curPageTimeList.add(pageTime)
        val curJson = GsonUtils.toJson(curPageTimeList)
        Log.d("lpq", "addActivity: $curJson")
        MmkvUtil.setParam(KEY_PAGE_TIME_RECENT, curJson)

    }

    fun addFragment(pageTime: PageTime) {
        curPageTimeList.add(pageTime)
        val curJson = GsonUtils.toJson(curPageTimeList)
        Log.d("lpq", "addFragment: $curJson")
        MmkvUtil.setParam(KEY_PAGE_TIME_RECENT, curJson)

    }
}
