/*
 * Fills each weekly report row with a background image, falling back to default_pic, then the
 * title, the time period and the button text.
 */
package com.landanex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.home.R
import com.landanex.home.bean.ReportBean

/**
 *每周健康报告列表适配器
 */
class HealthWeekReportAdapter(data: MutableList<ReportBean>) :
    BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_health_week_report, data) {

    init {
        // Taps on btViewNow are reported as child clicks instead of item clicks.
        addChildClickViewIds(R.id.btViewNow)
    }
    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        ImageLoadUtils.loadImage(context ,holder.getView(R.id.iv_photo),item.bgUrl,R.mipmap.default_pic)
        holder.setText(R.id.tvName,item.title)
        holder.setText(R.id.tvDate,item.timePeriod)
        holder.setText(R.id.btViewNow,item.btnTitle)
    }

}
