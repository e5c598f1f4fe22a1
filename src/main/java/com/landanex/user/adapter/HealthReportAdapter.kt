/*
 * Binds only the report picture into each item_health_report row. It passes R.mipmap.default_pic
 * as the fourth argument to ImageLoadUtils.loadImage; no other field of ReportBean is shown.
 */
package com.landanex.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.user.R
import com.landanex.user.bean.ReportBean

class HealthReportAdapter(data: MutableList<ReportBean>) :
    BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_health_report, data) {
    override fun convert(helper: BaseViewHolder, item: ReportBean) {
        ImageLoadUtils.loadImage(
            context,
            helper.getView<ImageView>(R.id.iv_photo),
            item.pic,
            R.mipmap.default_pic
        )
    }
}
