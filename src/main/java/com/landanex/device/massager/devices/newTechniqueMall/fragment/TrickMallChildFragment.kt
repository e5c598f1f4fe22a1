/*
 * Shows one category of massage techniques in a three-column grid and installs a chosen technique
 * onto the connected device. getDataList fetches two lists: the list for category -1 supplies the
 * built-in modes, and the category's own list fills the grid. getLocalUserModelList then loads the
 * techniques already stored for this device. Tapping an item opens a details dialog whose views
 * this fragment keeps. installToDevice and handleRecipe send the stored recipe ids plus the new
 * one as one file through the view model. Observers filtered by updateRegisterTime drive the
 * progress views until updateLocalRecipeInfoForData saves the id list and finishes the activity
 * with RESULT_OK.
 */
package com.landanex.device.massager.devices.newTechniqueMall.fragment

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
import com.kingja.loadsir.core.LoadService
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.ToastHelper
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.device.R
import com.landanex.device.databinding.FragmentTrickMallBinding
import com.landanex.device.gather.enums.BuriedErrorMsgType
import com.landanex.device.gather.util.BuriedErrorMsgUtils
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.fragment.BaseControllerFragment
import com.landanex.device.massager.devices.newTechniqueMall.activity.MyMassageTechniqueActivity
import com.landanex.device.massager.devices.newTechniqueMall.adapter.MassageTechniqueMallChildAdapter
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueFileDataCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.viewHolder.LocalTechniqueDetailsViewHolder
import com.landanex.device.massager.devices.viewmodel.MassageTechniqueMallViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.android.synthetic.main.fragment_trick_mall.*

class TrickMallChildFragment : BaseControllerFragment<MassageTechniqueMallViewModel, FragmentTrickMallBinding>() {
    // Category read from the arguments; while it is null, getDataList requests nothing.
    private var bean: TechniqueCategoryBean? = null

    // Must hold a decimal integer, because getDataList calls toInt on it for both list requests.
    private var modelId: String = ""

    // Looks up the connected device in initIntent and is passed on to MyMassageTechniqueActivity.
    private var bleMac: String = ""

    // Switches the RecyclerView between loading, empty, error and success states; its retry
    // callback reloads the data.
    private var loadsir: LoadService<Any>? = null

    // One TechniqueManager instance shared by every request here; getDataList calls init with the
    // host activity before it asks for any list.
    private val techniqueManager: TechniqueManager by lazy {
        TechniqueManager.getInstance()
    }

    // Starts empty; initIntent adds a footer and the category request later fills it through
    // setList.
    private val mAdapter: MassageTechniqueMallChildAdapter by lazy {
        MassageTechniqueMallChildAdapter(arrayListOf())
    }

    // Internal modes from the category -1 list; its size lowers the number of user techniques
    // installToDevice allows.
    private var builtInModeList: MutableList<TechniqueBean> = mutableListOf()

    private var specialModeList = mutableListOf<TechniqueBean>()

    // Techniques already stored on the device, replaced as a whole by getLocalUserModelList; read
    // by the capacity check, by isTechniqueExist and by handleRecipe.
    private var userSpecialModeList = mutableListOf<TechniqueBean>()

    // Full id list sent in handleRecipe and saved by updateLocalRecipeInfoForData, so it must not
    // change between the two calls.
    private val nowRecipeIdList = mutableListOf<Int>()

    // These view references come from the details dialog callback and stay null until a dialog has
    // been shown, hence the safe calls wherever they are used.
    var upgradeDialog: IDialog? = null

    var upgradeContent: TextView? = null

    var upgradeTips: TextView? = null

    var upgradeProgressBar: ProgressBar? = null

    var upgradeLayout: LinearLayout? = null

    var btnConfirm: Button? = null

    var ivBack: ImageView? = null

    // Set just before readRecipeInfoToBt and cleared by the first updateLocalRecipeInfoForData
    // call, so only the read that follows an install is handled.
    var enableProcessRecipeInfoCallback = false

    companion object {
        /**
         * The bundle keys must match the ones initIntent reads back.
         */
        fun getInstance(bean: TechniqueCategoryBean, modelId: String, mac: String): TrickMallChildFragment {
            val fragment = TrickMallChildFragment()
            val bundle = Bundle()
            bundle.putParcelable("entity", bean)
            bundle.putString("modelId", modelId)
            bundle.putString("bleMac", mac)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_trick_mall
    }

    override fun initIntent() {
        // The retry callback shows loading again and repeats both list requests.
        loadsir = loadServiceInit(rvTechnique) {
            loadsir?.showLoading()
            getDataList()
        }
        addDeviceFooterView()
        arguments?.let {
            bean = it.getParcelable("entity")
            modelId = it.getString("modelId", "")
            bleMac = it.getString("bleMac", "")
            // When no connected device matches bleMac, userDeviceBean stays null and every install
            // and user-list step is skipped by its let guard.
            val device = DeviceHelper.getConnectDevice(bleMac)
            mViewModel.userDeviceBean = device
        }
    }

    private fun addDeviceFooterView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_trick_mall_foot, null)
        mAdapter.addFooterView(view)
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            rvTechnique.addItemDecoration(
                GridItemDecoration.Builder(it, 1)
                    .setDividerWidthPx(DensityUtils.dp2px(it, 12f))
                    .build()
            )
            // Three columns, with the decoration above adding a 12dp gap converted to pixels.
            rvTechnique.init(GridLayoutManager(activity, 3), mAdapter)
        }
    }

    override fun initListener() {
        // Opens the details dialog only when AntiShakeUtils.isFastClick, keyed on the view id plus
        // the position, returns true.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtils.isFastClick(view.id + position)) {
                val entity = adapter.getItem(position) as TechniqueBean
                showTechniqueDetailsDialog(entity)
            }
        }
    }

    override fun lazyLoadData() {
        getDataList()
    }

    // Re-reads the stored techniques only when isFragmentVisible returns false, so the capacity
    // and existence checks use current data.
    override fun onResume() {
        super.onResume()
        if (!isFragmentVisible()) {
            getLocalUserModelList()
        }
    }

    // Sends two independent requests whose results arrive in any order, and each result is applied
    // 300 ms later on the RecyclerView's thread through postDelayed.
    private fun getDataList() {
        bean?.let { mitem ->
            techniqueManager.init(mActivity)
            techniqueManager.getControlList(
                modelId.toInt(),
                -1, object : TechniqueListCallBack {
                    override fun onSuccess(modelId: Int, listType: Int, list: MutableList<TechniqueBean>?) {
                        rvTechnique.postDelayed({
                            if (CollectionUtils.isNotEmpty(list)) {
                                // Items are sorted by comparing specialFlag with the ordinal of
                                // each RecipeModeType, so the enum's declaration order must match
                                // the server values.
                                builtInModeList = list!!.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal }.toMutableList()
                                specialModeList = list.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal }.toMutableList()
                            } else {
                                // An empty category -1 list also puts the grid into the empty
                                // state.
                                loadsir?.showEmpty()
                            }
                        }, 300)
                    }

                    override fun onFailed(modelId: Int, listType: Int, err: String?) {
                        rvTechnique.postDelayed({
                            loadsir?.showError(err.toString())
                        }, 300)
                    }
                }
            )
            // The grid shows only the SPECIAL items of this category; the user list is loaded
            // after the grid is filled, so the dialog's existence check has data.
            techniqueManager.getControlList(modelId.toInt(), mitem.categoryId, object : TechniqueListCallBack {
                override fun onSuccess(modelId: Int, listType: Int, technologyList: MutableList<TechniqueBean>?) {
                    rvTechnique.postDelayed({
                        if (CollectionUtils.isNotEmpty(technologyList)) {
                            val list = technologyList!!.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal }.toMutableList()
                            mAdapter.setList(list)
                            loadsir?.showSuccess()
                            getLocalUserModelList()
                        } else {
                            loadsir?.showEmpty()
                        }
                    }, 300)
                }

                override fun onFailed(modelId: Int, listType: Int, err: String?) {
                    rvTechnique.postDelayed({
                        loadsir?.showError(err.toString())
                    }, 300)
                }
            })
        }
    }

    // Keys the request on the device's model and id; the result replaces userSpecialModeList
    // without any merge.
    private fun getLocalUserModelList() {
        mViewModel.userDeviceBean?.let {
            techniqueManager.getUserControlModelList(
                it.deviceModel.toInt(),
                it.deviceId.toString(),
                object : UserTechniqueArrayListCallBack {
                    override fun onSuccess(
                        controllerList: String?,
                        modelId: Int,
                        deviceId: String?,
                        dataList: MutableList<TechniqueBean>
                    ) {
                        userSpecialModeList = dataList
                    }
                }
            )
        }
    }

    private fun showTechniqueDetailsDialog(data: TechniqueBean) {
        activity?.let {
            // The first listener starts the install. The second lambda hands over the dialog's
            // views, which are stored for the progress observers and upgradeProgressView.
            CustomDialogUtils.showLocalTechniqueDetailsDialogView(it, data, object : LocalTechniqueDetailsViewHolder.IDialogClickListener {
                override fun onPositiveButtonClick() {
                    installToDevice(data)
                }
            }, { dialog, llUpgrade, bodys, tips, progressBar, confirmBtn, back ->
                upgradeDialog = dialog
                upgradeContent = bodys
                upgradeTips = tips
                upgradeProgressBar = progressBar
                upgradeLayout = llUpgrade
                btnConfirm = confirmBtn
                ivBack = back
                // A technique whose recipeId is already on the device gets a disabled confirm
                // button, so it cannot be installed twice.
                if (isTechniqueExist(data)) {
                    btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_20)
                    //按钮禁用
                    btnConfirm?.isEnabled = false
                } else {
                    btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_17)
                    btnConfirm?.isEnabled = true
                }
            })
        }
    }

    // Blocks the install when the device battery is low. Otherwise, after the AntiShakeUtils
    // check, it either offers the stored-technique list when no room is left or starts the
    // transfer.
    private fun installToDevice(bean: TechniqueBean) {
        mViewModel.userDeviceBean?.let { dev ->
            if (dev.isBatteryLow) {
                showToast(getString(R.string.d_upgrade_31))
            } else {
                if (AntiShakeUtils.isFastClick()) {
                    // The slots left are 8 minus the built-in count. With 3 built-in modes and 5
                    // stored techniques, 5 >= 5, so the dialog appears instead of an install.
                    if (userSpecialModeList.size >= 8 - builtInModeList.size) {
                        DialogUtils.showDialogTip(
                            context = requireContext(),
                            title = "",
                            content = ResourceUtils.getString(R.string.d_tm_10),
                            rightBtnStr = ResourceUtils.getString(R.string.d_tm_11),
                            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                                // Opens the stored-technique screen so the user can make room.
                                override fun onClick(content: String, dialog: IDialog) {
                                    skipToMyMassageTechnique()
                                }
                            },
                            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                                override fun onClick(content: String, dialog: IDialog) {
                                    dismissUpgradeDialog()
                                }
                            }
                        )
                    } else {
                        // Observers are registered before the transfer starts so its first events
                        // are not lost; the progress view then locks the dialog.
                        registerRecipeUpgradeObserver()
                        upgradeProgressView(true)
                        handleRecipe(bean)
                    }
                }
            }
        }
    }

    // The hasActiveObservers guard keeps repeated registrations from adding a second observer.
    // Events whose msgTime differs from updateRegisterTime belong to an earlier upgrade session
    // and are dropped.
    override fun recipeUpgradeStartObserver(recipeUpgradeStartLiveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!recipeUpgradeStartLiveData.hasActiveObservers()) {
            recipeUpgradeStartLiveData.observe(this) { bean ->
                //回调过期消息
                if (bean.msgTime != mViewModel.updateRegisterTime) {
                    return@observe
                }
                upgradeContent?.text = getText(R.string.d_tm_16)
                upgradeTips?.text = "0%"
                upgradeProgressBar?.progress = 0
            }
        }
    }

    override fun downLoadRecipeFileObserver(downLoadRecipeFileLiveData: MutableLiveData<RecipeFileDownLoadBean>) {
        if (!downLoadRecipeFileLiveData.hasActiveObservers()) {
            downLoadRecipeFileLiveData.observe(this) { bean ->
                //回调过期消息
                if (bean.msgTime != mViewModel.updateRegisterTime) {
                    return@observe
                }
                // A failed download result unlocks the dialog and shows the message; a success
                // resets the progress to 0%.
                if (bean.result) {
                    upgradeContent?.text = getString(R.string.d_upgrade_17)
                    upgradeTips?.text = "0%"
                    upgradeProgressBar?.progress = 0
                } else {
                    upgradeProgressView(false)
                    showToast(bean.msg)
                }
            }
        }
    }

    override fun recipeUpgradeProgressObserver(recipeUpgradeProgressLiveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!recipeUpgradeProgressLiveData.hasActiveObservers()) {
            recipeUpgradeProgressLiveData.observe(this) { bean ->
                //回调过期消息
                if (bean.msgTime != mViewModel.updateRegisterTime) {
                    return@observe
                }
                upgradeContent?.text = getText(R.string.d_tm_16)
                // Raw progress of 90 or more is shown as 97 (95 shows 97%), while 42 shows 42%.
                if (bean.progress >= 90) {
                    upgradeTips?.text = "97%"
                    upgradeProgressBar?.progress = 97
                } else {
                    upgradeTips?.text = "${bean.progress}%"
                    upgradeProgressBar?.progress = bean.progress
                }
            }
        }
    }

    override fun recipeUpgradeFinishObserver(recipeUpgradeFinishLiveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!recipeUpgradeFinishLiveData.hasActiveObservers()) {
            recipeUpgradeFinishLiveData.observe(this) { bean ->
                //回调过期消息
                if (bean.msgTime != mViewModel.updateRegisterTime) {
                    return@observe
                }
                // After the transfer, isReadLocalRecipe is cleared and the flag is armed before
                // the recipe info is read back from the device. The answer arrives in
                // updateLocalRecipeInfoForData.
                mViewModel.userDeviceBean?.let { dev ->
                    dev.isReadLocalRecipe = false
                    enableProcessRecipeInfoCallback = true
                    mViewModel.readRecipeInfoToBt()
                }
            }
        }
    }

    override fun recipeUpgradeFailObserver(recipeUpgradeFailLiveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!recipeUpgradeFailLiveData.hasActiveObservers()) {
            recipeUpgradeFailLiveData.observe(this) { bean ->
                //回调过期消息
                if (bean.msgTime != mViewModel.updateRegisterTime) {
                    return@observe
                }
                // A failure closes the dialog, uploads an error report with device details and
                // error type 10031, then shows a tip whose confirm button finishes the activity.
                dismissUpgradeDialog()
                mViewModel.userDeviceBean?.let { userDeviceBean ->
                    val module = userDeviceBean.bluetoothName
                    val version = userDeviceBean.deviceVersionInfo!!.hardwareVersion
                    val deviceInfo = BuriedErrorMsgUtils.getDeviceInfo(
                        userDeviceBean.bluetoothName,
                        userDeviceBean.deviceMac,
                        userDeviceBean.deviceStatus,
                        userDeviceBean.jumpPage.toString(),
                        userDeviceBean.deviceClass,
                        userDeviceBean.deviceSn,
                        userDeviceBean.deviceType.toString(),
                        userDeviceBean.brandCategoryName,
                        userDeviceBean.productGeneraVersionName
                    )
                    val errorType = BuriedErrorMsgType.TYPE_ERROR_10031
                    BuriedErrorMsgUtils.uploadFirmwareUpdateErrorMsg(
                        module,
                        version,
                        deviceInfo,
                        errorType.type.toString(),
                        bean.message,
                        BuriedErrorMsgUtils.printMethodPath() + "：" + errorType.desc
                    )
                }
                DialogUtils.showDialogTip(
                    context = requireContext(),
                    content = getString(R.string.d_details_9),
                    rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            requireActivity().finish()
                        }
                    }
                )
            }
        }
    }

    // Builds the complete list the device should hold, made of the stored ids followed by the new
    // one. Stored ids 4 and 7 plus new id 9 give [4, 7, 9].
    private fun handleRecipe(bean: TechniqueBean) {
        mViewModel.userDeviceBean?.let { dev ->
            nowRecipeIdList.clear()
            userSpecialModeList.forEach {
                nowRecipeIdList.add(it.recipeId)
            }
            nowRecipeIdList.add(bean.recipeId)
            techniqueManager.getControlModelData(
                dev.deviceModel.toInt(),
                nowRecipeIdList,
                object : TechniqueFileDataCallBack {
                    override fun onSuccess(model: Int, data: String?) {
                        // Data that cannot be parsed, or that parses to an empty object, starts
                        // nothing and leaves the progress view shown.
                        GsonUtils.fromJson(data, DeviceRecipeFileInfo::class.java)?.let {
                            if (ObjectUtils.isNotEmpty(it)) {
                                // After the upgrade starts, a successful download result is posted
                                // with the current register time, so downLoadRecipeFileObserver
                                // accepts it.
                                mViewModel.startRecipeUpgrade(it.sha256, it.fileBase64)
                                mViewModel.liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(true, mViewModel.updateRegisterTime, "")
                            }
                        }
                    }

                    // Unlocks the dialog and shows the returned text.
                    override fun onFailed(model: Int, data: String?) {
                        upgradeProgressView(false)
                        showToast(data)
                    }
                }
            )
        }
    }

    // Acts only when the flag armed by the finish observer is set. It clears the flag first so a
    // later read from anywhere else is ignored.
    override fun updateLocalRecipeInfoForData(process: Boolean) {
        if (enableProcessRecipeInfoCallback) {
            enableProcessRecipeInfoCallback = false
            if (process) {
                mViewModel.userDeviceBean?.let { dev ->
                    techniqueManager.updateUserControlModelList(dev.deviceModel.toInt(), dev.deviceId.toString(), nowRecipeIdList)
                    dismissUpgradeDialog()
                    ToastHelper.showToast(getString(R.string.d_tm_9))
                    unregisterRecipeUpgradeObserver()
                    val intent = Intent()
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            } else {
                // A failed read-back unlocks the dialog and shows a message but saves nothing.
                upgradeProgressView(false)
                showToast(ResourceUtils.getString(R.string.d_controller_147))
            }
        }
    }

    // Linear search by recipeId that returns on the first match; an empty user list gives false.
    private fun isTechniqueExist(bean: TechniqueBean): Boolean {
        var isExist = false
        userSpecialModeList.forEach {
            if (it.recipeId == bean.recipeId) {
                isExist = true
                return isExist
            }
        }
        return isExist
    }

    private fun dismissUpgradeDialog() {
        upgradeDialog?.dismiss()
    }

    // While showing, confirm is disabled and back is hidden so the transfer cannot be left or
    // restarted. Hiding uses INVISIBLE, which keeps the layout's space.
    private fun upgradeProgressView(display: Boolean) {
        if (display) {
            upgradeLayout?.visibility = View.VISIBLE
            btnConfirm?.isEnabled = false
            ivBack?.visibility = View.GONE
        } else {
            upgradeLayout?.visibility = View.INVISIBLE
            btnConfirm?.isEnabled = true
            ivBack?.visibility = View.VISIBLE
        }
    }

    /**
     * 跳转设备存储的列表
     */
    private fun skipToMyMassageTechnique() {
        // The extra key and request code must match what MyMassageTechniqueActivity and the result
        // handling expect.
        val intent = Intent(mActivity, MyMassageTechniqueActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code)
    }

}
