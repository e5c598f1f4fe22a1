/*
 * Lists improvement plans, each with a picture, title, subtitle and optional button. One layout is
 * chosen for the whole list by its size: a list of at most one plan uses the single layout, and a
 * longer list uses the multi layout for every row. Only the multi layout draws connecting lines,
 * which are set per row from its position.
 */
package com.landanex.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.home.R
import com.landanex.home.bean.PlanBean

class HealthPlanGenerateAdapter(data: MutableList<PlanBean>) :
    BaseDelegateMultiAdapter<PlanBean, BaseViewHolder>(data) {

    private var TYPE_HEALTH_PLAN_SINGLE = 0
    private var TYPE_HEALTH_PLAN_MORE = 1

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PlanBean>() {
            override fun getItemType(mlist: List<PlanBean>, i: Int): Int {
                return if (mlist.size <= 1) {
                    TYPE_HEALTH_PLAN_SINGLE
                } else {
                    TYPE_HEALTH_PLAN_MORE
                }
            }
        })
        //第一步：设置多布局格式，实现该方法，并在里面完成对Item多布局的绑定
        getMultiTypeDelegate()?.apply {
            addItemType(
                TYPE_HEALTH_PLAN_SINGLE,
                R.layout.item_health_improvement_plan_single
            )
            addItemType(
                TYPE_HEALTH_PLAN_MORE,
                R.layout.item_health_improvement_plan
            )
        }
        // Clicks on btCustomized and btnToCustomize go to the base adapter's child-click listener.
        addChildClickViewIds(R.id.btCustomized, R.id.btnToCustomize)
    }

    override fun convert(holder: BaseViewHolder, item: PlanBean) {
        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
        ImageLoadUtils.loadImage(
            context,
            ivPhoto,
            item.pic,
            R.mipmap.bg_curriculum_video_placeholder
        )
        holder.setText(R.id.tvImprovementPlanName, item.title)
        holder.setText(R.id.tvImprovementPlanDesc, item.subtitle)
        holder.setText(R.id.btCustomized, item.btnName)
        // When btnName is empty, setVisible hides the button without freeing its space.
        holder.setVisible(R.id.btCustomized, StringUtils.isNotEmpty(item.btnName))
        if (holder.itemViewType == TYPE_HEALTH_PLAN_MORE) {
            // For three plans, row 0 shows v_line1 and v_line2, row 1 shows only v_line2, and row
            // 2 shows only v_line3.
            holder.setGone(R.id.v_line1, holder.bindingAdapterPosition != 0)
            holder.setGone(R.id.v_line3, holder.bindingAdapterPosition != data.size - 1)
            holder.setGone(R.id.v_line2, holder.bindingAdapterPosition == data.size - 1)
        }
    }
}
