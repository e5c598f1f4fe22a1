/*
 * Binds the content view of a reminder dialog. The constructor looks up the confirm button, the
 * header image and the description text. It then sets the click listener and fills the views from
 * the ContentEntity. The header picture depends on the entity's courseSelected_type, and pressing
 * confirm dismisses the IDialog passed in.
 */
package com.landanex.business.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.business.R
import com.landanex.business.enum_.HealthTaskType
import com.landanex.common.bean.ContentEntity
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog

/**
 * Desc: 成长值提醒dialog
 *
 */
class GrowthValueViewHolder(
    contentEntity: ContentEntity,
    private val dialog: IDialog,
    view: View
) : View.OnClickListener {

    private val btConfirm: ButtonView = view.findViewById(R.id.bt_confirm)
    private val ivHeadPicture: ImageView = view.findViewById(R.id.iv_head_picture)
    private val tvDesc: TextView = view.findViewById(R.id.tv_desc)

    /**
     * Property initializers declared above run before this block, so the three views are already
     * found when setView uses them.
     */
    init {
        initListener()
        setView(contentEntity)
    }

    /**
     * 初始化响应事件
     */
    private fun initListener() {
        btConfirm.setOnClickListener(this)
    }

    /**
     * 设置相关数据
     */
    private fun setView(entity: ContentEntity?) {
        // A null entity leaves the text and image as the layout defines them.
        if (entity != null) {
            tvDesc.text=entity.courseSelected_tips
            // Only a type equal to TYPE_TODAY_ALL's type shows bg_growth_value; any other value
            // shows bg_task_end.
            if (entity.courseSelected_type.equals(HealthTaskType.TYPE_TODAY_ALL.type)) {
                ivHeadPicture.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bg_growth_value))
            } else {
                ivHeadPicture.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bg_task_end))
            }
        }
    }

    override fun onClick(v: View) {
        // Clicks from any other view id are ignored.
        when (v.id) {
            R.id.bt_confirm -> {
                dialog.dismiss()
            }
            else -> {
            }
        }
    }
}
