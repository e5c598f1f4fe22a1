/*
 * Fills a dialog view with a two-column grid of third-party share targets from dataList and
 * handles its cancel button. Tapping an item reports its position to the IDialogItemClickListener
 * and then dismisses the dialog, so the listener must be set through setIDialogClickListener
 * before any item can be tapped.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landanex.common.R
import com.landanex.common.adapter.ShareListDialogAdapter
import com.landanex.common.ext.init
import com.landanex.common.utils.DensityUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.ShareThirdPlatformItemBean
import com.landanex.common.widget.divider.GridItemDecoration

class ShareThirdPlatformViewHolder(
    val context: Context,
    val dialog: IDialog,
    val dataList: List<ShareThirdPlatformItemBean>,
    val view: View,
    private val isCancelableOutSide: Boolean
) :
    View.OnClickListener {


    private val btnCancel: Button = view.findViewById(R.id.btn_cancel)
    private val rv: RecyclerView = view.findViewById(R.id.rv)

    /**
     * Created empty and filled once in initData, so adapter positions match indices in dataList.
     */
    private val mAdapter by lazy { ShareListDialogAdapter(arrayListOf()) }
    private lateinit var dialogItemClickListener: IDialogItemClickListener


    init {
        initData()
        initListener()
    }

    private fun initData() {

        // The divider width is 80 dp, converted to pixels for the current screen density.
        rv.addItemDecoration(
            GridItemDecoration.Builder(context, 1)
                .setDividerWidthPx(DensityUtils.dp2px(context, 80f))
                .build()
        )
        rv.init(GridLayoutManager(context, 2), mAdapter)
        mAdapter.setList(dataList)
    }

    private fun initListener() {
        btnCancel.setOnClickListener(this)
        // The listener is told first and the dialog is closed afterwards; position is the index of
        // the tapped entry in dataList, and an unset listener makes this throw.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dialogItemClickListener.onItemClick(position)
            dialog.dismiss()
        }
    }

    fun isCancelableOutSide() = isCancelableOutSide

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> {
                dialog.dismiss()
            }
        }
    }

    fun setIDialogClickListener(dialogItemClickListener: IDialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener
    }

    interface IDialogItemClickListener {
        fun onItemClick(position: Int)
    }

}
