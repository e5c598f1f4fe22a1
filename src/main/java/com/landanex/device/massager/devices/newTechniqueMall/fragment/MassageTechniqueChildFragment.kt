/*
 * Shows the techniques of one category in a three-column grid and installs a chosen one onto the
 * bound massage device. getDataList asks TechniqueManager for two lists. The model-wide list gives
 * the built-in count, and the category list fills the adapter. getLocalUserModelList then caches
 * the techniques the user already has on the device. Tapping an item opens a detail dialog whose
 * views are kept in fields; confirming runs installToDevice and then handleRecipe, which stops the
 * heartbeat and sends the technique file. Device reports come back through handleInstallTechnique
 * and handleExceptionLiveData, which drive the dialog's progress and restart the heartbeat. On
 * success they record the new list and finish the host activity with RESULT_OK.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.kingja.loadsir.core.LoadService
import com.landanex.business.enums.UpgradeStateType
import com.landanex.common.bean.FactoryProtocolBean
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
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.device.R
import com.landanex.device.databinding.FragmentTrickMallBinding
import com.landanex.device.massager.devices.newTechniqueMall.activity.PersonalMassageTechniqueActivity
import com.landanex.device.massager.devices.newTechniqueMall.adapter.MassageTechniqueMallChildAdapter
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueFileDataCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.viewHolder.LocalTechniqueDetailsViewHolder
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.InstallTechniqueType
import com.landanex.device.newStructure.fragment.pain.BasePainDeviceControlFragment
import kotlinx.android.synthetic.main.fragment_trick_mall.*

class MassageTechniqueChildFragment :
    BasePainDeviceControlFragment<IBasePainDeviceControl, FragmentTrickMallBinding>() {
    // Category passed through getInstance; getDataList does nothing while it is null.
    private var bean: TechniqueCategoryBean? = null
    // Must hold a decimal integer, because getDataList calls toInt on it.
    private var modelId = ""
    // Created in initIntent; its reload callback shows the loading state and repeats both list
    // requests.
    private var loadsir: LoadService<Any>? = null
    private val techniqueManager: TechniqueManager by lazy { TechniqueManager.getInstance() }
    private val mAdapter: MassageTechniqueMallChildAdapter by lazy { MassageTechniqueMallChildAdapter(arrayListOf()) }
    // Entries of the model-wide list whose specialFlag is the internal type; its size lowers the
    // number of free user slots checked in installToDevice.
    private var builtInModeList: MutableList<TechniqueBean> = arrayListOf()
    private var specialModeList: MutableList<TechniqueBean> = arrayListOf()
    // Techniques the user already has on this device, replaced on each getLocalUserModelList
    // result; read for the slot count, the installed check and the saved id list.
    private var userSpecialModeList: List<TechniqueBean> = arrayListOf()
    // Ids to store after a successful install: the cached user ids plus the new one, rebuilt on
    // each handleRecipe call.
    private val nowUserRecipeIdList: MutableList<Int> = arrayListOf()
    // Install mode sent inside InstallTechniqueBean after conversion with toInt.
    private var installTechniqueType = InstallTechniqueType.PERMANENT_TYPE.type


    override fun layoutId(): Int {
        return R.layout.fragment_trick_mall
    }

    override fun initIntent() {
        super.initIntent()
        loadsir = loadServiceInit(rvTechnique) {
            loadsir?.showLoading()
            getDataList()
        }
        addDeviceFooterView()
        // Only the entity and modelId keys are read back here.
        arguments?.let {
            bean = it.getParcelable("entity")
            modelId = it.getString("modelId", "")
        }
    }

    companion object {
        /**
         * Packs the category, model id, device id and protocol list into the arguments bundle;
         * initIntent reads the first two back under the same keys.
         */
        fun getInstance(bean: TechniqueCategoryBean, modelId: String, deviceId: String, protocolList: ArrayList<FactoryProtocolBean>): MassageTechniqueChildFragment {
            val fragment = MassageTechniqueChildFragment()
            val args = Bundle()
            args.putParcelable("entity", bean)
            args.putString("modelId", modelId)
            args.putString("deviceId", deviceId)
            args.putParcelableArrayList("protocolList", protocolList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            // Grid of three columns with a 12 dp divider, set up only while the fragment is
            // attached to an activity.
            rvTechnique.addItemDecoration(
                GridItemDecoration.Builder(it, 1).setDividerWidthPx(DensityUtils.dp2px(it, 12f)
                ).build()
            )
            rvTechnique.init(GridLayoutManager(activity, 3), mAdapter)
        }
    }

    // Runs the same two requests as the reload callback.
    override fun lazyLoadData() {
        getDataList()
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the cached user list on resume, as after PersonalMassageTechniqueActivity
        // closes, but only when isFragmentVisible() returns false.
        if (!isFragmentVisible()) {
            getLocalUserModelList()
        }
    }

    override fun initListener() {
        // The detail dialog opens only when AntiShakeUtils.isFastClick() returns true for this
        // tap.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (AntiShakeUtils.isFastClick()) {
                (adapter.getItem(position) as TechniqueBean).apply {
                    showTechniqueDetailsDialog(this)
                }
            }
        }
    }

    private fun getDataList() {
        bean?.run {
            techniqueManager.init(mActivity)
            // With -1 as the category argument, the result is only split by specialFlag into
            // builtInModeList and specialModeList; this request never touches the adapter.
            techniqueManager.getControlList(modelId.toInt(), -1, object : TechniqueListCallBack {
                override fun onFailed(code: Int, count: Int, message: String?) {
                    // Results are posted 300 ms later on rvTechnique. Both requests set loadsir
                    // independently, so the state shown is whichever callback runs last.
                    rvTechnique.postDelayed({
                        loadsir?.showError("$message")
                    }, 300L)
                }

                override fun onSuccess(code: Int, count: Int, dataList: MutableList<TechniqueBean>?) {
                    rvTechnique.postDelayed({
                        if (CollectionUtils.isNotEmpty(dataList)) {
                            // The cast holds because Kotlin's filter returns an ArrayList.
                            builtInModeList =
                                dataList!!.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal } as MutableList<TechniqueBean>
                            specialModeList =
                                dataList.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal } as MutableList<TechniqueBean>
                        } else {
                            loadsir?.showEmpty()
                        }
                    }, 300L)
                }
            })
            // The category request fills the grid with its special-flag entries only: of 6
            // returned items, 4 with the special flag, those 4 are shown.
            techniqueManager.getControlList(modelId.toInt(), categoryId, object : TechniqueListCallBack {
                override fun onFailed(code: Int, count: Int, message: String?) {
                    rvTechnique.postDelayed({
                        loadsir?.showError("$message")
                    }, 300L)
                }

                override fun onSuccess(code: Int, count: Int, dataList: MutableList<TechniqueBean>?) {
                    rvTechnique.postDelayed({
                        if (CollectionUtils.isNotEmpty(dataList)) {
                            mAdapter.setList(dataList!!.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal } as MutableList<TechniqueBean>)
                            loadsir?.showSuccess()
                            // The user list is read only after the grid is filled, so the
                            // installed check in the detail dialog has data by then.
                            getLocalUserModelList()
                        } else {
                            loadsir?.showEmpty()
                        }
                    }, 300L)
                }
            })
        }
    }


    /**
     * 获取本地的用户技法列表
     */
    private fun getLocalUserModelList() {
        // Skipped when no device is bound; the callback only replaces userSpecialModeList and does
        // not redraw the grid.
        mViewModel.userDeviceBean?.run {
            techniqueManager.getUserControlModelList(deviceModel.toInt(), deviceId.toString(), object : UserTechniqueArrayListCallBack {
                override fun onSuccess(
                    message: String?,
                    count: Int,
                    username: String?,
                    dataList: List<TechniqueBean>
                ) {
                    userSpecialModeList = dataList
                }
            })
        }
    }


    private fun handleRecipe(techniqueBean: TechniqueBean) {
        mViewModel.userDeviceBean?.run {
            val recipes = mutableListOf<Int>()
            recipes.add(techniqueBean.recipeId)
            //列表记录下当前用户已安装的recipeId，用于后续更新
            nowUserRecipeIdList.clear()
            userSpecialModeList.forEach {
                nowUserRecipeIdList.add(it.recipeId)
            }
            nowUserRecipeIdList.add(techniqueBean.recipeId)

            // Only the selected recipe is requested; the file content arrives as dataJson.
            techniqueManager.getControlModelData(deviceModel.toInt(), recipes, object : TechniqueFileDataCallBack {
                override fun onSuccess(count: Int, dataJson: String?) {
                    // The heartbeat is stopped before the transfer and restarted by
                    // handleInstallTechnique or handleExceptionLiveData.
                    mViewModel.mDeviceControl?.stopLoopHeartBeat()
                    // The decimal digits of recipeId are read as hexadecimal: recipeId 25 becomes
                    // "37", and recipeId 10 becomes "16".
                    val techniqueInfoList = arrayListOf(
                        com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueBean(
                            techniqueBean.recipeId.toString().toInt(16).toString(), "", "", dataJson.toString(), "dataJson"
                        )
                    )
                    mViewModel.mDeviceControl?.installTechnique(GsonUtils.toJson(InstallTechniqueBean(installTechniqueType.toInt(), techniqueInfoList)))
                }

                override fun onFailed(code: Int, message: String?) {
                    // On download failure the progress area is hidden and the confirm button
                    // enabled again, so the user can retry.
                    upgradeProgressView(false)
                    showToast(message)
                }
            })
        }
    }

    private fun installToDevice(bean: TechniqueBean) {
        // Without a bound device the detail dialog is closed before the message is shown.
        if (mViewModel.userDeviceBean == null) {
            dismissUpgradeDialog()
            showToast(getString(R.string.d_details_9))
            return
        }
        mViewModel.userDeviceBean?.run {
            if (isBatteryLow) {
                showToast(getString(R.string.d_upgrade_31))
                return
            }

            // Nothing happens unless AntiShakeUtils.isFastClick() returns true.
            if (AntiShakeUtils.isFastClick()) {
                // Eight slots are shared between built-in and user techniques. With 3 built-in, 5
                // user techniques already fill them (5 >= 8 - 3), so a dialog is shown instead of
                // installing.
                if (userSpecialModeList.size >= (8 - builtInModeList.size)) {
                    DialogUtils.showDialogTip(
                        requireContext(),
                        "",
                        ResourceUtils.getString(R.string.d_tm_10),
                        leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                            // Cancel only closes the dialog; "Manage" opens the personal
                            // technique list to free a slot.
                            override fun onClick(content: String, dialog: IDialog) {
                                dismissUpgradeDialog()
                            }
                        },
                        rightBtnStr = ResourceUtils.getString(R.string.d_tm_11),
                        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                skipToMyMassageTechnique()
                            }
                        },
                    )
                } else {
                    // The battery flag is read again just before the transfer starts.
                    if (isBatteryLow) {
                        showToast(getString(R.string.d_upgrade_31))
                    } else {
                        // The progress view is shown before the download, because handleRecipe's
                        // failure path and handleExceptionLiveData only reverse it.
                        upgradeProgressView(true)
                        //下载技法
                        handleRecipe(bean)
                    }
                }
            }

        }


    }

    // Views of the open detail dialog, stored by showTechniqueDetailsDialog. They stay null until
    // a dialog is shown, and every use goes through ?., so updates are skipped then.
    var upgradeContent: TextView? = null
    var upgradeTips: TextView? = null
    var upgradeProgressBar: ProgressBar? = null
    var upgradeLayout: LinearLayout? = null
    var btnConfirm: Button? = null
    var ivBack: ImageView? = null
    var upgradeDialog: IDialog? = null

    private fun dismissUpgradeDialog() {
        upgradeDialog?.dismiss()
    }

    private fun isTechniqueExist(bean: TechniqueBean): Boolean {
        // Installed status is matched by recipeId only.
        return userSpecialModeList.any { it.recipeId == bean.recipeId }
    }

    // The view callback hands over the dialog's views so that later progress reports reach this
    // dialog; the confirm button shows d_tm_20 and is disabled when the recipe is already
    // installed.
    private fun showTechniqueDetailsDialog(techniqueBean: TechniqueBean) {
        activity?.let { act ->
            CustomDialogUtils.showLocalTechniqueDetailsDialogView(act, techniqueBean, object : LocalTechniqueDetailsViewHolder.IDialogClickListener {
                override fun onPositiveButtonClick() {
                    installToDevice(techniqueBean)
                }
            }, { dialog, llUpgrade, upgradeBody, upgradeTips, upgradeProgressBar, mBtnConfirm, mIvBack ->
                upgradeDialog = dialog
                upgradeContent = upgradeBody
                this.upgradeTips = upgradeTips
                this.upgradeProgressBar = upgradeProgressBar
                upgradeLayout = llUpgrade
                btnConfirm = mBtnConfirm
                ivBack = mIvBack
                if (isTechniqueExist(techniqueBean)) {
                    btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_20)
                    btnConfirm?.isEnabled = false
                } else {
                    btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_17)
                    btnConfirm?.isEnabled = true
                }
            })
        }
    }

    private fun addDeviceFooterView() {
        // Called once from initIntent; each call adds another footer to the adapter.
        val footerView = LayoutInflater.from(activity).inflate(R.layout.view_trick_mall_foot, null)
        mAdapter.addFooterView(footerView)
    }

    /**
     * 跳转我的按摩技法
     */
    private fun skipToMyMassageTechnique() {
        // Passes the device's protocol list and id; skipped when no device is bound.
        mViewModel.userDeviceBean?.apply {
            val intent = Intent(mActivity, PersonalMassageTechniqueActivity::class.java)
            intent.putExtra("protocolList", factoryProtocolManagerList as ArrayList<*>?)
            intent.putExtra("deviceId", deviceId)
            startActivityForResult(intent, ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code)
        }
    }

    private fun upgradeProgressView(isVisible: Boolean) {
        if (isVisible) {
            upgradeLayout?.visibility = View.VISIBLE
            btnConfirm?.isEnabled = false
            ivBack?.visibility = View.GONE
        } else {
            // Hiding uses INVISIBLE, so the progress area keeps its space in the dialog; the back
            // icon is hidden only while installing.
            upgradeLayout?.visibility = View.INVISIBLE
            btnConfirm?.isEnabled = true
            ivBack?.visibility = View.VISIBLE
        }
    }

    override fun handleInstallTechnique(parse: CommBusinessDataParse<UpgradeTechniqueInfoBean>?) {
        // Reports are ignored while the fragment is not visible to the user.
        if (!isVisibleToUser) return
        mViewModel.userDeviceBean?.run {
            val progress = parse!!.data.progress
            val result = parse.data.result
            if (result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code) {//升级成功
                // Stores the cached ids plus the new recipe, then restarts the heartbeat and
                // closes the host activity with RESULT_OK.
                techniqueManager.updateUserControlModelList(deviceModel.toInt(), deviceId, nowUserRecipeIdList)
                dismissUpgradeDialog()
                mViewModel.mDeviceControl?.startLoopHeartBeat("")
                val intent = Intent()
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else if (result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING.code) {//升级中
                // Percent is current over total times 100, truncated: 45 of 50 gives 90, and 30 of
                // 100 gives 30.
                val degrees = (progress.current.toFloat() / progress.total.toFloat() * 100).toInt()
                // From 90 on, the view is held at 97% with the d_tm_16 text; below that, the real
                // percent is shown with d_upgrade_17.
                if (degrees >= 90) {
                    upgradeContent?.text = getText(R.string.d_tm_16)
                    upgradeTips?.text = "97%"
                    upgradeProgressBar?.progress = 97
                } else {
                    upgradeContent?.text = getText(R.string.d_upgrade_17)
                    upgradeTips?.text = "$degrees%"
                    upgradeProgressBar?.progress = degrees
                }
            } else {
                // Any other state code ends the install: the heartbeat restarts, the dialog
                // closes, and the state name and message are shown.
                mViewModel.mDeviceControl?.startLoopHeartBeat("")
                dismissUpgradeDialog()
                showToast("${UpgradeStateType.getValue(result.stateCode)}：${result.stateMsg}")
            }
        } ?: kotlin.run {
            // Runs when no device is bound, ending the install the same way.
            mViewModel.mDeviceControl?.startLoopHeartBeat("")
            dismissUpgradeDialog()
            showToast(getString(R.string.d_details_9))
        }
    }

    override fun handleExceptionLiveData(event: CommonDataEvent<String>?) {
        // Only the install operation code is handled; other function codes are ignored.
        when (event?.functionCode) {
            "OperationCode_InstallTechnique" -> {
                mViewModel.mDeviceControl?.startLoopHeartBeat("")
                // The dialog stays open with the confirm button enabled, unlike the failure states
                // in handleInstallTechnique, which dismiss it.
                upgradeProgressView(false)
                showToast(getString(R.string.d_details_38))
            }

            else -> {
            }
        }
    }
}
