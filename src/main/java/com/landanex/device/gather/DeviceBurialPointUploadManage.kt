/*
 * Reads the current user's stored device point-collect rows, turns them into a request map of
 * shared "common" attributes plus one "actions" entry per row, and posts it to the gather service,
 * deleting those rows only after a successful upload. A separate token flow signs a request with
 * app credentials and stores the returned auth in DeviceGatherAuthInfoUtils. refreshToken chooses
 * between a password grant and a refresh grant, and an upload failure with either invalid-token
 * code starts a new password grant. An RxJava interval drives uploadDeviceCollectData on the io
 * scheduler. The isReport flag and the instance monitor keep one upload pending at a time, so
 * dbCollectList still holds the sent rows when the success callback deletes them.
 */
package com.landanex.device.gather

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.landanex.common.bean.DeviceGatherLoginBean
import com.landanex.common.db.entity.DevicePointCollect
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DeviceGatherAuthInfoUtils
import com.landanex.common.utils.DevicePointCollectDbUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.common.utils.MapOrBeanTransformationCommonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.gather.bean.CommonRelation
import com.landanex.device.gather.bean.DeviceBurialPointUploadParamBean
import com.landanex.device.gather.bean.DevicePointAction
import com.landanex.device.gather.constants.GatherConstants
import com.landanex.device.gather.inter.IBurialPointUpload
import com.landanex.device.gather.network.apiService
import com.landanex.device.gather.network.getBurialPointToken
import com.landanex.device.gather.network.uploadDeviceBurialPoint
import com.landanex.device.gather.util.AppCredentials256Generator
import com.landanex.device.gather.util.BuriedErrorMsgUtils
import com.landanex.device.gather.util.DeviceGatherLogUtil

import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import kotlinx.coroutines.Job

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 *@description : 设备埋点数据上传管家类
 */
class DeviceBurialPointUploadManage : IBurialPointUpload{

    /**
     * Set while an upload request is pending. uploadDeviceCollectData returns early while it is
     * true, and it is cleared on success, on failure, or when no request was started.
     */
    private var isReport = false

    private val TAG = DeviceBurialPointUploadManage::class.java.simpleName
    /**
     * Subscription of the running interval timer, null when no loop is active; stopLoopUploadTask
     * disposes and clears it.
     */
    private var disposable: Disposable? = null
    /**
     * Default loop period in milliseconds (30 * 1000 = 30000), used when startLoopUploadTask
     * receives zero or a negative value.
     */
    private var loopUploadInterval = 30 * 1000L
    /**
     * Rows read by the last parameter build. Each build clears and refills it, and the upload
     * success callback deletes exactly these rows from the database.
     */
    private var dbCollectList: CopyOnWriteArrayList<DevicePointCollect> = CopyOnWriteArrayList()
    /**
     * Both codes are handled the same way: an upload failure with either starts a password-grant
     * token request, and a refresh-grant failure with either falls back to a password grant.
     */
    private val CODE_INVALID_TOKEN_1000000037 = 1000000037
    private val CODE_INVALID_TOKEN_1000000038 = 1000000038
    /**
     * 获取采集上报的Token
     */
    private fun getBurialPointToken(accessToken: String, isRefreshToken: Boolean = false){

        //获取签名
        val appKey = GatherConstants.API_APP_KEY
        val appId = GatherConstants.API_APP_ID
        // The same timestamp string goes into the signed input and the X-Api-TimeStamp header, so
        // both must come from this one value.
        val timestamp = System.currentTimeMillis().toString()
        val secret = GatherConstants.API_SECRET
        // The signed input is appId, appKey and timestamp joined in that order with no separator;
        // a different order gives a different signature.
        val appSecret: String = AppCredentials256Generator.generateAppSecret(appId + appKey + timestamp, secret)
        // The header value is the Base64 form of the UTF-8 bytes of the generated secret string.
        val signature = EncodeUtils.base64Encode2String(appSecret.toByteArray(Charsets.UTF_8))


        val versionName = AppUtils.getAppVersionName()

        val headerParamPM = hashMapOf<String, String>()
        headerParamPM["X-Api-AppKey"] = appKey
        headerParamPM["X-Api-AppId"] = appId
        headerParamPM["X-Api-TimeStamp"] = timestamp
        headerParamPM["X-Api-Signature"] = signature
        DeviceGatherLogUtil.d("获取采集Token的请求头："+ GsonUtils.toJson(headerParamPM))

        val paramPM = hashMapOf<String, String>()
        paramPM["client_id"] = GatherConstants.CLIENT_ID
        paramPM["client_secret"] = GatherConstants.CLIENT_SECRET
        //如果是token失效，重新刷新token,用refresh_token，否则用token
        if(isRefreshToken){
            // The refresh grant sends the stored refresh token, or an empty string when none is
            // stored, and sends no "token" entry.
            paramPM["grant_type"] = "refresh_token"
            paramPM["refresh_token"] = DeviceGatherAuthInfoUtils.get().refreshToken ?: ""
        }else{
            // The password grant sends the caller's access token under "token"; callers pass ""
            // when none is held.
            paramPM["grant_type"] = "password"
            paramPM["token"] = accessToken
        }
        paramPM["scope"] = "app"
        paramPM["client_system"] = "Android"
        paramPM["client_system_version"] = SystemUtil.getDeviceAndroidVersion()
        // The version name gets a "V" prefix, e.g. 2.3.0 becomes "V2.3.0".
        paramPM["app_version"] = "V$versionName"
        paramPM["client_device_Id"] = DeviceUtils.getUniqueDeviceId().toString()
        //日志中不输出密钥和令牌
        DeviceGatherLogUtil.d("获取采集Token的参数："+ GsonUtils.toJson(paramPM.filterKeys { it != "client_secret" && it != "token" && it != "refresh_token" }))
        // The request runs asynchronously and the returned Job is not kept here, so this method
        // returns before any callback runs.
        requestAnywhere(
            requestCall = {
                apiService.getBurialPointToken(headerParamPM,paramPM)
            },
            resultCallBack = object : NetWorkCallBack<DeviceGatherLoginBean> {
                override fun onSuccess(result: DeviceGatherLoginBean?) {
                    // A null result leaves the stored auth unchanged, so the next refreshToken
                    // call decides again from the old values.
                    if(result == null){
                        DeviceGatherLogUtil.d("获取采集上报的Token失败,空对象!")
                    }else{
                        // refreshToken later reads accessToken, refreshToken and expiresIn from
                        // this stored auth.
                        DeviceGatherAuthInfoUtils.get().deviceGatherAuthInfo = result.auth
                        DeviceGatherLogUtil.d("获取采集上报的Token成功!")
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?,throwable: Throwable?) {
                    // A token error on a refresh request starts a new password-grant request with an empty token.
                    if(isRefreshToken && (errorCode == CODE_INVALID_TOKEN_1000000037 || errorCode == CODE_INVALID_TOKEN_1000000038)){
                        // This call uses the default isRefreshToken of false, so if the fallback
                        // fails too it does not fall back again.
                        getBurialPointToken("")
                    }
                    DeviceGatherLogUtil.d("获取采集上报的Token失败："+"errorCode-->$errorCode，msg-->$msg")
                }
            })
    }

    /**
     * 获取单设备的埋点集合参数
     */
    @Synchronized
    private fun getDeviceBurialPointMapParam(): Map<String, Any?>? {
        // Stays null when the user has no stored rows; uploadDeviceCollectData treats null as
        // nothing to upload.
        var paramPM: MutableMap<String, Any?>? = null
        dbCollectList.clear()
        // Only rows for the current user id are read, and they replace whatever the list held
        // before.
        dbCollectList.addAll(DevicePointCollectDbUtils.queryPointCollectList(UserInfoUtils.get().getUserId()))
        if(CollectionUtils.isNotEmpty(dbCollectList)){
            paramPM = hashMapOf()
            //1、公共属性参数
            val arOne = dbCollectList[0].ar
            val avOne = dbCollectList[0].av
            val baOne = dbCollectList[0].ba
            val mdOne = dbCollectList[0].md
            val osOne = dbCollectList[0].os
            val uidOne = dbCollectList[0].uid
            val sourcOne = dbCollectList[0].source
            val packageNameOne = dbCollectList[0].package_name
            val tzOne = dbCollectList[0].tz
            val tz_dstOne = dbCollectList[0].tz_dst
            val mapCommonPM = MapOrBeanTransformationCommonUtils.beanToMap(CommonRelation(arOne,avOne,baOne,mdOne,osOne,uidOne,sourcOne,packageNameOne,tzOne,tz_dstOne))
            // Removes a common entry only when its key is exactly "tz" or "tz_dst" and its String
            // value is empty; other empty strings stay. Removal goes through the iterator because
            // removing through the map during iteration would throw
            // ConcurrentModificationException.
            var iteratorCommonPM: MutableIterator<MutableMap.MutableEntry<String, Any>> = mapCommonPM.entries.iterator()
            while(iteratorCommonPM.hasNext()) {
                var keyCommonPM = iteratorCommonPM.next().key
                val valueCommonPM = mapCommonPM[keyCommonPM]
                if(valueCommonPM is String){
                    if(keyCommonPM == "tz" || keyCommonPM == "tz_dst"){
                        if(StringUtils.isEmpty(valueCommonPM)){
                            iteratorCommonPM.remove()
                        }
                    }
                }
            }
            //2、埋点属性参数：actions：[]
            var listActionsPM = mutableListOf<Any?>()
            // One action map is built per row, in query order, so the index in the actions list
            // matches the index in dbCollectList.
            for (i in 0 until dbCollectList.size){
                var action_id = dbCollectList[i].action_id
                var change_type = dbCollectList[i].change_type
                var bluetooth_name = dbCollectList[i].bluetooth_name
                var device_id = dbCollectList[i].device_id
                var device_name = dbCollectList[i].device_name
                var device_type = dbCollectList[i].device_type
                var hot_compress_1 = dbCollectList[i].hot_compress_1
                var infrared = dbCollectList[i].infrared
                var mode_type = dbCollectList[i].mode_type
                var mode_category_id = dbCollectList[i].mode_category_id
                var mode_id = dbCollectList[i].mode_id
                var mode_name = dbCollectList[i].mode_name
                var model_id = dbCollectList[i].model_id
                var trace_id = dbCollectList[i].trace_id
                var pulse = dbCollectList[i].pulse
                var reason = dbCollectList[i].reason
                var remaining_duration = dbCollectList[i].remaining_duration
                var vibrate = dbCollectList[i].vibrate
                var ts = dbCollectList[i].ts
                var signal = dbCollectList[i].signal
                var connect_time = dbCollectList[i].connect_time
                var volume = dbCollectList[i].volume
                var special_flag = dbCollectList[i].special_flag
                //增加固件和硬件版本号
                var fwv: String = dbCollectList[i].fwv
                var hwv: String = dbCollectList[i].hwv
                var sn: String = dbCollectList[i].sn
                var mac: String = dbCollectList[i].mac
                var electricity: Int = dbCollectList[i].electricity
                //增加设备控制状态字段
                var device_run_status: Int = dbCollectList[i].device_run_status
                //增加语音包版本字段
                var lanuage_package_version: String = dbCollectList[i].voice_package
                //增加辅热模式字段
                var auxiliary_heating: Int = dbCollectList[i].auxiliary_heating
                //增加连接失败原因字段
                var connect_failed_errMsg: String = dbCollectList[i].connect_failed_errMsg
                var connect_failed_errCode: String = dbCollectList[i].connect_failed_errCode
                //增加档位范围
                var ai_strength_min: Int = dbCollectList[i].ai_strength_min
                var ai_strength_max: Int = dbCollectList[i].ai_strength_max
                var protocolV = dbCollectList[i].protocolV
                //增加静音字段
                var mute = dbCollectList[i].mute
                var action_tz = dbCollectList[i].action_tz
                var action_tz_dst = dbCollectList[i].action_tz_dst
                val mapActionsPM = MapOrBeanTransformationCommonUtils.beanToMap(DevicePointAction(action_id,change_type,bluetooth_name,device_id,device_name,device_type,hot_compress_1,infrared,mode_type,mode_category_id,mode_id,mode_name,model_id,trace_id,pulse,reason,remaining_duration,vibrate,ts,signal,connect_time,volume,special_flag,fwv,hwv,sn,mac,electricity,device_run_status,lanuage_package_version,auxiliary_heating,connect_failed_errMsg,connect_failed_errCode,ai_strength_min,ai_strength_max,protocolV,mute,action_tz,action_tz_dst))
                // Int values equal to Integer.MAX_VALUE - 1 (2147483646) are dropped; e.g. an
                // electricity of 2147483646 leaves no electricity key in that action. A String
                // value is dropped only when its key is exactly "tz" or "tz_dst" and the value is
                // empty.
                var iteratorActionsPM: MutableIterator<MutableMap.MutableEntry<String, Any>> = mapActionsPM.entries.iterator()
                while(iteratorActionsPM.hasNext()) {
                    var keyActionsPM = iteratorActionsPM.next().key
                    val valueActionsPM = mapActionsPM[keyActionsPM]
                    if(valueActionsPM is Int){
                        //过滤未采集到的字段（默认值为 Integer.MAX_VALUE - 1）
                        if(valueActionsPM == Integer.MAX_VALUE - 1){
                            iteratorActionsPM.remove()
                        }
                    }else if(valueActionsPM is String){
                        if(keyActionsPM == "tz" || keyActionsPM == "tz_dst"){
                            if(StringUtils.isEmpty(valueActionsPM)){
                                iteratorActionsPM.remove()
                            }
                        }
                    }
                }
                listActionsPM.add(mapActionsPM)
            }
            // With two stored rows the result is {"common": map from row 0, "actions": [map of row
            // 0, map of row 1], "ts": send time}.
            paramPM["common"] = mapCommonPM
            paramPM["actions"] = listActionsPM
            // The top-level ts is the send time in milliseconds, separate from each action's own
            // ts.
            paramPM["ts"] = System.currentTimeMillis()
        }
        return paramPM
    }

    /**
     * 获取单设备的埋点集合参数
     */
    @Synchronized
    private fun getDeviceBurialPointParam(): DeviceBurialPointUploadParamBean? {
        // Uses the same read and first-row common rule as getDeviceBurialPointMapParam. It builds
        // typed beans with no field filtering, passes no action_tz or action_tz_dst values, and
        // also refills dbCollectList.
        var paramPM: DeviceBurialPointUploadParamBean? = null
        dbCollectList.clear()
        dbCollectList.addAll(DevicePointCollectDbUtils.queryPointCollectList(UserInfoUtils.get().getUserId()))
        if(CollectionUtils.isNotEmpty(dbCollectList)){
            //1、公共属性参数
            val arOne = dbCollectList[0].ar
            val avOne = dbCollectList[0].av
            val baOne = dbCollectList[0].ba
            val mdOne = dbCollectList[0].md
            val osOne = dbCollectList[0].os
            val uidOne = dbCollectList[0].uid
            val sourcOne = dbCollectList[0].source
            val packageNameOne = dbCollectList[0].package_name
            val tzOne = dbCollectList[0].tz
            val tz_dstOne = dbCollectList[0].tz_dst
            var commonRelationOne = CommonRelation(arOne,avOne,baOne,mdOne,osOne,uidOne,sourcOne,packageNameOne,tzOne,tz_dstOne)
            //2、埋点属性参数：actions：[]
            val listActionsPM = mutableListOf<DevicePointAction>()
            for (i in 0 until dbCollectList.size){
                val action_id = dbCollectList[i].action_id
                val change_type = dbCollectList[i].change_type
                val bluetooth_name = dbCollectList[i].bluetooth_name
                val device_id = dbCollectList[i].device_id
                val device_name = dbCollectList[i].device_name
                val device_type = dbCollectList[i].device_type
                val hot_compress_1 = dbCollectList[i].hot_compress_1
                val infrared = dbCollectList[i].infrared
                val mode_type = dbCollectList[i].mode_type
                val mode_category_id = dbCollectList[i].mode_category_id
                val mode_id = dbCollectList[i].mode_id
                val mode_name = dbCollectList[i].mode_name
                val model_id = dbCollectList[i].model_id
                val trace_id = dbCollectList[i].trace_id
                val pulse = dbCollectList[i].pulse
                val reason = dbCollectList[i].reason
                val remaining_duration = dbCollectList[i].remaining_duration
                val vibrate = dbCollectList[i].vibrate
                val ts = dbCollectList[i].ts
                val signal = dbCollectList[i].signal
                val connect_time = dbCollectList[i].connect_time
                val volume = dbCollectList[i].volume
                val special_flag = dbCollectList[i].special_flag
                //增加固件和硬件版本号
                val fwv: String = dbCollectList[i].fwv
                val hwv: String = dbCollectList[i].hwv
                val sn: String = dbCollectList[i].sn
                val mac: String = dbCollectList[i].mac
                val electricity: Int = dbCollectList[i].electricity
                //增加设备控制状态字段
                val device_run_status: Int = dbCollectList[i].device_run_status
                //增加语音包版本字段
                val lanuage_package_version: String = dbCollectList[i].voice_package
                //增加辅热模式字段
                val auxiliary_heating: Int = dbCollectList[i].auxiliary_heating
                //增加连接失败原因字段
                val connect_failed_errMsg: String = dbCollectList[i].connect_failed_errMsg
                val connect_failed_errCode: String = dbCollectList[i].connect_failed_errCode
                //增加档位范围
                val ai_strength_min: Int = dbCollectList[i].ai_strength_min
                val ai_strength_max: Int = dbCollectList[i].ai_strength_max
                val protocolV = dbCollectList[i].protocolV
                //增加静音字段
                val mute = dbCollectList[i].mute
                listActionsPM.add(DevicePointAction(action_id,change_type,bluetooth_name,device_id,device_name,device_type,hot_compress_1,infrared,mode_type,mode_category_id,mode_id,mode_name,model_id,trace_id,pulse,reason,remaining_duration,vibrate,ts,signal,connect_time,volume,special_flag,fwv,hwv,sn,mac,electricity,device_run_status,lanuage_package_version,auxiliary_heating,connect_failed_errMsg,connect_failed_errCode,ai_strength_min,ai_strength_max,protocolV,mute))
            }
            paramPM = DeviceBurialPointUploadParamBean(listActionsPM, commonRelationOne)
        }
        return paramPM
    }

    @Synchronized private fun uploadDeviceCollectData(){
        // Skips the call while a previous request is pending, so dbCollectList is not refilled
        // before the success callback deletes the rows that were sent.
        if(isReport) return
        var uploadDeviceBuriedPointSubscribe: Job? = null
        val paramPM = getDeviceBurialPointMapParam()
        if(paramPM != null){
            // Set before the request starts, so a timer tick or single upload arriving meanwhile
            // returns at the guard.
            isReport = true
            uploadDeviceBuriedPointSubscribe = requestAnywhere(
                requestCall = {
                    apiService.uploadDeviceBurialPoint(paramPM)
                },
                resultCallBack = object : NetWorkCallBack<Any> {
                    override fun onSuccess(result: Any?) {
                        // Takes the instance lock so the deletion and the flag reset cannot
                        // interleave with a new build refilling dbCollectList.
                        synchronized(this@DeviceBurialPointUploadManage) {
                            DeviceGatherLogUtil.d("采集上报的成功："+ GsonUtils.toJson(dbCollectList))
                            if(CollectionUtils.isNotEmpty(dbCollectList)){
                                // Deletes only the rows read for this request; rows stored after
                                // that read remain for the next upload.
                                DevicePointCollectDbUtils.deleteDevicePointCollect(dbCollectList)
                            }
                            isReport = false
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?,throwable: Throwable?) {
                        // No rows are deleted on failure, so the next upload resends them together
                        // with any newer rows.
                        isReport = false
                        if(errorCode == CODE_INVALID_TOKEN_1000000037 || errorCode == CODE_INVALID_TOKEN_1000000038){
                            // Passing "" starts a password grant with an empty token, the same
                            // request refreshToken makes when no token is held.
                            getBurialPointToken("")
                        }
                        DeviceGatherLogUtil.d("采集上报的失败："+"errorCode-->$errorCode，msg-->$msg")
                        //上传采集上报失败的错误信息
                        BuriedErrorMsgUtils.uploadDeviceGatherErrorMsg(errorCode.toString(),msg.toString(),BuriedErrorMsgUtils.printMethodPath()+"：上传埋点失败")
                    }
                })
        }
        // The Job is null when there were no rows or when requestAnywhere returned none; either
        // way the flag is cleared so the next call can try again.
        if(uploadDeviceBuriedPointSubscribe == null){
            isReport = false
        }
    }

    /**
     * An empty access token leads to a password grant, a non-empty expired one to a refresh grant,
     * and a non-empty unexpired one to no request.
     */
    fun refreshToken(){
        //1、如果采集上报的Token为空，需要请求采集Token接口获取Token
        var resultToken = DeviceGatherAuthInfoUtils.get().accessToken
        if(StringUtils.isNotEmpty(resultToken)){
            //2、如果采集上报的Token有值，但可能过期失效了，需判断token是否过期失效
            var auth_expires_in = DeviceGatherAuthInfoUtils.get().expiresIn
            // expiresIn is read as an absolute time in milliseconds and compared with the current
            // time. A null value counts as 0, which is always in the past, so a refresh follows.
            // The value must hold a decimal number, or toLong throws NumberFormatException.
            var tokenTime = (auth_expires_in ?: "0").toLong()
            //表示token已经过期，需要刷新token
            if(System.currentTimeMillis() > tokenTime) {
                getBurialPointToken(resultToken!!,true)
            }
        }else{
            // In this branch the stored token is null or empty, so the request is a password grant
            // with "".
            getBurialPointToken(resultToken ?: "")
        }
    }

    override fun startLoopUploadTask(loopInterval: Long) {
        // e.g. startLoopUploadTask(0) uses 30000 ms and startLoopUploadTask(5000) uses 5000 ms.
        val time = if (loopInterval<=0) loopUploadInterval else loopInterval
        // Stops any running timer first, so repeated calls never leave two intervals uploading.
        stopLoopUploadTask()
        // The initial delay of 0 makes the first upload run at once, then again after every
        // period, on io threads.
        disposable = Observable.interval(0, time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { uploadDeviceCollectData() }
    }

    /**
     * Runs one upload on the caller's thread, including the database read. It is subject to the
     * same isReport guard, so it does nothing while another upload is pending.
     */
    override fun startSingleUploadTask() {
        uploadDeviceCollectData()
    }

    override fun stopLoopUploadTask() {
        disposable?.run {
            if (!isDisposed) {
                dispose()  //断开与RxJava的联系
            }
        }
        // Cleared so a later stop call finds nothing to dispose and startLoopUploadTask begins
        // from a clean state.
        disposable = null
    }

    companion object {
        /**
         * The first read of this getter creates the manager and registers the domain name
         * "DeviceGather" with the URL from HttpRequestUrlUtils. Later reads return the same object
         * without registering again.
         */
        private var instance: DeviceBurialPointUploadManage? = null
                get() {
                    if(field == null){
                        field = DeviceBurialPointUploadManage()
                        RetrofitUrlManager.getInstance()
                            .putDomain(
                                "DeviceGather",
                                HttpRequestUrlUtils.get().deviceBuriedGatherUrl
                            )
                    }
                    return field
                }

        /**
         * The instance getter never returns null, so the !! does not throw, and the first call
         * here creates the manager.
         */
        fun get(): DeviceBurialPointUploadManage {
            return instance!!
        }
    }
}
