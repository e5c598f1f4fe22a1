/*
 * Binds course cards. On every bind it tags the item with the adapter's tab and type names and
 * reports an exposure event. Because convert runs again whenever a row is rebound, a card scrolled
 * back into view reports again.
 */
package com.landanex.teaching.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.teaching.R
import com.landanex.teaching.network.data.CourseBean
import com.landanex.teaching.network.enum_.CourseType

/**
 * 课程适配器
 */
class CourseAdapter(private var tabName: String, private var typeName: String,data: MutableList<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course,data) {


    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_name,item.name)
        ImageLoadUtils.loadImage(context,holder.getView(R.id.iv_promotional),item.pic,R.mipmap.bg_curriculum_video_placeholder)
        // The item's type is held as a string, so the video key is converted before comparing;
        // only video courses show the play mask.
        if (item.type == CourseType.VIDEO.key.toString()){
            holder.setVisible(R.id.fl_video_mask,true)
        }else{
            holder.setVisible(R.id.fl_video_mask,false)
        }
        item.oneLevelName = tabName
        item.secondLevelName = typeName
        DataAcquisitionUtil.getInstance().exposureCourseEvent(
            typeName,
            item.pkId,
            item.name,
            CourseType.getValue(item.type),
            tabName
        )
    }
}
