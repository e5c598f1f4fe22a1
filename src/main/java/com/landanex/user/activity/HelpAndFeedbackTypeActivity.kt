/*
 * Lets the user pick a feedback category and subcategory from a two-level expandable list, then
 * returns the choice to the calling screen. The list and the initially expanded group arrive as
 * intent extras. `initView` builds the adapter from them, so it depends on `initIntentData` having
 * run. Expansion and selection are stored as flags on the adapter's data items, and each change
 * triggers a full redraw. Tapping a child packs its ids, names and tip into a
 * `SelectFeedbackTypeBean`. It returns that bean with the flagged list as `RESULT_OK`, then
 * finishes. The toolbar's right icon instead opens the feedback history web page.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.SelectFeedbackTypeBean
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.user.R
import com.landanex.user.adapter.FeedbackTypeAdapter
import com.landanex.user.bean.FeedbackTypeBean
import com.landanex.user.databinding.ActivityFeedbackTypeBinding
import com.landanex.user.viewmodel.request.HelpAndFeedbackViewModel

/**
 * @function    帮助与反馈 --- 问题类型选择
 **/
class HelpAndFeedbackTypeActivity :
    TopBarBaseActivity<HelpAndFeedbackViewModel, ActivityFeedbackTypeBinding>() {
    override fun layoutId(): Int = R.layout.activity_feedback_type
    /**
     * Stays null when the incoming list is empty or absent, since it is only created in
     * `initView`.
     */
    private var mAdapter: FeedbackTypeAdapter? = null//反馈类型适配器
    private var mFeedbackTypeList: ArrayList<FeedbackTypeBean>? = null
    /**
     * -1 means no group is expanded.
     */
    private var selectGroupPosition = -1

    override fun initIntentData() {
        // Null when the caller supplied no such extra.
        mFeedbackTypeList = intent.getParcelableArrayListExtra("feedbackTypeList")
        selectGroupPosition = intent.getIntExtra("selectGroupPosition", -1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.m_cn_feedback_29),
                rightResource = R.drawable.icon_feedback_history_gray1_40,
                rightClick = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        //历史反馈列表
                        gotoHelpFeedbackList()
                    }
                }
            )
        )
        // With an empty or null list no adapter is attached and no group is expanded.
        if (CollectionUtils.isNotEmpty(mFeedbackTypeList)) {
            mAdapter = FeedbackTypeAdapter(this, mFeedbackTypeList)
            findViewById<ExpandableListView>(R.id.elvFeedbackType).setAdapter(mAdapter)
            // For example, 2 opens the third group on entry.
            if(selectGroupPosition!=-1){
                findViewById<ExpandableListView>(R.id.elvFeedbackType).expandGroup(selectGroupPosition)
            }
        }
    }

    /**
     * The expand and collapse listeners keep each group's `isExpand` flag in step with the widget.
     */
    override fun initListener() {
        //分组展开监听
        findViewById<ExpandableListView>(R.id.elvFeedbackType).setOnGroupExpandListener { groupPosition ->
            setSelectGroupPosition(groupPosition)
        }

        //分组回收监听
        findViewById<ExpandableListView>(R.id.elvFeedbackType).setOnGroupCollapseListener { groupPosition ->
            setSelectGroupPosition(-1)
        }

        //子选项
        findViewById<ExpandableListView>(R.id.elvFeedbackType).setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            setSelectChildPosition(groupPosition, childPosition)
            // Remembered so the result tells the caller which group to reopen next time.
            selectGroupPosition = groupPosition
            val selectFeedbackTypeBean = SelectFeedbackTypeBean(
                selectGroupPosition = selectGroupPosition,
                oneCategoryId = mFeedbackTypeList!![groupPosition].pkId,
                secondCategoryId = mFeedbackTypeList!![groupPosition].secondCategoryDtoList[childPosition].id,
                oneCategoryName = mFeedbackTypeList!![groupPosition].name,
                secondCategoryName = mFeedbackTypeList!![groupPosition].secondCategoryDtoList[childPosition].name,
                secondCategoryTip = mFeedbackTypeList!![groupPosition].secondCategoryDtoList[childPosition].tip
            )
            //数据回传
            val intent = Intent()
            // The extra keys must match what the receiving screen reads.
            intent.putExtra("SelectFeedbackTypeBean", selectFeedbackTypeBean)
            // Sends back the same list whose items now carry the selection and expansion flags set
            // here.
            intent.putParcelableArrayListExtra("feedbackTypeList", mFeedbackTypeList)
            setResult(RESULT_OK, intent)
            this.finish()
            // Returning false leaves the click unconsumed, so the list's default child-click
            // handling still runs.
            false
        }
    }

    /**
     * 跳转帮助与反馈历史列表
     */
    private fun gotoHelpFeedbackList() {
        val activityJump = Intent(this, WebActivity::class.java).putExtras(
            "h5Url" to ParamsUtils.get().appFeedbackListUrl
        )
        startActivity(activityJump)
    }

    /**
     * This screen observes no view-model data.
     */
    override fun createObserver() {

    }

    /**
     * Clears every child in every group before marking one, so at most one subcategory is selected
     * across the whole list.
     */
    private fun setSelectChildPosition(groupPos: Int, childPos: Int) {
        for (index in mAdapter!!.dataList.indices) {
            for (child in mAdapter!!.dataList[index].secondCategoryDtoList) {
                (child as FeedbackTypeBean.FeedbackTypeChildBean).isSelect = false
            }
        }
        (mAdapter!!.dataList[groupPos].secondCategoryDtoList[childPos] as FeedbackTypeBean.FeedbackTypeChildBean).isSelect =
            true
        // Redraws all rows, so the cleared and newly set flags show at once.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Marks only the matching group as expanded. For example, groupPos 1 sets index 1 true and all
     * others false, while -1 sets all false.
     */
    private fun setSelectGroupPosition(groupPos: Int) {
        for (index in mAdapter!!.dataList.indices) {
            mAdapter!!.dataList[index].isExpand = index == groupPos
        }
        mAdapter?.notifyDataSetChanged()
    }
}
