/*
 * Shows one category of massage techniques in a three-column grid and lets the user install a
 * chosen technique onto the connected pain device. Tapping an item opens a details dialog, and
 * confirming it checks the device's mode slots and battery, stops the heartbeat and asks the view
 * model to download the recipe. View model live data then drive the rest: a start-install signal
 * sends the install command, handleInstallTechnique moves the dialog's progress bar, and a
 * successful install reports the device's special mode ids to the server. When that report
 * succeeds, the page refresh is broadcast and the activity finishes with RESULT_OK;
 * nowUpgradeTechnique and the captured dialog views carry state between these steps.
 */
package com.landanex.device.newStructure.fragment.pain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.enums.UpgradeStateType
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.constants.Constants
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.device.R
import com.landanex.device.massager.adapter.MassageTechniqueMallChildAdapter
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.massager.bean.TechniqueInfoBean
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.TechniqueDetailsViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.InstallTechniqueType
import com.landanex.device.newStructure.activity.pain.PersonalMassageTechniqueActivity

class MassageTechniqueChildFragment :
	BasePainDeviceListRefreshFragment<IBasePainDeviceControl, TechniqueInfoBean>() {
	private val mAdapter: MassageTechniqueMallChildAdapter by lazy {
		val adapter = MassageTechniqueMallChildAdapter(ArrayList())
		adapter
	}
	private var modelId: String = ""
	private var bean: TechniqueCategoryInfoBean? = null
	/**
	 * Total mode slots on the device, shared by ordinary and special modes: with 3 ordinary modes,
	 * at most 5 special ones fit, so a sixth install is blocked.
	 */
	private val MAX_NUMBER = 8//最大上限值
	/**
	 * Sent as the install type in every install command built by the start-install observer.
	 */
	private var installTechniqueType = InstallTechniqueType.PERMANENT_TYPE.type//方案安装时保存类型，默认永久保存

	/**
	 * These dialog views stay null until showTechniqueDetailsDialog captures them, so every update
	 * through safe calls is a no-op before a dialog is shown.
	 */
	var upgradeDialog: IDialog? = null//升级弹框
	var upgradeLayout: LinearLayout? = null//升级中布局
	var upgradeContent: TextView? = null//升级中正文提示
	var upgradeTips: TextView? = null//显示的进度
	var upgradeProgressBar: ProgressBar? = null//进度条
	var btnConfirm: Button? = null//确认按钮
	var ivBack: ImageView? = null//返回按钮

	/**
	 * Set by recipeDownload and read when the install succeeds, so its pkId can be added to the
	 * reported special mode list.
	 */
	var nowUpgradeTechnique: TechniqueInfoBean? = null//当前升级的处方


	companion object {
		/**
		 * initIntent reads back "entity" and "modelId", so these keys must match the ones used
		 * there.
		 */
		fun getInstance(
			bean: TechniqueCategoryInfoBean,
			modelId: String,
			deviceId: String,
			protocolList: ArrayList<FactoryProtocolBean>
		): MassageTechniqueChildFragment {
			val fragment = MassageTechniqueChildFragment()
			val bundle = Bundle()
			bundle.putParcelable("entity", bean)
			bundle.putString("modelId", modelId)
			bundle.putString("deviceId", deviceId)
			bundle.putParcelableArrayList("protocolList", protocolList)
			fragment.arguments = bundle
			return fragment
		}
	}


	override fun initIntent() {
		super.initIntent()
		arguments?.let {
			bean = it.getParcelable("entity")
			// A missing modelId becomes an empty string.
			modelId = it.getString("modelId", "")
		}
	}

	/**
	 * Adds a 12dp grid divider only while attached to an activity, then lays items out in 3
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

	override fun createObserver() {
		super.createObserver()
		mViewModel.liveDataTechniqueInfo.observe(this) {
			loadListData(it)
		}


		// Wraps the emitted payload with the install type, serializes it to JSON and sends it;
		// with no device control, no command is sent.
		mViewModel.startInstallTechniqueLiveData.observe(this) {
			mViewModel.mDeviceControl?.let { control ->
				var jsonProcess = GsonUtils.toJson(
					InstallTechniqueBean(
						installTechniqueType.toInt(),
						it
					)
				)
				control.installTechnique(jsonProcess)
			}
		}
		// Only a failed download is handled here: the heartbeat restarts and the progress UI is
		// hidden so the confirm button can be pressed again.
		mViewModel.liveDataRecipeFileDownLoadResult.observe(this) {
			if (!it.result) {
				mViewModel.mDeviceControl?.startLoopHeartBeat("")
				upgradeProgressView(false)
				showToast(it.msg)
			}
		}
		// The dialog closes and the heartbeat restarts whatever the outcome of the report.
		mViewModel.liveDataReportRecipeResult.observe(this) {
			dismissUpgradeDialog()//关闭升级弹框
			mViewModel.mDeviceControl?.startLoopHeartBeat("")
			if (it.result) {
				// The server's mode list replaces the local one only when it is non-empty, so
				// later slot counts and duplicate checks see the new technique.
				if (
					CollectionUtils.isNotEmpty(it.modelList)
				) {
					mViewModel.userDeviceBean?.let { cBean ->
						cBean.controlModeList = it.modelList!!.toMutableList()
					}
				}
				LiveEventBus.get<Boolean>(Constants.REFRESH_DEVICE_PAGE).post(true)
				showToast(getString(R.string.d_tm_9))
				val intent = Intent()
				activity?.setResult(Activity.RESULT_OK, intent)
				activity?.finish()
			} else {
				showToast(it.msg.toString())
			}
		}
	}

	/**
	 * 		安装成功后上报特殊手法
	 */
	override fun handleInstallTechnique(it: CommBusinessDataParse<UpgradeTechniqueInfoBean>?) {
		// Dispatches on the install state code: success reports modes, in-progress updates the
		// bar, and any other code counts as failure. A null argument throws at the !! below.
		mViewModel.userDeviceBean?.let { bean ->
			val content = it!!.data
			val progress = content.progress
			val result = content.result
			if (result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code) {//处方安装成功
				nowUpgradeTechnique?.let {
					val list = ArrayList<Int>()
					val collection = ArrayList<DeviceControlMode>()
					// Builds the report from every special mode already on the device plus the new
					// one: special pkIds 11 and 12 with a new technique 20 give [11, 12, 20].
					for (element in bean.controlModeList) {
						if (
							element.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
						) {
							collection.add(element)
						}
					}

					for (model in collection) {
						list.add(model.pkId)
					}
					list.add(it.pkId)
					mViewModel.reportSpecialModeToNet(
						list
					)
				} ?: let {
					mViewModel.mDeviceControl?.startLoopHeartBeat("")
					dismissUpgradeDialog()//关闭升级弹框
					showToast(getString(R.string.d_details_9))
				}


			} else if (result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING.code) {//处方安装中
				// Percentage from the progress counters: current 45 of total 50 gives 45/50*100 =
				// 90.
				val value =
					(progress.current.toFloat() / progress.total * 100).toInt()
				// From 90% on, the display holds at 97% with a different message, so 100% is never
				// shown here; the flow ends with the report result instead.
				if (value >= 90) {
					upgradeContent?.text = getText(R.string.d_tm_16)
					upgradeTips?.text = "97%"//缓冲最大值为97
					upgradeProgressBar?.progress = 97
				} else {
					upgradeContent?.text = getText(R.string.d_upgrade_17)
					upgradeTips?.text = "$value%"
					upgradeProgressBar?.progress = value
				}
			} else {//安装失败
				mViewModel.mDeviceControl?.startLoopHeartBeat("")
				dismissUpgradeDialog()//关闭升级弹框
				showToast(
					UpgradeStateType.getValue(result.stateCode).toString() + "：" +
							result.stateMsg
				)
			}
		} ?: let {
			mViewModel.mDeviceControl?.startLoopHeartBeat("")
			dismissUpgradeDialog()//关闭升级弹框
			showToast(getString(R.string.d_details_9))
		}
	}

	override
	fun handleExceptionLiveData(event: CommonDataEvent<String>?) {
		// Only failures of the install operation are handled; other function codes are ignored.
		when (event?.functionCode) {
			"OperationCode_InstallTechnique" -> {
				mViewModel.mDeviceControl?.startLoopHeartBeat("")
				upgradeProgressView(false)
				showToast(getString(R.string.d_details_38))
			}
		}

	}

	override fun clickItem(
		position: Int,
		item: TechniqueInfoBean
	) {
		showTechniqueDetailsDialog(item)

	}

	override fun getChildAdapter(): BaseQuickAdapter<TechniqueInfoBean, BaseViewHolder> = mAdapter

	override fun isTileBarEnabled() = false

	override fun refreshData() {
		// A refresh reloads from the first page; loadMoreData passes false to append the next
		// page.
		loadData()
	}

	override fun loadMoreData() {
		loadData(false)
	}

	private fun loadData(
		refresh: Boolean = true,
	) {
		// Without a category bean nothing is requested. Caching is asked for only in recommended
		// categories.
		bean?.let {
			mViewModel.getTechniqueList(
				type = it.pkId,
				modelId = modelId,
				isNeedCache = it.isRecommend,
				isRefresh = refresh,
			)
		}
	}

	/**
	 * 下载处方到设备--下载完成后进行安装
	 */
	private fun downloadToDevice(bean: TechniqueInfoBean) {
		// Counts special modes and every other mode, including those with a null specialFlag, to
		// see if a slot is free.
		mViewModel.userDeviceBean?.let { devBean ->
			var count = 0
			var noCount = 0
			for (mode in devBean.controlModeList) {
				if (
					mode.specialFlag != null &&
					mode.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
				) {//特殊模式
					count++
				} else {
					noCount++
				}
			}
			// With 2 ordinary modes, 6 special modes already fill the 8 slots (6 >= 8 - 2), so the
			// user is sent to manage installed techniques instead.
			if (count >= (MAX_NUMBER - noCount)) {//若已经超出允许的上限--提示弹框
				DialogUtils.showDialogTip(
					requireContext(),
					"",
					ResourceUtils.getString(R.string.d_tm_10),
					rightBtnStr = ResourceUtils.getString(R.string.d_tm_11),
					rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
						// The right button opens the personal technique list so a slot can be
						// freed.
						override fun onClick(content: String, dialog: IDialog) {
							skipToMyMassageTechnique()
						}

					},
					leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
						override fun onClick(content: String, dialog: IDialog) {
							dismissUpgradeDialog()
						}

					},
					isCancelable = false
				)
			} else {
				// The battery check runs only after a slot is known to be free; a low battery
				// stops the download with a toast.
				if (devBean.isBatteryLow) {//设备电量低拦截
					showToast(getString(R.string.d_upgrade_31))
				} else {
					recipeDownload(
						bean,
						devBean
					)
				}
			}
		} ?: let {
			//设备数据为空
			dismissUpgradeDialog()//关闭升级弹框
			showToast(getString(R.string.d_details_9))
		}
	}

	/**
	 * True only when a special mode that still exists on the device has the same recipeId; a null
	 * list gives false.
	 */
	private fun isTechniqueExist(
		bean: TechniqueInfoBean,
		modes: List<DeviceControlMode>?
	): Boolean {
		var flag = false
		modes?.let {
			for (mode in modes) {
				if (
					mode.specialFlag != null &&
					mode.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
					&& mode.isExist//特殊手法且存在
					&& mode.recipeId != null && mode.recipeId == bean.recipeId
				) {//设备存在同一个处方的复用
					flag = true
					break
				}
			}
		}
		return flag
	}

	private fun recipeDownload(
		bean: TechniqueInfoBean,//当前选中的处方
		deviceBean: UserPolymorphicDeviceBean//设备模式信息
	) {
		// The heartbeat stays stopped during download and install. It is restarted only when the
		// report returns, download or install fails, or device data is missing.
		mViewModel.mDeviceControl?.stopLoopHeartBeat()
		// Remembered before the download so the later install callbacks know which technique to
		// report.
		nowUpgradeTechnique = bean
		val list =
			ArrayList<DeviceRecipeBean>()
		// A one-element list holding only the recipe id and version of the chosen technique.
		val deviceRecipeBean = DeviceRecipeBean()
		deviceRecipeBean.recipeId = bean.recipeId
		deviceRecipeBean.recipeVersion =
			bean.recipeVersion
		list.add(
			deviceRecipeBean
		)
		// The progress UI is shown before the request so the confirm button and back arrow are
		// locked during the transfer.
		upgradeProgressView(true)
		mViewModel.primitiveRecipeDownload(
			deviceBean.bluetoothName, list
		)
	}

	/**
	 *         @desc 显示弹框的逻辑
	 *         @detail 弹框分两种样式：
	 *                1. 确认弹框
	 *                2. 升级的进度条弹框
	 */
	private fun showTechniqueDetailsDialog(
		data: TechniqueInfoBean
	) {
		// Without an attached activity no dialog is shown.
		activity?.let {
			CustomDialogUtils.showTechniqueDetailsDialogView(it, data,
				object : TechniqueDetailsViewHolder.IDialogClickListener {
					override fun onPositiveButtonClick() {
						//处方进行下载
						downloadToDevice(data)//进行处方数据下载
					}
				}, { dialog, llUpgrade, bodys, tips, progressBar, confirmBtn, back ->
					upgradeDialog = dialog
					upgradeContent = bodys
					upgradeTips = tips
					upgradeProgressBar = progressBar
					upgradeLayout = llUpgrade
					btnConfirm = confirmBtn
					ivBack = back
					mViewModel.userDeviceBean.let {
						// A technique already on the device gets a disabled button with the
						// d_tm_20 label, preventing a second install of the same recipe.
						if (
							isTechniqueExist(
								data,
								it?.controlModeList
							)
						) {
							btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_20)
							btnConfirm?.isEnabled = false
						} else {
							btnConfirm?.text = ResourceUtils.getString(R.string.d_tm_17)
							btnConfirm?.isEnabled = true
						}
					}
				})

		}
	}

	private fun skipToMyMassageTechnique() {
		// Opened for a result, with the device's protocol list and deviceId as extras; nothing
		// happens without device data.
		mViewModel.userDeviceBean?.let {
			//跳转到我的推拿手法列表
			val intent = Intent(
				requireContext(),
				PersonalMassageTechniqueActivity::class.java
			)
			intent.putExtra(
				"protocolList",
				it.factoryProtocolManagerList as ArrayList<out Parcelable>
			)
			intent.putExtra("deviceId", it.deviceId)
			startActivityForResult(
				intent,
				ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code
			)
		}
	}

	fun dismissUpgradeDialog() {
		upgradeDialog?.dismiss()
	}

	/**
	 * 设置升级进度条界面显示隐藏
	 */
	private fun upgradeProgressView(show: Boolean) {
		// Hiding uses INVISIBLE rather than GONE, so the progress area keeps its space in the
		// dialog.
		if (show) {//显示升级中界面UI
			upgradeLayout?.visibility = View.VISIBLE
			btnConfirm?.isEnabled = false
			ivBack?.visibility = View.GONE
		} else {//隐藏升级中界面UI
			upgradeLayout?.visibility = View.INVISIBLE
			btnConfirm?.isEnabled = true
			ivBack?.visibility = View.VISIBLE
		}
	}

}
