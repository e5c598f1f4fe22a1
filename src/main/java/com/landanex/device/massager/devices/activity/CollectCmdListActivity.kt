/*
 * Shows a device's saved massage-mode favorites in a list, lets the user save the running mode as
 * a favorite, rename or delete entries, and hand a chosen favorite back to the caller as the
 * activity result. initView fills the toolbar and the running-mode summary from the view model's
 * device bean, then sets up the list and pull-to-refresh. createObserver routes each view-model
 * LiveData result back into the adapter and the LoadSir state view. curPosition and oldName are
 * written by the item click listener and the rename dialog, and read later by the rename-result
 * observer, so a rename result is only meaningful after an item click.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.landanex.common.state.ListDataUiState
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearCollectCmdBinding
import com.landanex.device.massager.bean.DeviceModeFavorites
import com.landanex.device.massager.devices.viewmodel.CollectCmdListViewModel
import com.landanex.device.massager.util.CollectFormatUtils

open class CollectCmdListActivity :
    BaseControllerActivity<CollectCmdListViewModel, ActivityWearCollectCmdBinding>() {

    /**
     * Index of the last row whose child view was clicked, or -1 before any click; the
     * rename-result observer indexes mAdapter.data with it.
     */
    private var curPosition = -1
    /**
     * Heating-level labels indexed by level, read by getTemperatureStr; initView swaps in a
     * three-entry array for some Bluetooth names.
     */
    private var temperatureArray = ResourceUtils.getStringArray(R.array.control_heating_levels)
    /**
     * Page number sent to getDeviceModeCollectList; this class only ever sets it to 1, and
     * load-more is switched off.
     */
    var curPage = 1

    /**
     * Assigned at the end of createObserver; its retry callback shows loading and requests curPage
     * again.
     */
    private lateinit var loadsir: LoadService<Any>

    override fun layoutId(): Int {
        return R.layout.activity_wear_collect_cmd
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val userBean = mViewModel.getUserDeviceBean()
        if (userBean != null) {

            // Falls back to the Bluetooth name when the user-set device name is empty.
            customToolBarBean.titleResource =
                if (StringUtils.isEmpty(userBean.deviceName)) {
                    userBean.bluetoothName
                } else {
                    userBean.deviceName
                }
            customToolBarBean.isNeedBackImg = true
            customToolBarBean.isNeedLine = true
            customToolBarBean.lineColor = R.color.cmd_bg
            setToolbar(customToolBarBean)
            // For these Bluetooth names, level 0 shows d_collect_14, levels 1 and 2 both show
            // d_collect_13, and level 3 or higher shows "-" through getTemperatureStr.
            if (userBean.bluetoothName == "SKG_K4-2"
                || userBean.bluetoothName == "SKG_K4-2W"
                || userBean.bluetoothName == "SKG_DP"
                || userBean.bluetoothName == "SKG_K3-2"
                || userBean.bluetoothName == "SKG_Care3"
                || userBean.bluetoothName == "SKG_K3"
                || userBean.bluetoothName == "SKG_K5 mini"
            ) {
                temperatureArray = arrayOf(
                    getString(R.string.d_collect_14),
                    getString(R.string.d_collect_13),
                    getString(R.string.d_collect_13)
                )
            }
            // The footprint summary of the current settings is shown only while the device reports
            // it is running.
            if (userBean.isRunning) {
                findViewById<TextView>(R.id.tvFootprint).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.clFootprint).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTemperature).text =
                    getTemperatureStr(userBean.temperature)
                findViewById<TextView>(R.id.tvPower).text =
                    CollectFormatUtils.formatPowerLevel(userBean.pulseGears)
                findViewById<TextView>(R.id.tvTime).text =
                    CollectFormatUtils.formatWorkTime(userBean.workTime)
                findViewById<TextView>(R.id.tvMode).text = userBean.modeName
            } else {
                findViewById<TextView>(R.id.tvFootprint).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clFootprint).visibility = View.GONE
            }
        }

        // Runs even when the device bean is null, so the list still loads without a title or
        // summary.
        initRecyclerView()
        initSmartRefreshLayout()

    }

    /**
     * Maps a heating level to its label; any level at or past the array size gives "-". With the
     * three-entry array, 2 gives d_collect_13 and 5 gives "-".
     */
    fun getTemperatureStr(temperature: Int): String {
        return if (temperature < temperatureArray.size) {
            temperatureArray[temperature]
        } else {
            "-"
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On a successful add, shows the refresh animation and reloads page 1 so the new favorite
        // appears; a false result changes nothing.
        mViewModel.liveDataAddCollect.observe(this) {
            if (it) {
                findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srl).apply {
                    autoRefresh(5000)
                }
                curPage = 1
                requestCollectData()
            }
        }
        //收藏列表
        mViewModel.liveDataDeviceModeCollectList.observe(this) {
            loadListData(it)
        }
        //删除收藏
        mViewModel.liveDataDeleteCollect.observe(this) {
            // The delete result carries the adapter position, so the row is removed locally
            // without reloading the list.
            mAdapter.removeAt(it)
        }
        //修改收藏名称
        mViewModel.liveDataChangeCollect.observe(this) {
            // The rename dialog already wrote the new name into the bean, so a failed rename puts
            // back oldName; the row is redrawn in both cases.
            if (!it) {
                mAdapter.data[curPosition].name = oldName
            }
            mAdapter.notifyItemChanged(curPosition)
        }

        loadsir = loadServiceInit(findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srl)) {
            loadsir.showLoading()
            requestCollectData()
        }
    }

    /**
     * Picks the UI state from the result: empty view, full replace, append, error page, or toast
     * only.
     */
    private fun loadListData(data: ListDataUiState<DeviceModeFavorites>) {
        if (data.isSuccess) {
            when {
                // An empty first page shows the empty view with the message and stops the refresh
                // spinner.
                data.isFirstEmpty -> {
                    loadsir.showEmpty(data.errMessage)
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                }
                data.isRefresh -> {
                    loadsir.showSuccess()
                    mAdapter.setList(data.listData)
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                }
                else -> {
                    loadsir.showSuccess()
                    mAdapter.addData(data.listData)
                    if (data.hasMore) {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
                    }
                }
            }
        } else if (data.isRefresh) {
            loadsir.showError(data.errMessage)
            showToast(data.errMessage)
        } else {
            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
            showToast(data.errMessage)
        }
    }

    private fun requestCollectData() {
        mViewModel.getDeviceModeCollectList(curPage)
    }

    private fun initSmartRefreshLayout() {
        findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srl).apply {
            // Starts the refresh animation; SmartRefreshLayout calls the refresh listener set
            // below once it starts refreshing, which sets page 1 and loads it.
            autoRefresh()
            // With load-more off, only the refresh path requests data, so curPage stays at 1.
            setEnableLoadMore(false)
            setEnableScrollContentWhenLoaded(true)
            //设置刷新监听器
            setOnRefreshListener {
                autoRefresh(5000)
                //联网加载数据
                curPage = 1
                requestCollectData()
            }
        }
    }

    /**
     * Created lazily on first use in initRecyclerView; the child view ids registered in init are
     * the ones that reach the item-child click listener in initListener.
     */
    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<DeviceModeFavorites, BaseViewHolder>(R.layout.rv_collect_cmd_item) {

            init {
                addChildClickViewIds(R.id.clContent, R.id.tvName, R.id.llDelete)
            }

            override fun convert(holder: BaseViewHolder, item: DeviceModeFavorites) {
                holder.setText(R.id.tvName, item.name)
                // Uses the same label table as the running summary, so a Bluetooth-name override
                // applies to the rows too.
                holder.setText(R.id.tvTemperature, getTemperatureStr(item.heatingLevel))
                holder.setText(R.id.tvPower, CollectFormatUtils.formatPowerLevel(item.strengthLevel))
                holder.setText(R.id.tvTime, CollectFormatUtils.formatWorkTime(item.timeLevel))
                // A null mode name shows "-", and ic_rou is the placeholder for the mode image.
                holder.setText(R.id.tvMode, item.modeName ?: "-")

                ImageLoadUtils.loadImage(
                    context,
                    holder.getView(R.id.ivMode),
                    item.modePic,
                    R.drawable.ic_rou
                )

            }

        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@CollectCmdListActivity)
            isNestedScrollingEnabled = false
            adapter = mAdapter
            addItemDecoration(
                DividerItemDecoration(this@CollectCmdListActivity,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.line_space_divider_xh)
            )
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<TextView>(R.id.tvCollect)) {
            when (it.id) {
                R.id.tvCollect -> {
                    clickCollect()
                }
            }
        }
        // The position is saved before dispatching so the rename observer can find the row after
        // the server answers.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            curPosition = position
            when (view.id) {
                R.id.clContent -> {
                    clickContentItem(mAdapter.getItem(position))
                }
                R.id.tvName -> {
                    changeCollectName(mAdapter.getItem(position))
                }
                R.id.llDelete -> {
                    delCollectMode(position)
                }
            }
        }
    }

    /**
     * 新增收藏入口-正在使用中点击收藏按钮
     */
    private fun clickCollect() {
        // Pre-fills a default name built from collectTotal + 1; with 3 saved favorites the text
        // gets 4.
        DialogUtils.showDialogTip(
            this,
            getString(R.string.d_collect_17),
            getString(R.string.d_controller_11, (mViewModel.collectTotal + 1).toString()),
            isBold = true, // DialogUtils hands isBold on as DialogInfoBean.isEtnShow: the name box
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    val userBean = mViewModel.getUserDeviceBean()
                    if (userBean != null) {
                        // Blank or whitespace-only input shows a toast and adds nothing. Non-blank
                        // input is passed untrimmed. When deviceRunParamsInDTO is null, nothing is
                        // sent.
                        if (StringUtils.isNotEmpty(content.trim())) {
                            userBean.apply {
                                deviceRunParamsInDTO?.toDeviceModeFavorites(
                                    deviceId,
                                    currDeviceControlMode?.pkId,
                                    currDeviceControlMode?.recipeId,
                                    content
                                )?.let {
                                    mViewModel.addDeviceModeCollect(it)
                                }
                            }
                        } else {
                            showToast(getString(R.string.d_collect_18))
                        }
                    }
                }
            },
            hintStr = getString(R.string.d_collect_18)
        )
    }

    private var oldName = ""

    //修改收藏名称入口
    private fun changeCollectName(bean: DeviceModeFavorites) {
        // Kept so the rename observer can put the name back if the server rejects the change.
        oldName = bean.name
        DialogUtils.showDialogTip(
            this,
            getString(R.string.d_collect_17),
            oldName,
            isBold = true, // DialogUtils hands isBold on as DialogInfoBean.isEtnShow: the name box
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    if (StringUtils.isNotEmpty(content.trim())) {
                        // The bean is changed before the server answers. The row shows the new
                        // name only when the rename observer redraws it.
                        bean.name = content
                        mViewModel.changeDeviceModeCollect(bean)
                    } else {
                        showToast(getString(R.string.d_collect_18))
                    }
                }
            },
            hintStr = getString(R.string.d_collect_18)
        )
    }

    //点击收藏列表Item项-模式存在时返回所选收藏，否则弹出提示
    private fun clickContentItem(collectBean: DeviceModeFavorites) {
        val userBean = mViewModel.getUserDeviceBean() ?: return
        var isHas = false
        userBean.apply {
            val controlMode = userBean.controlModeList
            // The favorite is usable only if its modeId matches the pkId of one of this device's
            // control modes.
            controlMode.forEach {
                if (it.pkId == collectBean.modeId) {
                    isHas = true
                }
            }
        }

        // Otherwise a dialog that can't be cancelled explains the problem, and the activity stays
        // open.
        if (!isHas) {
            val mContent = getString(R.string.d_collect_20)
            DialogUtils.showDialogTip(
                this,
                content = mContent,
                isCancelable = false
            )
            return
        }
        // Returns the favorite under "key_bean" with RESULT_OK and closes, so the caller receives
        // it in its result callback.
        val nowIntent = Intent()
        nowIntent.putExtra(
            "key_bean",
            collectBean
        )
        setResult(RESULT_OK, nowIntent)
        finish()
    }

    //删除收藏列表
    private fun delCollectMode(position: Int) {
        val bean = mAdapter.getItem(position)
        // The position goes along with the bean so the delete observer can remove exactly that
        // row.
        mViewModel.deleteDeviceModeCollect(position, bean)
    }

}
