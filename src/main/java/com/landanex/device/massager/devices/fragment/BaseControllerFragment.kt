/*
 * Gives controller pages a shared base that connects a view model's recipe LiveData to overridable
 * hooks. createObserver sends each local-recipe Boolean first to the data hook, then to the view
 * hook. registerRecipeUpgradeObserver stamps the view model's updateRegisterTime and hands six
 * upload-related LiveData to hooks where subclasses attach their observers.
 * unregisterRecipeUpgradeObserver resets the stamp to 0 and detaches this fragment's observers
 * from those six LiveData. Neither method is called from this class, so subclasses must call them,
 * as a pair.
 */
package com.landanex.device.massager.devices.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.landanex.common.base.fragment.BaseFragment
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.ReportRecipeResultBean
import com.landanex.device.massager.devices.DeviceHelper

/**
 * 操作页面的基类
 */
abstract class BaseControllerFragment<VM : BaseControllerViewModel, DB : ViewDataBinding>: BaseFragment<VM, DB>() {

    /**
     * The observer's owner is the fragment itself, not its view, so it stays attached until the
     * fragment is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        //更新食谱本地信息(分别更新数据和视图的方法供子类实现)
        mViewModel.liveDataLocalRecipeInfo.observe(this, Observer {
            // Data is updated before the view, so an overriding view hook can read state already
            // refreshed for the same flag. Both hooks do nothing unless overridden.
            updateLocalRecipeInfoForData(it) //更新本地食谱数据
            updateLocalRecipeInfoForView(it) //更新视图
        })

    }

    //更新本地食谱数据
    open fun updateLocalRecipeInfoForData(isCryptogram: Boolean){

    }

    //更新视图
    open fun updateLocalRecipeInfoForView(isCryptogram: Boolean){

    }

    //初始化当前连接的设备
    fun initUserDeviceBean(bleMac: String) {
        // Replaces any device the view model already holds with the result of the lookup for this
        // MAC.
        mViewModel.userDeviceBean = DeviceHelper.getConnectDevice(bleMac)
    }

    //注册食谱上传/升级接收监听
    fun registerRecipeUpgradeObserver(){
        // The stamp is taken before any hook runs, so observers attached below already see a
        // nonzero registration time. Unregistering resets it to 0.
        mViewModel.updateRegisterTime = System.currentTimeMillis()

        //接收食谱文件下载的结果数据
        downLoadRecipeFileObserver(mViewModel.liveDataRecipeFileDownLoadResult)
        //接收食谱开始上传
        recipeUpgradeStartObserver(mViewModel.liveDataRecipeUpgradeStarted)
        //接收食谱开始上传失败原因
        recipeUpgradeFailObserver(mViewModel.liveDataRecipeUpgradeFailed)
        //接收食谱上传完成
        recipeUpgradeFinishObserver(mViewModel.liveDataRecipeUpgradeFinished)
        //接收食谱进度更新
        recipeUpgradeProgressObserver(mViewModel.liveDataRecipeUpgradeProgress)
        //接收食谱上传结果上报的结果
        reportRecipeResultObserver(mViewModel.liveDataReportRecipeResult)

    }

    //注销食谱上传/升级接收监听
    fun unregisterRecipeUpgradeObserver(){
        // removeObservers(this) drops only observers whose owner is this fragment. A hook that
        // observed with another owner, such as the view lifecycle owner, stays attached.
        mViewModel.updateRegisterTime = 0L

        //接收食谱文件下载的结果数据
        mViewModel.liveDataRecipeFileDownLoadResult.removeObservers(this)
        //接收食谱开始上传
        mViewModel.liveDataRecipeUpgradeStarted.removeObservers(this)
        //接收食谱开始上传失败原因
        mViewModel.liveDataRecipeUpgradeFailed.removeObservers(this)
        //接收食谱上传完成
        mViewModel.liveDataRecipeUpgradeFinished.removeObservers(this)
        //接收食谱进度更新
        mViewModel.liveDataRecipeUpgradeProgress.removeObservers(this)
        //接收食谱上传结果上报的结果
        mViewModel.liveDataReportRecipeResult.removeObservers(this)
    }

    //接收食谱文件下载的结果数据
    open fun downLoadRecipeFileObserver(liveData: MutableLiveData<RecipeFileDownLoadBean>){

    }

    //接收食谱开始上传
    open fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>){

    }

    //接收食谱开始上传失败原因
    open fun recipeUpgradeFailObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>){

    }

    //接收食谱上传完成
    open fun recipeUpgradeFinishObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>){

    }

    //接收食谱进度更新
    open fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>){

    }

    //接收食谱上传结果上报的结果
    open fun reportRecipeResultObserver(liveData: MutableLiveData<ReportRecipeResultBean>){

    }
}
