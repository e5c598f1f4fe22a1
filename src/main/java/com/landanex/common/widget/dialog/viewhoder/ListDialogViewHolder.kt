/*
 * Shows a list of strings in a dialog's RecyclerView and reports taps back to the caller. The
 * constructor does all the wiring at once: initData fills the adapter with dataList, setView sets
 * the button row's visibility from isShowCancelButton, and initListener hooks up the cancel button
 * and the item taps. A row tap and the cancel button each notify their listener and then dismiss
 * the dialog.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.R
import com.landanex.common.adapter.ListDialogAdapter
import com.landanex.common.ext.init
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.divider.DividerItemDecoration

class ListDialogViewHolder(private val context: Context, private val dialog: IDialog,
                           private val dataList: List<String>,
                           view: View, private val isShowCancelButton: Boolean)
    : View.OnClickListener {

    private val llButton: LinearLayout = view.findViewById(R.id.ll_btn)
    private val btnCancel: TextView = view.findViewById(R.id.btn_cancel)
    private val rv: RecyclerView = view.findViewById(R.id.rv)
    /**
     * Created empty on first use in initData. The rows come from the later setList(dataList) call,
     * not from the constructor.
     */
    private val mAdapter by lazy {
        ListDialogAdapter(mutableListOf())
    }

    private var dialogItemCancelClickListener: IDialogItemCancelClickListener? = null

    init {
        initData()
        setView()
        initListener()
    }

    private fun initData() {
        rv.init(LinearLayoutManager(context), mAdapter)
        rv.addItemDecoration(
            DividerItemDecoration(
                context = context,
                orientation = RecyclerView.VERTICAL,
                drawableId = R.drawable.alertdialog_divider
            )
        )
        mAdapter.setList(dataList)
    }

    private fun initListener() {
        btnCancel.setOnClickListener(this)
        // Tapping row i reports position i and then closes the dialog. setIDialogClickListener
        // must be called before any tap, because dialogItemClickListener is lateinit and reading
        // it while unset throws UninitializedPropertyAccessException.
        mAdapter.setOnItemClickListener { _, _, i ->
            dialogItemClickListener.onItemClick(i)
            dialog.dismiss()
        }
    }


    private fun setView() {
        llButton.visibility = if (isShowCancelButton) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> {
                // The cancel listener is optional. When it is null, only the dismiss runs.
                dialogItemCancelClickListener?.onCancelClick()
                dialog.dismiss()
            }

            else -> {}
        }
    }

    private lateinit var dialogItemClickListener: IDialogItemClickListener

    fun setIDialogCancelClickListener(dialogItemCancelClickListener: IDialogItemCancelClickListener?) {
        this.dialogItemCancelClickListener = dialogItemCancelClickListener
    }

    fun setIDialogClickListener(dialogItemClickListener: IDialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener
    }

    interface IDialogItemClickListener {
        fun onItemClick(position: Int)
    }

    interface IDialogItemCancelClickListener {
        fun onCancelClick()
    }

}
