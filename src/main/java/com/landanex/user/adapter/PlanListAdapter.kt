/*
 * Fills each recycled plan row with the plan's title, subtitle and button label, and loads the
 * plan picture with Glide as the row container's background. The current Glide target for each
 * container is kept and cleared before the next load, so a recycled row does not show an earlier
 * plan's image.
 */
package com.landanex.user.adapter

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.user.R
import com.landanex.user.bean.Plan
import java.util.WeakHashMap

class PlanListAdapter(data: MutableList<Plan>?) :
    BaseQuickAdapter<Plan, BaseViewHolder>(R.layout.item_plan_list, data) {

    /**
     * Weak keys mean that a container view dropped by the list is not kept alive by this map.
     */
    private val bgTargets = WeakHashMap<ConstraintLayout, CustomTarget<Drawable>>()

    override fun convert(holder: BaseViewHolder, item: Plan) {
        with(holder) {
            setText(R.id.tvTitle, item.title)
            setText(R.id.tvSubTitle, item.subtitle)
            setText(R.id.btnConfirm, item.btnName)
            val view = getView<ConstraintLayout>(R.id.constraintLayout)
            bgTargets[view]?.let { Glide.with(context).clear(it) }
            // The target is stored right away, before the image arrives, so a later rebind of this
            // view can cancel it.
            bgTargets[view] = Glide.with(context).load(item.pic).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.background = resource
                }
                // The layout drops the cleared drawable and shows the placeholder instead.
                override fun onLoadCleared(placeholder: Drawable?) {
                    view.background = placeholder
                }
            })
        }
    }
}
