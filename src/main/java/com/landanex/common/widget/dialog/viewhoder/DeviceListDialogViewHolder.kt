/*
 * Shows a list of RecommendDeviceInfo entries in a RecyclerView inside an IDialog, with a title
 * and a bottom button row. The constructor sets up the list, then the texts, then the click
 * handlers. An item tap reports its position and dismisses the dialog only when
 * isClickItemDismissDialog is true. A bottom-button tap calls its optional listener and then
 * always dismisses. setIDialogClickListener must be called before any item can be tapped.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landanex.common.R
import com.landanex.common.adapter.DeviceListDialogAdapter
import com.landanex.common.bean.RecommendDeviceInfo
import com.landanex.common.ext.init
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.divider.DividerItemDecoration

class DeviceListDialogViewHolder(
    val context: Context,
    val dialog: IDialog,
    val dataList: List<RecommendDeviceInfo>,
    view: View,
    val title: String,
    val buttonText: String,
    val isShowCancelButton: Boolean,
    val isClickItemDismissDialog: Boolean = false,
) : View.OnClickListener {
    /**
     * This is lateinit, so tapping an item before setIDialogClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogItemClickListener: IDialogItemClickListener
    private val llButton: LinearLayout = view.findViewById(R.id.ll_btn)
    private val btnBottom: TextView = view.findViewById(R.id.btn_bottom)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val rv: RecyclerView = view.findViewById(R.id.rv)

    /**
     * Created empty; initData fills it from dataList with setList.
     */
    private val mAdapter: DeviceListDialogAdapter by lazy { DeviceListDialogAdapter(ArrayList()) }

    private var bottomBtnClickListener: OnBottomBtnClickListener? = null

    init {
        initData()
        setView()
        initListener()
    }

    private fun initData() {
        rv.init(LinearLayoutManager(context), mAdapter)
        // Draws alertdialog_divider between rows.
        rv.addItemDecoration(DividerItemDecoration(context, 1, R.drawable.alertdialog_divider))
        mAdapter.setList(dataList)
    }

    private fun initListener() {
        btnBottom.setOnClickListener(this)

        mAdapter.setOnItemClickListener { _, view, i ->
            dialogItemClickListener.onItemClick(position = i)
            if (isClickItemDismissDialog) dialog.dismiss()
        }
    }

    private fun setView() {
        // The button row is hidden when isShowCancelButton is true and shown when it is false.
        llButton.visibility = if (isShowCancelButton) View.GONE else View.VISIBLE
        btnBottom.text = buttonText
        tvTitle.text = title
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_bottom -> {
                // The optional listener runs first, so it sees the dialog still showing; the
                // dismiss follows even when no listener is set.
                bottomBtnClickListener?.onClick()
                dialog.dismiss()
            }
            else -> {
            }
        }
    }

    fun setIDialogClickListener(dialogItemClickListener: IDialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener
    }

    fun setOnBottomBtnClickListener(bottomBtnClickListener: OnBottomBtnClickListener) {
        this.bottomBtnClickListener = bottomBtnClickListener
    }

    fun interface OnBottomBtnClickListener {
        fun onClick()
    }

    /**
     * 可以根据需要替换参数
     */
    fun interface IDialogItemClickListener {
        fun onItemClick(position: Int)
    }

}
