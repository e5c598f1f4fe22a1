/*
 * Shows each RecommendPlan as a titled card holding a vertical nested list of its detailList
 * entries, drawn by RecommendPlanSubListAdapter.
 */
package com.landanex.service.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.service.R
import com.landanex.service.bean.RecommendPlan

class RecommendPlanListAdapter (list: MutableList<RecommendPlan>?): BaseQuickAdapter<RecommendPlan, BaseViewHolder>(R.layout.item_recommend_plan_list, list) {
    override fun convert(holder: BaseViewHolder, item: RecommendPlan) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubTitle, item.subtitle)
        // 子列表
        val recycler = holder.getView<RecyclerView>(R.id.rvSubList)
        // A new sub-adapter and layout manager are created on every bind, so recycled cards never
        // keep the previous plan's entries; the list is filled afterwards through setList.
        val subAdapter = RecommendPlanSubListAdapter(mutableListOf())
        recycler.adapter = subAdapter
        recycler.layoutManager = LinearLayoutManager(context)
        // 赋值
        subAdapter.setList(item.detailList)
    }
}
