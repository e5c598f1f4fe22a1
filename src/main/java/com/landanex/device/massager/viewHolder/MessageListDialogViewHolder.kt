/*
 * Sets up a list dialog. The constructor finds the button row, the cancel button and the
 * RecyclerView in the given view, then fills the adapter from dataList, shows or hides the button
 * row, and attaches the click handlers, in that order. Tapping a row reports its position to the
 * listener from setIDialogClickListener and then dismisses the dialog. The cancel button only
 * dismisses.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.divider.DividerItemDecoration
import com.landanex.device.R
import com.landanex.device.massager.adapter.TextListAdapter

class MessageListDialogViewHolder (
    private val context: Context,
    private val dialog: IDialog,
    private val dataList: MutableList<String>,
    view: View,
    private val isCancelableOutSide: Boolean // true时隐藏底部按钮栏
) :
    View.OnClickListener {
    private val llButton: LinearLayout = view.findViewById(R.id.ll_btn)
    private val btnCancel: Button = view.findViewById(R.id.btn_cancel)
    private val rv: RecyclerView = view.findViewById(R.id.rv)
    /**
     * Must be set before the user taps a row, because the item click handler reads it and an unset
     * lateinit throws.
     */
    private lateinit var dialogItemClickListener: IDialogItemClickListener

    /**
     * Created on first use inside initData with an empty list, and setList then supplies the rows.
     */
    private val mAdapter: TextListAdapter by lazy {
        TextListAdapter(ArrayList(), R.layout.dialog_list_item)
    }

    init {
        initData()
        setView()
        initListener()
    }

    private fun initData() {
        mAdapter.setList(dataList)
        mAdapter.notifyDataSetChanged()
        rv.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the list does not pass scroll gestures on to an
        // enclosing scrolling parent.
        rv.isNestedScrollingEnabled = false
        rv.adapter = mAdapter
        rv.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL, true))
    }

    private fun initListener() {
        btnCancel.setOnClickListener(this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dialogItemClickListener.onItemClick(position)
            dialog.dismiss()
        }
    }

    private fun setView() {
        // When isCancelableOutSide is true, the whole button row, cancel included, is gone, so
        // within this holder only a row tap dismisses the dialog.
        llButton.visibility = if (isCancelableOutSide) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_cancel) {
            dialog.dismiss()
        }
    }

    /******************************** public interface */
    fun setIDialogClickListener(dialogItemClickListener: IDialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener
    }

    interface IDialogItemClickListener {
        fun onItemClick(position: Int)
    }
}
