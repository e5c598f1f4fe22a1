/*
 * Drives a two-pane device picker dialog. The left list holds the AllDeviceInfoBean categories,
 * and the right list holds the current category's childList with sticky group headers. Tapping a
 * category marks it selected and replaces the right list with its children. Tapping a child
 * toggles selection by modelId, kept in selectModelId and selDeviceChildBean. The left text only
 * dismisses the dialog. The right text passes the selection and the dialog to the registered
 * listener, which decides whether to dismiss. Init wires the listeners first, then setView
 * attaches the adapters and loads the first category's children.
 */
package com.landanex.business.viewHolder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.business.R
import com.landanex.business.adapter.LeftDeviceClassifyAdapter
import com.landanex.business.adapter.RightDeviceClassifyAdapter
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.bean.DeviceClassifyBean
import com.landanex.common.ext.init
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.stickyDecoration.StickyDecoration
import com.landanex.common.widget.stickyDecoration.listener.GroupListener

class DeviceListViewHolder(
    private val dialog: IDialog,
    view: View,
    private val dataList: List<AllDeviceInfoBean>,
    selModelId:String

    ,private var selDeviceChildBean: DeviceChildBean?
    , private val mDialogInfoBean: DialogInfoBean,
) : View.OnClickListener {
    private val tvTitle = view.findViewById<TextView>(R.id.tv_title) //标题
    private val tvLeft = view.findViewById<TextView>(R.id.tv_left) //左侧文字
    private val tvRight = view.findViewById<TextView>(R.id.tv_right) //右侧文字
    private val rvDeviceClass = view.findViewById<RecyclerView>(R.id.rv_left) //设备分类左侧
    private val rvDevice = view.findViewById<RecyclerView>(R.id.rv_right)//设备分类右侧

    /**
     * Both adapters are lazy and are created on first access, which happens in initListener during
     * init.
     */
    private val leftAdapter: LeftDeviceClassifyAdapter by lazy {
        LeftDeviceClassifyAdapter(arrayListOf())
    }
    private val rightAdapter: RightDeviceClassifyAdapter by lazy {
        RightDeviceClassifyAdapter(arrayListOf())
    }
    /**
     * Starts from the caller's modelId; the toggle below uses an empty string to mean nothing is
     * selected.
     */
    private var selectModelId:String =selModelId //选择modeId


    init {
        initListener()
        setView()
    }

    private fun initListener() {
        tvLeft.setOnClickListener(this)
        tvRight.setOnClickListener(this)
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            leftAdapter.setSelectPosition(position)
            // The right list is swapped for the tapped category's children, and the sticky headers
            // then read names from this new data.
            rightAdapter.setList(leftAdapter.data[position].childList)
        }
        // Applies the initial selection to the right adapter before any data has been loaded into
        // it.
        rightAdapter.setSelectPosition(selectModelId)

        rightAdapter.setOnItemChildClickEvent(object :
            RightDeviceClassifyAdapter.OnItemRightDeviceClassifyChildClickEvent {
            override fun onDeviceChildClick(entity: DeviceChildBean, position: Int) {

                // Stores the tapped child whether the tap selects or deselects it.
                selDeviceChildBean=entity
                // Toggle: with "A" selected, tapping "A" gives "" and tapping "B" gives "B".
                selectModelId=
                    if (selectModelId != entity.modelId
                    ) { entity.modelId
                    } else "" //之前是选中的----则取消就是空 如果选中的不一样则赋值选中的
                rightAdapter.setSelectPosition(selectModelId)

            }
        })
    }
    /**
     * Adds a sticky-header decoration whose group name for each row comes from the right adapter.
     * Header height is 35dp, text size 14sp, and side margin 20dp.
     */
    private fun setStickyDecoration(context: Context, view: RecyclerView) {
        StickyDecoration.Builder.init(object : GroupListener {
            override fun getGroupName(position: Int): String? {
                // Returns null for positions outside the current data, such as -1
                // (RecyclerView.NO_POSITION) or indexes past a list that has just been swapped.
                return if (rightAdapter.data.size > position && position > -1) {
                    rightAdapter.data[position].name
                } else {
                    null
                }
            }
        }).setGroupBackground(
            ResourceUtils.getColor(R.color.white)
        )
            .setGroupHeight(DensityUtils.dip2px(context, 35f))
            .setGroupTextColor(Color.BLACK)
            .setGroupTextSize(DensityUtils.sp2px(context, 14f))
            .setTextSideMargin(DensityUtils.dip2px(context, 20f))
            .build().also {
                view.addItemDecoration(it)
            }
    }

    private fun setView() {
        tvTitle.text = mDialogInfoBean.titleStr
        rvDeviceClass.init(LinearLayoutManager(dialog.context), leftAdapter)
        // The decoration is added before the right RecyclerView is given its layout manager and
        // adapter.
        setStickyDecoration(context = dialog.context, rvDevice)
        rvDevice.init(LinearLayoutManager(dialog.context), rightAdapter)
        leftAdapter.setList(dataList)
        // With an empty dataList, the right list stays empty instead of failing on dataList[0].
        if (CollectionUtils.isNotEmpty(dataList)) {
            rightAdapter.setList(dataList[0].childList)
        }
    }

    private lateinit var dialogClickListener: IDialogClickListener

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_left -> {
                dialog.dismiss()
            }
            R.id.tv_right -> {
                // Does not dismiss; the listener receives the dialog and closes it if it chooses
                // to. The listener must be set first because the field is lateinit.
                dialogClickListener.okClick(selDeviceChildBean,dialog, selectModelId)
            }
        }
    }

    /**
     * 设置监听
     */
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener {
        fun okClick(
            getSelectedModelBean: DeviceChildBean?,
            dialog: IDialog,
            selectModelId: String
        )
    }
}
