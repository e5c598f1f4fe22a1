/*
 * Renders a list of permission switches in which the first row acts as a select-all switch. A user
 * toggle updates the row's isSelected and then keeps the select-all row and the other rows in
 * step. It then passes a string of '1'/'0' flags, one per row after the first, to
 * onCheckedChangedListener. When isDisabled is true, switches are bound disabled and get no
 * listener.
 */
package com.landanex.user.adapter

import android.widget.ToggleButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.user.R
import com.landanex.user.bean.friend.CommonConfig

class FriendPermissionAdapter : BaseQuickAdapter<CommonConfig, BaseViewHolder>(
    R.layout.item_friend_permission){

    /**
     * Only read in convert, so changing it, including through setDisabled, affects rows only when
     * they are bound again.
     */
    var isDisabled = false

    interface OnCheckedChangedListener {
        fun onCheckedChanged(permission: String)
    }

    var onCheckedChangedListener: OnCheckedChangedListener? = null

    // The first item is the "select all" switch and is not part of the permission string
    fun getPermissionString(): String {
        val stringBuilder = StringBuilder()
        for ((index, datum) in data.withIndex()) {
            // Index 0 is the select-all row. For rows [all, A on, B off] the result is "10", and a
            // list with one row or none gives "".
            if (index <= 0) continue
            if (datum.isSelected) {
                stringBuilder.append("1")
            } else {
                stringBuilder.append("0")
            }
        }
        return stringBuilder.toString()
    }

    private fun checkAllSelected(selected: Boolean) {
        val size = data.size
        // The select-all row is turned on only when every row after it is selected. For example,
        // if 2 of 3 rows are selected, it is turned off.
        val filter = data.subList(1, size).filter { it.isSelected }
        if (filter.size == (data.size - 1)) {
            data[0].isSelected = true
        } else {
            data[0].isSelected = false
        }
        notifyItemChanged(0)
    }

    private fun setAllSelected(selected: Boolean) {
        data.forEach {
            it.isSelected = selected
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: CommonConfig) {

        helper.setText(R.id.tvTitle, item.itemDesc)

        item.itemDtl?.let {
            helper.setText(R.id.tvContent,item.itemDtl)
            helper.setVisible(R.id.tvContent, true)
        } ?: run {
            helper.setGone(R.id.tvContent, true)
        }
        val switchSetting = helper.getView<ToggleButton>(R.id.switchSetting)
        // The listener is detached before isChecked is set, so restoring the state of a recycled
        // row does not fire the listener for the previous item.
        switchSetting.setOnCheckedChangeListener(null)
        switchSetting.isChecked = item.isSelected

        if (isDisabled) {
            switchSetting.isEnabled = false
        } else {
            switchSetting.isEnabled = true
            switchSetting.setOnCheckedChangeListener { buttonView, isChecked ->
                item.isSelected = isChecked
                // item.isSelected follows every change, but the select-all sync and the callback
                // run only for presses by the user. This keeps changes made in code from
                // cascading.
                if (buttonView != null && buttonView.isPressed) {
                    // A row with itemId -1 is treated as the select-all switch and sets every row,
                    // itself included, to the new state.
                    if (item.itemId == -1) {
                        setAllSelected(isChecked)
                    } else {
                        checkAllSelected(isChecked)
                    }
                    onCheckedChangedListener?.onCheckedChanged(getPermissionString())
                }
            }
        }
    }

    fun setDisabled() {
        isDisabled = true
    }
}
