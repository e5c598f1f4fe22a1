/*
 * Downloads a recipe config file from Huawei OBS on a ThreadUtils task and reports to a
 * BaseControllerViewModel. doInBackground maps the url to an object key, fetches the text and
 * parses it as DeviceRecipeFileInfo. onSuccess starts the recipe upgrade with the sha256 and
 * base64 content, then posts success. Empty data or a failure posts failure instead, each stamped
 * with updateRegisterTime.
 */
package com.landanex.device.massager.base

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.landanex.business.utils.HuaweiObsUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import java.io.IOException

class BaseControllerViewModelObsDownloadRecipeConfig(
    val url: String,
    val viewModel: BaseControllerViewModel
) : ThreadUtils.Task<DeviceRecipeFileInfo>() {
    @Throws(IOException::class)
    override fun doInBackground(): DeviceRecipeFileInfo? {
        //objectKey 取 recipe 后面的路径
        val objectKey = url.substring(url.indexOf("recipe"))
        val recipeFileJson = HuaweiObsUtils.downloadRecipeConfigFile(objectKey)
        return GsonUtils.fromJson(recipeFileJson, DeviceRecipeFileInfo::class.java)
    }

    override fun onSuccess(result: DeviceRecipeFileInfo?) {
        if (ObjectUtils.isNotEmpty(result)) {
            viewModel.startRecipeUpgrade(
                result!!.sha256,
                result!!.fileBase64
            )
            //下载成功
            viewModel.liveDataRecipeFileDownLoadResult.value =
                RecipeFileDownLoadBean(true, viewModel.updateRegisterTime, "")
        } else {
            //下载失败
            viewModel.liveDataRecipeFileDownLoadResult.value =
                RecipeFileDownLoadBean(false, viewModel.updateRegisterTime, "数据为空")
        }
    }

    /**
     * Cancellation posts no result.
     */
    override fun onCancel() {

    }

    /**
     * A null message is sent as an empty string.
     */
    override fun onFail(t: Throwable?) {
        //下载失败
        viewModel.liveDataRecipeFileDownLoadResult.value =
            RecipeFileDownLoadBean(false, viewModel.updateRegisterTime, t?.message ?: "")

    }

}
