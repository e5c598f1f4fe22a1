/*
 * Shows a device catalogue in two panes. The left list holds categories, and the right list shows
 * the selected category's entries under sticky group headers; both are filled when the view
 * model's all-device result arrives. Tapping a left item replaces the right list with that item's
 * childList. Tapping a right entry opens a web page, a QR scan screen or a targeted search screen.
 * The observer also flattens every nested device into totalDeviceList, which the search card hands
 * to the manual search screen. Any screen started here can return key_is_close_window to close the
 * host activity.
 */
package com.landanex.device.massager.devices.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.landanex.business.activity.WebActivity
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.viewmodel.ManualSearchViewModel
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.stickyDecoration.StickyDecoration
import com.landanex.common.widget.stickyDecoration.listener.GroupListener
import com.landanex.device.R
import com.landanex.device.databinding.FragmentManualSearchBinding
import com.landanex.device.massager.adapter.LeftDeviceClassifyAdapter
import com.landanex.device.massager.adapter.RightDeviceClassifyAdapter
import com.landanex.device.massager.devices.activity.AppointDeviceSearchActivity
import com.landanex.device.massager.devices.activity.DeviceManualSearchActivity
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.newStructure.activity.DeviceScanQrCodeActivity
import kotlinx.android.synthetic.main.fragment_manual_search.*

/**
 * 手动搜索
 */
class ManualSearchFragment : BaseFragment<ManualSearchViewModel, FragmentManualSearchBinding>() {

    // Assigned in initView, and the retry callback reads it, so it must be set before a retry can
    // fire; it switches to success once a non-null list arrives.
    private var loadsir: LoadService<Any>? = null
    private val leftAdapter: LeftDeviceClassifyAdapter by lazy { LeftDeviceClassifyAdapter(arrayListOf()) }
    private val rightAdapter: RightDeviceClassifyAdapter by lazy { RightDeviceClassifyAdapter(arrayListOf()) }
    // Rebuilt by setDeviceList on each non-null result and empty before the first one, so a manual
    // search opened earlier receives an empty list.
    private val totalDeviceList = arrayListOf<DeviceChildBean>()//所有的设备列表
    override fun layoutId(): Int {
        return R.layout.fragment_manual_search
    }

    override fun initIntent() {

    }
    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            rvDeviceClass.init(LinearLayoutManager(getActivity()), leftAdapter)
            // The decoration reads group names from rightAdapter.data when it draws, so later
            // setList calls also change the headers.
            setStickyDecoration(it, rvDevice)
            rvDevice.init(LinearLayoutManager(getActivity()), rightAdapter)
        }
        // Retry shows loading and requests the list again; the answer comes back through the
        // observer in createObserver.
        loadsir = loadServiceInit(llDevice) {
            //点击重试时触发的操作
            loadsir?.showLoading()
            lazyLoadData()
        }

    }

    override fun lazyLoadData() {
        mViewModel.getAllDeviceList()
    }

    /**
     * 设置吸顶
     */
    private fun setStickyDecoration(context: Context, view: RecyclerView){
        val listener: GroupListener = object : GroupListener {
            override fun getGroupName(position: Int): String? {
               // The bounds check returns null instead of throwing for positions outside the
               // current right list, e.g. position 5 when it holds 3 items.
               return if(rightAdapter.data.size>position && position >-1){
                    rightAdapter.data[position].name
                } else {
                    null
                }
            }
        }
        // Height, text size and margin are converted from dp or sp to pixels with the given
        // context's density.
        val decoration: StickyDecoration = StickyDecoration.Builder.init(listener)
            .setGroupBackground(ResourceUtils.getColor(R.color.white)) //背景色
            .setGroupHeight(DensityUtils.dip2px(context, 35f)) //高度
            .setGroupTextColor(Color.BLACK) //字体颜色
            .setGroupTextSize(DensityUtils.sp2px(context, 14f)) //字体大小
            .setTextSideMargin(DensityUtils.dip2px(context, 20f)) //字体距离左侧的距离
            .build() //属性配置
        //给recycleView设置decoration
        view.addItemDecoration(decoration)
    }

    override fun initListener() {
        setOnclickNoRepeat(cvSearch) {
            when (it.id) {
                R.id.cvSearch -> {
                    clickDeviceManualSearch()
                }
            }
        }

        // The selection is marked first, then the right pane is replaced with the tapped
        // category's childList.
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            leftAdapter.setSelectPosition(position)
            val item = leftAdapter.data[position]
            rightAdapter.setList(item.childList)
        }
        rightAdapter.setOnItemChildClickEvent(object : RightDeviceClassifyAdapter.OnItemRightDeviceClassifyChildClickEvent {
            override fun onDeviceChildClick(entity: DeviceChildBean, position: Int) {
                // clickDeviceChild runs only when isFastClick returns true.
                if (AntiShakeUtils.isFastClick()) {
                    clickDeviceChild(entity)
                }
            }
        })

    }

    override fun createObserver() {
        mViewModel.run {
            allDeviceListResult.observe(this@ManualSearchFragment) { resultState ->
                parseState(resultState, {
                    // A null payload leaves both adapters, the flat list and the load state
                    // unchanged.
                    if(it != null){
                        leftAdapter.setList(it)
                        setDeviceList(it)
                        // The right pane defaults to the first category; with an empty list it
                        // keeps whatever it showed before.
                        if (CollectionUtils.isNotEmpty(it)) {
                            val firstChild = it[0].childList
                            rightAdapter.setList(firstChild)
                        }
                        loadsir?.showSuccess()
                    }
                })
            }
        }
    }

    /**
     * 获取整个设备列表
     */
    private fun setDeviceList(list: List<AllDeviceInfoBean>){
        // Cleared first so repeated results don't add duplicates. Flattening goes two levels deep:
        // 2 categories, each with 3 groups of 4 devices, give 24 entries.
        totalDeviceList.clear()
        list.forEach {
            it.childList.forEach{childBean ->
                totalDeviceList.addAll(childBean.childList)
            }
        }
    }

    /**
     * @sample clickDeviceChild 点击设备类型进行搜索
     */
    private fun clickDeviceChild(item: DeviceChildBean) {
        // An external URL takes priority: the web page opens under the h5Url key and no device
        // search starts.
        if(StringUtils.isNotEmpty(item.externalJumpUrl)){
            activity?.run {
                startActivity(Intent(this, WebActivity::class.java).putExtras(
                    Pair("h5Url", item.externalJumpUrl)
                ))
            }
            return
        }
        val bluetoothName = item.bluetoothName
        // A substring match on the Bluetooth name sends that device to QR scanning, with no
        // extras, instead of the targeted search screen.
        if(bluetoothName.indexOf("SKG WATCH S7")!= -1){
            startActivityForResult(
                Intent(activity, DeviceScanQrCodeActivity::class.java),
                0
            )
        }else{
            // Every launch here uses request code 0, and onActivityResult never checks it.
            startActivityForResult(Intent(
                activity, AppointDeviceSearchActivity::class.java
            ).apply {
                putExtra("entity",item.openInfo)
                // Passes false under the vague-search key, together with openInfo as entity and
                // the Bluetooth name as name.
                putExtra(DeviceCustomIntentPutCode.IS_VAGUE_SEARCH_INTENT_PUT_CODE.nameStr,false)
                putExtra("name",item.bluetoothName)
            }, 0)
        }
    }

    /**
     * @sample clickDeviceManualSearch 点击手动搜索
     */
    private fun clickDeviceManualSearch() {
        startActivityForResult(
            Intent(activity, DeviceManualSearchActivity::class.java)
                .apply{
                    putParcelableArrayListExtra("totalDeviceList",totalDeviceList)
                }, 0
        )
    }


    companion object {
        fun newInstance(): ManualSearchFragment = ManualSearchFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored: any returned Intent with key_is_close_window set to true
        // finishes the host activity, whichever of the three screens sent it.
        if (data != null) {
            //是否需要关闭窗口
            val isCloseWindow = data.getBooleanExtra("key_is_close_window", false)
            if (isCloseWindow) {
                activity?.finish()
            }
        }

    }
}
