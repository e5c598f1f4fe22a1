/*
 * Shows a paged list of community questions for one category, fed by the view model's
 * communityQuestionList stream and drawn through one lazily created adapter. Refresh and load-more
 * both go through loadData with the stored curCategoryId, and differ only in the isRefresh flag
 * sent to the view model. Results arrive later in the observer and are passed to loadListData with
 * an empty-state illustration. refreshDataType stores a new category before refreshing, so later
 * load-more calls page that category.
 */
package com.landanex.teaching.fragment

import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.base.fragment.BaseListRefreshFragment
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.teaching.R
import com.landanex.teaching.activity.CommunityQaActivity
import com.landanex.teaching.adapter.EveryoneIsAskingItemAdapter
import com.landanex.teaching.bean.CommunityQuestionBean
import com.landanex.teaching.viewmodel.request.CommunityViewModel

class EveryoneIsAskingFragment : BaseListRefreshFragment<CommunityViewModel, CommunityQuestionBean>() {

    private val mAdapter: EveryoneIsAskingItemAdapter by lazy { EveryoneIsAskingItemAdapter() }
    /**
     * Starts at the health category until loadData or refreshDataType changes it; loadMoreData and
     * refreshData read it to know which category to fetch.
     */
    private var curCategoryId = CATEGORY_ID_HEALTH


    companion object {

        val CATEGORY_ID_HEALTH = 1

        val CATEGORY_ID_PRODUCT = 2


        fun newInstance(): EveryoneIsAskingFragment {
            return EveryoneIsAskingFragment();
        }
    }

    override fun createObserver() {

        mViewModel.communityQuestionList.observe(this) { resultState ->

            loadListData(
                resultState,
                R.drawable.illustration_no_messages
            );

        }
    }

    override fun getChildAdapter(): BaseQuickAdapter<CommunityQuestionBean, BaseViewHolder>? {

        return mAdapter;
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getRecyclerView().addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: RecyclerView
            ) {

                // Adds only a 12dp bottom gap below every item, the last one included, and no top
                // gap.
                outRect.set(
                    0,
                    0,
                    0,
                    DensityUtils.dp2px(context, 12f)
                )
            }
        })
    }


    /**
     * isFirst defaults to true, so a plain call restarts the list from the top; pageType is always
     * 1 here.
     */
    fun loadData(categoryId: Int, isFirst: Boolean = true) {

        curCategoryId = categoryId;

        mViewModel.getCommunityQuestionList(categoryId, pageType = 1, isRefresh = isFirst);

    }


    override fun loadMoreData() {

        loadData(curCategoryId,false);

    }

    override fun refreshData() {

        loadData(curCategoryId);

    }



    fun refreshDataType(categoryId:Int)
    {
        // Passing the category already shown does nothing, so repeated selection of the same
        // category triggers no reload.
        if (categoryId != curCategoryId)
        {
            curCategoryId = categoryId

            refreshData();
        }


    }

    override fun isTileBarEnabled(): Boolean {

        return false;
    }

    override fun clickItem(position: Int, data: CommunityQuestionBean) {
        startActivity(
            this,
            CommunityQaActivity::class.java,
            "id" to data.pkId
        )
    }

}
