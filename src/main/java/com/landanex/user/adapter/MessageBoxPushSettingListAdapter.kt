/*
 * Shows push-notification settings as title, text and switch. Switch changes are passed to the
 * listener set through setOnCheckedChangeListener, together with the item's current position. The
 * adapter does not write the new state back to item.isOpen, so the caller must update its data.
 */
package com.landanex.user.adapter

import android.widget.ToggleButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.user.R
import com.landanex.user.bean.MessageBoxPushSetting

class MessageBoxPushSettingListAdapter(data: MutableList<MessageBoxPushSetting>) :
    BaseQuickAdapter<MessageBoxPushSetting, BaseViewHolder>(R.layout.item_message_push_setting_list, data) {

    private var checkedChangeListener: CheckedChangeListener? = null

    interface CheckedChangeListener {
        fun onCheckedChangeListener(position: Int, isChecked: Boolean)
    }

    fun setOnCheckedChangeListener(checkedChangedListener: CheckedChangeListener) {
        this.checkedChangeListener = checkedChangedListener
    }

    override fun convert(helper: BaseViewHolder, item: MessageBoxPushSetting) {
        helper.apply {
            setText(R.id.tvTitle, item.title)
            setText(R.id.tvContent, item.content)
            val itemSwitchSetting = getView<ToggleButton>(R.id.switchSetting)
            // Detaching first and attaching after isChecked is set means that binding a row never
            // reports a change.
            itemSwitchSetting.setOnCheckedChangeListener(null)
            itemSwitchSetting.isChecked = item.isOpen
            // Unlike the other switch adapters, there is no isPressed check, so any change made
            // after binding is reported. The position is looked up when the switch changes, not
            // when the row is bound.
            itemSwitchSetting.setOnCheckedChangeListener { buttonView, isChecked ->
                checkedChangeListener?.apply {
                    onCheckedChangeListener(getItemPosition(item), isChecked)
                }
            }
        }
    }

}
