/*
 * Keeps a per-model cache of device classification and technique records in MMKV and answers
 * lookups from it. preloadDeviceTechnique fetches a model's list from the API and stores it as
 * JSON under a key built from the model id. It retries every 3 seconds until a non-empty list
 * arrives. The lookups reparse that JSON on each call and match records whose recipeId equals the
 * mode id. Until a preload has stored data they return null, an empty string or an empty list.
 */
package com.landanex.device.gather

import android.os.Handler
import android.os.Looper
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.gather.bean.AllDeviceClassifyAndTechnique
import com.landanex.device.gather.inter.IDeviceTechniqueHandle
import com.landanex.device.gather.network.getApiService
import com.landanex.device.gather.network.getAllDeviceClassifyAndTechnique

class DeviceTechniqueHandleManage : IDeviceTechniqueHandle {

    private val TAG = DeviceTechniqueHandleManage::class.java.simpleName
    /**
     * The %s takes the model id, so each model has its own entry and a new preload overwrites it.
     */
    private val DEVICE_TECHNIQUE = "device_technique_%s"

    private fun getLocalDeviceTechnique(modelId: String): String {
        val format = String.format(DEVICE_TECHNIQUE, modelId)
        // The empty-string default when nothing is stored is what the lookups treat as no cache.
        return MmkvUtil.getParam(format, "") as String
    }

    private fun setLocalDeviceTechnique(modelId: String, json: String) {
        val format = String.format(DEVICE_TECHNIQUE, modelId)
        MmkvUtil.setParam(format, json)
    }

    companion object {

        /**
         * Created on first read by this getter, so get() never sees null here.
         */
        private var instance: DeviceTechniqueHandleManage? = null
            get() {
                if (field == null) {
                    field = DeviceTechniqueHandleManage()
                }
                return field
            }

        fun get(): DeviceTechniqueHandleManage {
            return instance!!
        }
    }


    /**
     * Only the first record whose recipeId matches is returned; later duplicates are ignored.
     */
    override fun getDeviceTechnique(modelId: String, modeId: String): AllDeviceClassifyAndTechnique? {
        val localDeviceTechnique = getLocalDeviceTechnique(modelId)
        if (StringUtils.isNotEmpty(localDeviceTechnique)) {
            val fromJson = GsonUtils.fromJson<List<AllDeviceClassifyAndTechnique>?>(
                localDeviceTechnique, GsonUtils.getListType(AllDeviceClassifyAndTechnique::class.java)
            )
            if (ObjectUtils.isNotEmpty(fromJson)) {
                val filter = fromJson!!.filter {
                    it.recipeId == modeId
                }
                if (CollectionUtils.isNotEmpty(filter)) {
                    return filter[0]
                }
            }
        }
        return null
    }

    /**
     * Same lookup as getDeviceTechnique, but yields only the first match's categoryId, or an empty
     * string.
     */
    override fun getDeviceTechniqueClassifyById(modelId: String, modeId: String): String {
        val localDeviceTechnique = getLocalDeviceTechnique(modelId)
        if (StringUtils.isNotEmpty(localDeviceTechnique)) {
            val fromJson = GsonUtils.fromJson<List<AllDeviceClassifyAndTechnique>?>(
                localDeviceTechnique, GsonUtils.getListType(AllDeviceClassifyAndTechnique::class.java)
            )
            if (ObjectUtils.isNotEmpty(fromJson)) {
                val filter = fromJson!!.filter {
                    it.recipeId == modeId
                }
                if (CollectionUtils.isNotEmpty(filter)) {
                    return filter[0].categoryId
                }
            }
        }
        return ""
    }

    override fun getDeviceTechniqueList(
        modelId: String,
        modeIds: ArrayList<String>
    ): List<AllDeviceClassifyAndTechnique> {
        val localDeviceTechnique = getLocalDeviceTechnique(modelId)
        val list: MutableList<AllDeviceClassifyAndTechnique> = mutableListOf()
        if (StringUtils.isNotEmpty(localDeviceTechnique)) {
            val fromJson = GsonUtils.fromJson<List<AllDeviceClassifyAndTechnique>?>(
                localDeviceTechnique, GsonUtils.getListType(AllDeviceClassifyAndTechnique::class.java)
            )
            if (ObjectUtils.isNotEmpty(fromJson)) {
                // Results follow the order of modeIds; an id with no match is skipped and a
                // repeated id adds the same record again.
                for (modeId in modeIds) {
                    val filter = fromJson!!.filter {
                        it.recipeId == modeId
                    }
                    if (CollectionUtils.isNotEmpty(filter)) {
                        list.add(filter[0])
                    }
                }
            }
        }
        return list
    }

    override fun preloadDeviceTechnique(modelId: String) {
        requestAnywhere({
            getApiService().getAllDeviceClassifyAndTechnique(modelId)
        }, object : NetWorkCallBack<List<AllDeviceClassifyAndTechnique>?> {
            override fun onSuccess(result: List<AllDeviceClassifyAndTechnique>?) {
                // A null or empty result is not stored, so any earlier cached list for this model
                // stays in place.
                if (CollectionUtils.isNotEmpty(result)) {
                    setLocalDeviceTechnique(modelId, GsonUtils.toJson(result))
                } else {
                    //重新请求数据
                    Handler(Looper.getMainLooper()).postDelayed({
                        preloadDeviceTechnique(modelId)
                    }, 3000)
                }

            }

            // Failures retry the same way as an empty result.
            override fun onFailure(code: Int, msg: String?, error: Throwable?) {
                //重新请求数据
                Handler(Looper.getMainLooper()).postDelayed({
                    preloadDeviceTechnique(modelId)
                }, 3000)
            }
        })
    }


}
