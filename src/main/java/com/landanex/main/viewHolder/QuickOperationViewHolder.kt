/*
 * Fills a three-column grid inside a dialog with the quick-start menu and passes each tapped item,
 * its position and the dialog to an optional listener. init runs three steps in order: it loads
 * the list, then runs the caller's updateMenuCheckView lambda with this holder as receiver, then
 * attaches the item click handler. Because the list is already loaded, the lambda can call
 * updateMenuCheckView(position, isSelect). When the bean is null, the RecyclerView gets no layout
 * manager, no adapter and no items.
 */
package com.landanex.main.viewHolder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landanex.common.ext.init
import com.landanex.common.widget.dialog.IDialog
import com.landanex.main.R
import com.landanex.main.adapter.ShortcutMenuAdapter
import com.landanex.main.bean.QuickMenuBean
import com.landanex.main.bean.QuickStartOutBean

class QuickOperationViewHolder(
    val context: Context,
    val dialog: IDialog,
    val mQuickStartOutBean: QuickStartOutBean?,
    view: View,
    updateMenuCheckView: QuickOperationViewHolder.() -> Unit
) {
    private val llGroupMenu: RecyclerView = view.findViewById(R.id.llGroupMenu)
    private val mAdapter: ShortcutMenuAdapter by lazy { ShortcutMenuAdapter(arrayListOf()) }
    private var dialogItemClickListener: IDialogClickListener? = null

    init {
        initData()
        updateMenuCheckView()
        initListener()
    }

    private fun initData() {
        mQuickStartOutBean?.let {
            llGroupMenu.init(GridLayoutManager(context, 3), mAdapter)
            mAdapter.setList(it.list)
        }
    }
    private fun initListener() {
        // The listener is nullable, so taps before setIDialogClickListener is called are ignored.
        mAdapter.setOnItemClickListener { _, _, position ->
            dialogItemClickListener?.onItemClick(dialog, position, mAdapter.getItem(position))
        }
    }

    fun setIDialogClickListener(dialogItemClickListener: IDialogClickListener){
        this.dialogItemClickListener = dialogItemClickListener
    }

    interface IDialogClickListener {
        fun onItemClick(dialog: IDialog,position: Int, item: QuickMenuBean)
    }

    /**
     * This passes the selection state to the adapter. It can be called from the init lambda
     * because initData has already filled the list.
     */
    fun updateMenuCheckView(position: Int, isSelect: Boolean) {
        mAdapter.setSelectPosition(position, isSelect)
    }
}
