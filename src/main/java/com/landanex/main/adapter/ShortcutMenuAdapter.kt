/*
 * Shows QuickMenuBean entries as item_add_menu rows with an icon, an optional badge, a title and a
 * check mark. setSelectPosition writes a flag into a bean and redraws the list, and convert reads
 * that flag back onto the check mark, so the selection state lives in the beans themselves.
 */
package com.landanex.main.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.main.R
import com.landanex.main.bean.QuickMenuBean

class ShortcutMenuAdapter constructor(list: MutableList<QuickMenuBean>) : BaseQuickAdapter<QuickMenuBean, BaseViewHolder>(R.layout.item_add_menu, list) {

    private var selectPosition: Int = -1

    fun setSelectPosition(position: Int, isSelect: Boolean) {
        selectPosition = position
        // Throws IndexOutOfBoundsException if position is outside data; other items keep their own
        // flags, so several can stay selected.
        data[position].selected = isSelect
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: QuickMenuBean) {
        ImageLoadUtils.loadImage(context, holder.getView(R.id.iv_icon), item.pic, R.mipmap.bg_curriculum_video_placeholder)
        holder.setText(R.id.tv_badge, item.badge)
        // An empty badge hides the badge view entirely.
        holder.setGone(R.id.tv_badge, StringUtils.isEmpty(item.badge))

        // The check mark is only shown for items of type 1
        val select = item.type == 1
        val iv_checkIv = holder.getView<ImageView>(R.id.iv_check_record)
        iv_checkIv.visibility = if (select) View.VISIBLE else View.GONE
        iv_checkIv.isSelected = item.selected
        holder.setText(R.id.tv_name, item.title)
    }
}
