/*
 * Preserves two CacheUtil flags and four stored beans across a wipe of the old store. It reads
 * them all through their utilities into fields, calls clearOldAll, and then writes the same values
 * back through the same utilities. All reads must come before the clear, or values not yet read
 * would be lost.
 */
package com.landanex.business.utils

import com.landanex.common.bean.AuthInfoBean
import com.landanex.common.bean.OperationConfig
import com.landanex.common.bean.ParamsBean
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.OperationConfigInfo
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils

/**
 * @Description 旧版_SharedPreferences 储存的数据,需要拷贝到新版 MMKV 内
 */
object LocalDataTransferUtil {

    private var isFirstUsersOperateState = false

    private var isNewFunctionUseGuide = false

    private var mOperationConfig:OperationConfig? = null

    private var mParamsBean: ParamsBean? =null

    private var mAuthInfoBean: AuthInfoBean? = null

    private var mUserInfoBean:UserInfoBean? = null


    fun initData(){
        try {
            // A non-empty old pkId is taken as the sign that old data exists. When it is empty,
            // nothing is read or cleared. A stored value that is not a String makes the cast
            // throw, and the catch skips the whole transfer.
            val pkId = MmkvUtil.getOldParam("pkId", "") as String
            if(StringUtils.isNotEmpty(pkId)){
                isFirstUsersOperateState = CacheUtil.firstUsersOperateState
                isNewFunctionUseGuide = CacheUtil.isNewFunctionUseGuide

                mOperationConfig = OperationConfigInfo.get().getConfigInfo()

                mParamsBean = ParamsUtils.get().params

                mAuthInfoBean = AuthInfoUtils.get().getAuthInfo()

                mUserInfoBean = UserInfoUtils.get().getUserInfo()

                // An exception after this point leaves the old store cleared, with only the values
                // written before the failure restored.
                MmkvUtil.clearOldAll()

                CacheUtil.firstUsersOperateState = isFirstUsersOperateState
                CacheUtil.isNewFunctionUseGuide = isNewFunctionUseGuide

                OperationConfigInfo.get().setConfigInfo(mOperationConfig)
                ParamsUtils.get().setParams(mParamsBean)
                AuthInfoUtils.get().setAuthInfo(mAuthInfoBean)
                UserInfoUtils.get().setUserInfo(mUserInfoBean)

                // The fields are cleared after writing so this object does not keep the beans for
                // the rest of the process.
                mOperationConfig = null
                mParamsBean = null
                mAuthInfoBean = null
                mUserInfoBean = null

            }
        }catch (e:Exception){
            // failures during the transfer are ignored
        }
    }
}
