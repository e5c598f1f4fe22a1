/*
 * Loads three start-up configurations from the backend (params, operation config and the Bluetooth
 * configs list) and passes each result to one registered listener. Each loader first checks its
 * in-memory field; when that field holds a bean, it replays it to the listener and sends no
 * request. Otherwise it calls requestAnywhere, and on a non-null response it keeps the bean in the
 * field, notifies the listener and passes the bean to a shared utility. setListener should come
 * before initAppConfig, because results that arrive while no listener is set are dropped. A
 * Bluetooth list can point to a gzip file, which downloadBleConfig fetches and unpacks into
 * CacheUtil.
 */
package com.landanex.business.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.landanex.business.constants.BusinessConstants
import com.landanex.business.network.apiService
import com.landanex.business.network.getBluetoothConfigsList
import com.landanex.business.network.getOperationConfig
import com.landanex.business.network.getParams
import com.landanex.common.bean.BluetoothConfigManageBean
import com.landanex.common.bean.OperationConfig
import com.landanex.common.bean.ParamsBean
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.BluetoothConfigsInfoListUtil
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DownloadManager
import com.landanex.common.utils.GzipUtil
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.OperationConfigInfo
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils

/**
 * @Description 初始化 App 需要的相关配置文件: ① params接口 ② operationConfig接口
 */
object InitAppConfigUtils {

    /**
     * Like the two fields below it, this lives for the whole process once a response sets it, so
     * later calls return the saved bean instead of requesting again.
     */
    private var mParams: ParamsBean? = null

    private var mOperationConfig: OperationConfig? = null

    private var mBluetoothConfig: BluetoothConfigManageBean? = null

    /**
     * Only one listener is held: a later setListener replaces the earlier one, and all three
     * loaders report to it.
     */
    private var mInitAppConfigListener: InitAppConfigListener? = null

    interface InitAppConfigListener{

        fun loadParamsSuccess(params: ParamsBean)

        fun loadParamsFail(code: Int, message:String?)

        fun loadOperationConfigSuccess(config: OperationConfig)

        fun loadOperationConfigFail(code: Int, message:String?)

        fun loadBluetoothConfigsListSuccess(config: BluetoothConfigManageBean)//运动配置列表接口请求成功

        fun loadBluetoothConfigsListFail(code: Int, message:String?)

    }

    /**
     * Returns the object itself so calls can be chained, as in
     * setListener(listener).initAppConfig().
     */
    fun setListener(listener: InitAppConfigListener):InitAppConfigUtils{
        mInitAppConfigListener = listener
        return this
    }

    private fun getParams(){
        if(ObjectUtils.isNotEmpty(mParams)){
            mInitAppConfigListener?.loadParamsSuccess(mParams!!)
            return
        }
        requestAnywhere({
            apiService.getParams()
        },object :NetWorkCallBack<ParamsBean>{
            override fun onSuccess(bean: ParamsBean?) {
                // A null bean on success is ignored: the field stays empty, no listener method
                // fires, and the next call requests again.
                bean?.let {
                    mParams = it
                    mInitAppConfigListener?.loadParamsSuccess(it)
                    // The listener is notified before ParamsUtils receives the bean, so code
                    // inside loadParamsSuccess that reads ParamsUtils runs before this set.
                    ParamsUtils.get().setParams(it)
                }
            }

            override fun onFailure(code: Int, message: String?, e: Throwable?) {
                mInitAppConfigListener?.loadParamsFail(code, message)
            }

        })
    }

    private fun getOperationConfig(){
        if (ObjectUtils.isNotEmpty(mOperationConfig)){
            mInitAppConfigListener?.loadOperationConfigSuccess(mOperationConfig!!)
            return
        }

        requestAnywhere({
            apiService.getOperationConfig()
        }, object : NetWorkCallBack<OperationConfig>{
            override fun onSuccess(config: OperationConfig?) {
                config?.let {
                    mOperationConfig = it
                    mInitAppConfigListener?.loadOperationConfigSuccess(it)
                    OperationConfigInfo.get().setConfigInfo(it)
                }
            }

            override fun onFailure(code: Int, message: String?, e: Throwable?) {
                mInitAppConfigListener?.loadOperationConfigFail(code, message)
            }

        })
    }

    private fun getBluetoothConfigsList(){
        if (ObjectUtils.isNotEmpty(mBluetoothConfig)){
            mInitAppConfigListener?.loadBluetoothConfigsListSuccess(mBluetoothConfig!!)
            return
        }
        val map = HashMap<String,Any?>()
        // The stored configVersion is sent only when a cached list exists and the app version name
        // equals the app's version name. Otherwise the version is reset to 0 and 0 is sent.
        if(CollectionUtils.isNotEmpty(BluetoothConfigsInfoListUtil.getBluetoothConfigsInfoList())
            && UserInfoUtils.get().getAppVersionName() == AppUtils.getAppVersionName()){
            // For example, with a cached list, matching version names and a stored version of 5,
            // the request sends configVersion 5. After the app version name changes, it sends 0.
            map["configVersion"] = CacheUtil.bluetoothConfigsVersion
        }else{
            CacheUtil.bluetoothConfigsVersion = 0
            map["configVersion"] = CacheUtil.bluetoothConfigsVersion
        }
        requestAnywhere({
            apiService.getBluetoothConfigsList(map)
        }, object :NetWorkCallBack<BluetoothConfigManageBean>{
            override fun onSuccess(bean: BluetoothConfigManageBean?) {
                bean?.let {
                    mBluetoothConfig = it
                    mInitAppConfigListener?.loadBluetoothConfigsListSuccess(mBluetoothConfig!!)
                    // A non-empty relativeUrl sends the bean to downloadBleConfig, which fetches
                    // from bean.url. Otherwise the response bean itself is stored as the list.
                    if(StringUtils.isNotEmpty(it.relativeUrl)){
                        downloadBleConfig(it)
                    }else{
                        BluetoothConfigsInfoListUtil.setBluetoothConfigsInfoList(it)
                    }
                }
            }

            override fun onFailure(code: Int, message: String?, e: Throwable?) {
                mInitAppConfigListener?.loadBluetoothConfigsListFail(code, message)
            }

        })
    }

    /**
     *  关联url下载文件
     */
    internal fun downloadBleConfig(bean: BluetoothConfigManageBean){
        val cacheBluetoothConfigsName = CacheUtil.bluetoothConfigsVersionName
        // The local name is the MD5 hex string of the URL plus the URL's text from its last dot
        // onward. A URL ending in "config.gz" gives the MD5 string followed by ".gz".
        val fileName = EncryptUtils.encryptMD5ToString(bean.url)
        val fileEx = bean.url.substring(bean.url.lastIndexOf("."))
        val filePath = BusinessConstants.CachePathExtra.BLE_CONFIG_CACHE_PATH + fileName + fileEx

        // The download is skipped only when the stored name equals bean.name and a cached list
        // string already exists, so a config with a given name is fetched once.
        if(!StringUtils.isEmpty(cacheBluetoothConfigsName) && cacheBluetoothConfigsName == bean.name && !StringUtils.isEmpty(
                CacheUtil.bluetoothConfigsInfoList)){
            return
        }
        // The whole cache directory is cleared before the download, so only the file for the
        // current URL remains there.
        FileUtils.delete(BusinessConstants.CachePathExtra.BLE_CONFIG_CACHE_PATH)
        DownloadManager.get().singleDownload(bean.url,filePath,bean.url,object: DownloadManager.FileDownLoaderCallBack{
            override fun downLoadError(
                task: BaseDownloadTask?,
                e: Throwable?
            ) {

            }

            override fun downLoadCompleted(task: BaseDownloadTask?) {
                // ISO-8859-1 maps each byte to one char, so the gzip bytes survive the trip into a
                // String for GzipUtil.unCompress.
                val str = FileIOUtils.readFile2String(filePath, "ISO-8859-1")
                if(StringUtils.isNotEmpty(str)){
                    val unZipStr = GzipUtil.unCompress(str)
                    // The name and the list are written only after a non-empty read. An empty or
                    // failed download leaves the earlier cache unchanged, and the name check at
                    // the top lets a later call try again.
                    CacheUtil.bluetoothConfigsVersionName = bean.name
                    CacheUtil.bluetoothConfigsInfoList = unZipStr
                }
            }

            override fun downLoadProgress(
                task: BaseDownloadTask?,
                soFarBytes: Int,
                totalBytes: Int
            ) {
            }

        })

    }

    /**
     * The three loaders run in this order, and each one reports to the listener on its own.
     * Nothing here waits for one result before starting the next request.
     */
    fun initAppConfig(){

        getParams()

        getOperationConfig()
        
        getBluetoothConfigsList()
    }
}
