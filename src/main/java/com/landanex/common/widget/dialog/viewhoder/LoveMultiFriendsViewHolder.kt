package com.landanex.common.widget.dialog.viewhoder

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.R
import com.landanex.common.adapter.LoveMultiFriendsDialogAdapter
import com.landanex.common.bean.MyFriends
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.listener.DialogNormalListener

/**
 * Lets the user tick several friends; confirm hands the ticked ones to the listener.
 */
class LoveMultiFriendsViewHolder(
    private val context: Context,
    private val dialog: IDialog,
    private val dataList: MutableList<MyFriends>,
    view: View
) : View.OnClickListener {
    private val rv: RecyclerView = view.findViewById(R.id.rv)
    private val btnCancel: TextView = view.findViewById(R.id.btn_cancel)
    private val btnConfirm: TextView = view.findViewById(R.id.btn_confirm)
    private var dialogListener: DialogNormalListener? = null

    private val mAdapter = LoveMultiFriendsDialogAdapter()

    init {
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mAdapter
        mAdapter.setList(dataList)
        mAdapter.setOnItemClickListener { _, itemView, position ->
            val friend = mAdapter.data[position]
            friend.isSelected = !friend.isSelected
            itemView.findViewById<CheckBox>(R.id.cb_select).isChecked = friend.isSelected
        }
        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                dialog.dismiss()
                dialogListener?.onConfirm(mAdapter.data.filter { it.isSelected })
            }
            R.id.btn_cancel -> dialog.dismiss()
        }
    }

    fun setIDialogClickListener(dialogListener: DialogNormalListener) {
        this.dialogListener = dialogListener
    }
}
