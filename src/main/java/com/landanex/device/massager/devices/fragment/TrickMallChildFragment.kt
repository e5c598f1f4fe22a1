/*
 * Shows one category of massage techniques in a three-column grid and lets the user install a
 * chosen technique onto the paired device. Pages load through MassageTechniqueMallViewModel, and a
 * tap opens a details dialog whose views are kept in fields so later progress events can update
 * it. Confirming checks how many slots the device has free, then sends the existing recipes plus
 * the new one to recipeDownloadVersionV2. The LiveData observers below react only to events whose
 * msgTime equals updateRegisterTime, and they move the dialog through the stages: file download,
 * device upgrade, reading the recipes back over Bluetooth, and reporting to the network. The final
 * report closes the dialog and the page.
 */
package com.landanex.device.massager.devices.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.adapter.MassageTechniqueMallChildAdapter
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.ReportRecipeResultBean
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.massager.bean.TechniqueInfoBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.activity.MyMassageTechniqueActivity
import com.landanex.device.massager.devices.viewmodel.MassageTechniqueMallViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.TechniqueDetailsViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class TrickMallChildFragment : BaseControllerListRefreshFragment<MassageTechniqueMallViewModel, TechniqueInfoBean>() {

    /**
     * Stores the flag in the inherited isVisibleToUser; nothing else in this class reads it.
     */
    fun setVisibleChanged(isVisibleToUser:Boolean){
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * Does nothing until showTechniqueDetailsDialog has stored a dialog in upgradeDialog.
     */
    fun dismissUpgradeDialog(){
        upgradeDialog?.dismiss()
    }

    /***重新读取配方列表同步到网络标志*/
    var isOnlyReadRecipeSyncNet = false

    /**
     * Starts with an empty list. initIntent adds the footer before any data arrives, and the base
     * class fills the rows through getChildAdapter.
     */
    private val mAdapter: MassageTechniqueMallChildAdapter by lazy { MassageTechniqueMallChildAdapter(ArrayList()) }

    /**
     * Category read from the arguments; while it is null, loadData sends no request.
     */
    private var bean: TechniqueCategoryInfoBean? = null
    private var modelId = ""

    /**
     * These dialog view references are replaced each time a details dialog opens, so every upgrade
     * observer writes to the most recently shown dialog.
     */
    var upgradeDialog: IDialog? = null
    var upgradeContent: TextView? = null
    var upgradeTips: TextView? = null
    var upgradeProgressBar: ProgressBar? = null
    var upgradeLayout: LinearLayout? = null

    /**
     * pkId of the technique being installed, set just before the download starts and read when the
     * recipe list is reported to the network.
     */
    private var deviceNewModePkId = 0

    /***底部升级按钮控件*/
    var btnConfirm:Button? = null

    /***左上角返回键*/
    var ivBack:ImageView? = null


    private var bleMac = ""

    /**
     * The footer is added before the arguments are read; the keys here must match those written by
     * getInstance.
     */
    override fun initIntent() {
        addDeviceFooterView()
        arguments?.let {
            bean = it.getParcelable("entity")
            modelId = it.getString("modelId", "")
            bleMac = it.getString("bleMac", "")
            initUserDeviceBean(bleMac)
        }
    }

    /**
     * Each emission of liveDataTechniqueInfo is handed whole to loadListData.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.liveDataTechniqueInfo.observe(this) {
            loadListData(it)
        }
    }

    /***添加footer布局*/
    private fun addDeviceFooterView(){
        val footerView = LayoutInflater.from(activity).inflate(R.layout.view_trick_mall_foot, null)
        mAdapter.addFooterView(footerView)
    }

    override fun getChildAdapter(): BaseQuickAdapter<TechniqueInfoBean, BaseViewHolder>? {
        return mAdapter
    }

    /**
     * The 12dp divider is added only when the fragment has an activity; the grid always has three
     * columns.
     */
    override fun initLayoutManger(): RecyclerView.LayoutManager {
        activity?.let {
            getRecyclerView().addItemDecoration(
                GridItemDecoration.Builder(it, 1)
                    .setDividerWidthPx(DensityUtils.dp2px(it, 12f))
                    .build()
            )
        }
        return GridLayoutManager(activity, 3)
    }

    /**
     * A refresh reloads the category from the start, while loadMoreData asks for the next page
     * with isRefresh false.
     */
    override fun refreshData() {
        loadData()
    }

    override fun loadMoreData() {
        loadData(false)
    }

    /**
     * Forwards the category's pkId and isRecommend together with modelId, so a recommended
     * category and a normal one use the same request.
     */
    private fun loadData(isRefresh: Boolean = true){
        bean?.let {
            mViewModel.getTechniqueList(categoryId = it.pkId, modelId = modelId, isRecommend = it.isRecommend, isRefresh = isRefresh)
        }
    }
    override fun clickItem(position: Int, data: TechniqueInfoBean) {
        showTechniqueDetailsDialog(data)
    }

    /**
     * Passes the device MAC so the opened page can show the recipes already on the device; the
     * request code lets the result be told apart from others.
     */
    private fun skipToMyMassageTechnique(){
        val intent = Intent(requireContext(), MyMassageTechniqueActivity::class.java)
        intent.putExtra("key_bluetooth_mac", mViewModel.userDeviceBean?.deviceMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code)
    }

    /**
     * The trailing lambda receives the dialog and its upgrade views, and the button state is
     * decided right after they are stored.
     */
    private fun showTechniqueDetailsDialog(data: TechniqueInfoBean) {
        activity?.let {
            CustomDialogUtils.showTechniqueDetailsDialogView(it, data, object :
                TechniqueDetailsViewHolder.IDialogClickListener {
                override fun onPositiveButtonClick() {
                    downloadToDevice(data)
                }

            }){ dialog,llUpgrade,tvTitle,tvTips,progressbar,btn,iv ->
                upgradeDialog = dialog
                upgradeContent = tvTitle
                upgradeTips = tvTips
                upgradeProgressBar = progressbar
                upgradeLayout = llUpgrade
                btnConfirm = btn
                ivBack = iv
                // When the device already holds this recipe, the confirm button shows the d_tm_20
                // text and is disabled, so the same technique cannot be downloaded twice.
                if (isTechniqueExist(data,mViewModel.userDeviceBean?.controlModeList)){
                    //如果已经添加按钮不可点击
                    btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_20)
                    btnConfirm?.isEnabled = false
                }else{
                    btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_17)
                    btnConfirm?.isEnabled = true
                }
            }
        }

    }

    /***判断配方是否存在*/
    private fun isTechniqueExist(data: TechniqueInfoBean,recipeList:List<DeviceControlMode>?):Boolean{
        //已下载过判断

        recipeList?.let {
            for (item in it) {
                // A mode counts as this technique only if it is a special (recipe) mode, is marked
                // isExist and has the same recipeId; null flags or ids never match.
                if (item.specialFlag != null && item.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal && item.isExist) {
                    if (item.recipeId != null && item.recipeId == data.recipeId) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * While progress is shown, the confirm button is disabled and the back icon is hidden so the
     * dialog cannot be left mid-upgrade; hiding uses INVISIBLE, which keeps the layout's space.
     */
    private fun upgradeProgressView(isShow: Boolean){
        if (isShow) {
            upgradeLayout?.visibility = View.VISIBLE
            btnConfirm?.isEnabled = false
            ivBack?.visibility = View.GONE
        } else {
            upgradeLayout?.visibility = View.INVISIBLE
            btnConfirm?.isEnabled = true
            ivBack?.visibility = View.VISIBLE
        }
    }

    /***下载配方到设备上*/
    private fun downloadToDevice(data: TechniqueInfoBean) {
        // 判断已存在的配方总数，如果超过8个，则询问用户是否将配方顶掉
        var existTechniqueNum = 0
        // existTechniqueNum counts special (recipe) modes and allCount counts every other mode.
        // With no device bean, both stay 0.
        var allCount = 0
        mViewModel.userDeviceBean?.let { device ->
            device.controlModeList.forEach {
                //特殊模式（配方）
                if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                    existTechniqueNum++
                } else {
                    allCount++
                }
            }
        }

        // The device holds 8 modes in all. Example: 5 normal modes and 3 recipes gives 3 >= 8 - 5,
        // so the limit dialog appears; with 2 recipes, 2 >= 3 is false and the download proceeds.
        if (existTechniqueNum >= 8 - allCount) {
            // The left button opens the user's own technique page to free a slot. The right button
            // has an empty label and only dismisses the upgrade dialog.
            DialogUtils.showDialogTip(
                requireContext(), content = ResourceUtils.getString(R.string.d_tm_10),
                leftBtnStr = ResourceUtils.getString(R.string.d_tm_11),
                rightBtnStr = "",
                leftListener = object :
                    DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        skipToMyMassageTechnique()
                    }
                },
                rightListener = object :
                    DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        dismissUpgradeDialog()
                    }
                })
        } else {
            // 未超过8个，替换到下载入口
            registerRecipeUpgradeObserver()
            deviceNewModePkId = data.pkId
            upgradeRecipeOnLine(data, mViewModel.userDeviceBean)
        }
    }


    /***云端升级配方 可以替换 */
    private fun upgradeRecipeOnLine(newbie: TechniqueInfoBean, data: UserDeviceBean?) {
        // On low battery only a toast is shown; the progress view stays hidden and no request is
        // made.
        if(data?.isBatteryLow == true){
            showToast(getString(R.string.d_upgrade_31))
        }else{
            // The request lists every special recipe already on the device, whether or not it is
            // marked isExist, with the new one appended last. Example: two existing recipes plus
            // the new one gives three entries.
            val mWaitUpgradeRecipeList = ArrayList<DeviceRecipeBean>()
            //获取已存在的配方
            data?.controlModeList?.let {
                for (mode in it) {
                    if (mode.specialFlag != null && mode.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                        var deviceRecipeBean = DeviceRecipeBean()
                        deviceRecipeBean.recipeId = mode.recipeId
                        deviceRecipeBean.recipeVersion = mode.recipeVersion
                        mWaitUpgradeRecipeList.add(deviceRecipeBean)
                    }
                }
            }
            val deviceRecipeBean = DeviceRecipeBean()
            deviceRecipeBean.recipeId = newbie.recipeId
            deviceRecipeBean.recipeVersion = newbie.recipeVersion
            mWaitUpgradeRecipeList.add(deviceRecipeBean)
            upgradeProgressView(true)
            // With no device bean, the bluetooth name passed here is null and the list holds only
            // the new recipe.
            mViewModel.recipeDownloadVersionV2(data?.bluetoothName, mWaitUpgradeRecipeList)
        }
    }

    /**
     * The hasActiveObservers check keeps a repeated call from attaching a second observer to the
     * same LiveData.
     */
    override fun downLoadRecipeFileObserver(liveData: MutableLiveData<RecipeFileDownLoadBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                if (it.msgTime == mViewModel.updateRegisterTime){
                    if (it.result){
                        // A successful file download only resets the bar to 0% for the device
                        // stage; a failure hides the progress and shows the returned message.
                        upgradeContent?.text = getString(R.string.d_upgrade_17)
                        upgradeTips?.text = "0%"
                        upgradeProgressBar?.progress = 0
                    }else{
                        upgradeProgressView(false)
                        showToast(it.msg)
                    }
                }
            }
        }
    }

    override fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                if (it.msgTime == mViewModel.updateRegisterTime){
                    upgradeContent?.text = getText(R.string.d_tm_16)
                    upgradeTips?.text = "0%"
                    upgradeProgressBar?.progress = 0
                }
            }
        }
    }

    override fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                if (it.msgTime == mViewModel.updateRegisterTime){
                    upgradeContent?.text = getText(R.string.d_tm_16)
                    // Progress is capped near the end: 50 shows as 50%, but 90 or 95 both show
                    // 97%, leaving the last step for the recipe read-back and report.
                    if (it.progress >= 90){
                        upgradeTips?.text = "97%"
                        upgradeProgressBar?.progress = 97
                    }else{
                        upgradeTips?.text = "${it.progress}%"
                        upgradeProgressBar?.progress = it.progress
                    }
                }
            }
        }
    }

    override fun recipeUpgradeFinishObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                if(it.msgTime == mViewModel.updateRegisterTime) {
                    // The dialog stays open here; the device bean's isReadLocalRecipe is cleared
                    // and recipe info is read from the device, and isOnlyReadRecipeSyncNet marks
                    // this read so that updateLocalRecipeInfoForData reports its result to the
                    // network.
                    mViewModel.userDeviceBean?.apply {
                        isReadLocalRecipe = false
                        isOnlyReadRecipeSyncNet = true
                        mViewModel.readRecipeInfoToBt()
                    }
                }
            }
        }
    }

    override fun recipeUpgradeFailObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                // On failure the upgrade dialog closes and a tip appears whose right button
                // finishes the whole activity, not just this fragment.
                if (it.msgTime == mViewModel.updateRegisterTime) {
                    dismissUpgradeDialog()
                    DialogUtils.showDialogTip(
                        requireContext(), title = getString(R.string.d_details_9),
                        rightListener = object :
                            DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                requireActivity().finish()
                            }
                        })

                }
            }
        }
    }

    override fun reportRecipeResultObserver(liveData: MutableLiveData<ReportRecipeResultBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                if (it.msgTime == mViewModel.updateRegisterTime) {
                    // Runs in the view model's scope and waits 2 seconds before closing the
                    // dialog.
                    mViewModel.launch {
                        delay(TimeUnit.SECONDS.toMillis(2L))
                        dismissUpgradeDialog()
                        if (it.result) {
                            showToast(ResourceUtils.getString(R.string.d_tm_9))
                            //添加成功刷新数据
                            it.modelList?.let {
                                // On success the device's mode list is replaced by the returned
                                // one when it is non-null; RESULT_OK is then set and the activity
                                // is finished.
                                mViewModel.userDeviceBean?.controlModeList = it.toMutableList()
                            }

                            //关闭页面
                            val intent = Intent()
                            activity?.let { activity ->
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                            }
                        } else {
                            showToast(it.msg.toString())
                        }
                        // Unregistration happens after both success and failure, so the next
                        // download registers fresh observers.
                        unregisterRecipeUpgradeObserver()
                    }
                }
            }
        }
    }

    /**
     * Acts only on reads triggered by a finished upgrade, that is, when isOnlyReadRecipeSyncNet is
     * set, and clears the flag in both branches so later reads are ignored.
     */
    override fun updateLocalRecipeInfoForData(isSuccess: Boolean) {
        super.updateLocalRecipeInfoForData(isSuccess)
        if (isSuccess) {
            if (isOnlyReadRecipeSyncNet) {
                isOnlyReadRecipeSyncNet = false
                val typeidLisList = ArrayList<Int>()
                mViewModel.userDeviceBean?.let { device ->
                    device.controlModeList.forEach {
                        //特殊模式（配方）
                        if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                            // The new technique's pkId is skipped in the loop and added once at
                            // the end. Example: special modes 4, 7 and 9 with new id 9 give [4, 7,
                            // 9]; special modes 4 and 7 with new id 9 also give [4, 7, 9].
                            if (it.pkId != deviceNewModePkId) {
                                typeidLisList.add(it.pkId)
                            }
                        }
                    }
                }

                typeidLisList.add(deviceNewModePkId)
                //上报配方到网络
                mViewModel.reportSpecialModeToNet(typeidLisList)
            }
        } else {
            if (isOnlyReadRecipeSyncNet) {
                isOnlyReadRecipeSyncNet = false
                // A failed read-back hides the progress again and re-enables the confirm button
                // before the toast.
                upgradeProgressView(false)
                showToast(ResourceUtils.getString(R.string.d_controller_147))
            }
        }
    }

    /**
     * Turns off the base class's title bar for this fragment.
     */
    override fun isTileBarEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Writes the three argument keys that initIntent reads back; modelId and mac are stored
         * exactly as given.
         */
        fun getInstance(bean: TechniqueCategoryInfoBean, modelId: String, mac: String): TrickMallChildFragment {
            return TrickMallChildFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("entity", bean)
                bundle.putString("modelId", modelId)
                bundle.putString("bleMac", mac)
                arguments = bundle
            }
        }
    }
}
