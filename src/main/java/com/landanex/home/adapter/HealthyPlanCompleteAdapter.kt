/*
 * Shows each improvement plan as a row with its name, its progress text and a circular progress
 * ring painted with a gradient. convert sets the ring's progress from progressTask and then calls
 * setProgressGradualChange, which builds the shader only once the ring has been measured.
 */
package com.landanex.home.adapter

import android.graphics.LinearGradient
import android.graphics.Shader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.circleProgress.CircleProgress
import com.landanex.home.R
import com.landanex.home.bean.ImprovementPlanBean

/**
 *
 * 描述　: 任务完成进度适配器
 */
class HealthyPlanCompleteAdapter(data: MutableList<ImprovementPlanBean>) :
    BaseQuickAdapter<ImprovementPlanBean, BaseViewHolder>(
        R.layout.item_health_plan_progress,
        data
    ) {

    /**
     * 设置渐变色
     */
    private fun setProgressGradualChange(progress: CircleProgress?) {
        // The posted block runs after layout, so width and height are the measured size; at bind
        // time they can still be 0. The gradient runs diagonally from the ring's current color to
        // green, and MIRROR repeats it reversed beyond those bounds.
        progress?.post(Runnable {
            val width: Int = progress.width
            val height: Int = progress.height
            val mGradient = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                progress.ringProgressColor,
                ResourceUtils.getColor(R.color.green_42D7C8),
                Shader.TileMode.MIRROR
            )
            progress.progressShader = mGradient
        })

    }
    override fun convert(holder: BaseViewHolder, item: ImprovementPlanBean) {
        val progress = holder.getView<CircleProgress>(R.id.cp_healthy_task_progress)
        holder.apply {
            setText(R.id.tvName,item.name)
            setText(R.id.tv_task_progress,item.progressTask)
            // The text is parsed as a float and then truncated, so "45.8" gives 45; text that is
            // not numeric throws NumberFormatException.
            progress?.progress = item.progressTask.toFloat().toInt()
            setProgressGradualChange(progress)
        }

    }

}
