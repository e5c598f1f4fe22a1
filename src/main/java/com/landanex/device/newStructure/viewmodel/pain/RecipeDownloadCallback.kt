/*
 * Tracks recipe file downloads: each completion bumps a counter shared through Ref.IntRef, and
 * when it reaches the list size the view model starts the technique upgrade with the list. A
 * failed download sets a failure result on the view model's LiveData.
 */
package com.landanex.device.newStructure.viewmodel.pain

import com.liulishuo.filedownloader.BaseDownloadTask
import com.landanex.common.utils.DownloadManager
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import kotlin.jvm.internal.Ref

internal class RecipeDownloadCallback(
    private val completeCount: Ref.IntRef,
    private val dataList: List<DeviceRecipeFileInfo>,
    private val viewModel: BasePainDeviceControlViewModel<*>
) : DownloadManager.FileDownLoaderCallBack {
    override fun downLoadCompleted(task: BaseDownloadTask?) {
        // With three files, completions raise the count to 1, 2, 3; only the third matches
        // dataList.size.
        completeCount.element++
        // Start the upgrade once every recipe file has been downloaded
        if (dataList.size == completeCount.element) {
            viewModel.startTechniqueUpgrade(dataList)
        }
    }

    override fun downLoadProgress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun downLoadError(task: BaseDownloadTask?, e: Throwable?) {
        val bean = task?.tag as DeviceRecipeFileInfo
        viewModel.liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(false,0L,ResourceUtils.getString(
            R.string.c_data_3))
    }


}
