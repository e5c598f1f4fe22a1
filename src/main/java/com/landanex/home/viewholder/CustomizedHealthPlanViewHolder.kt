/*
 * Fills a recycled list row for a health plan item that has no plan yet, taking the name, subtitle
 * and button label from item.noPlan; when noPlan is null nothing is set, and the button is hidden
 * whenever its label is empty.
 */
package com.landanex.home.viewholder

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.StringUtils
import com.landanex.home.R
import com.landanex.home.bean.HealthPlanBean

class CustomizedHealthPlanViewHolder(
    private val mContext: Context, private val holder: BaseViewHolder, private val item: HealthPlanBean
) {

    init {
        setView()
    }

    private fun setView() {

        item.noPlan?.apply {
            holder.setText(R.id.tvName, name)
            holder.setText(R.id.tvDesc, subtitle)
            holder.setText(R.id.btCustomized, btnName)
            holder.setVisible(R.id.btCustomized, StringUtils.isNotEmpty(btnName))
        }

    }
}
