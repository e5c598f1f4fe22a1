/*
 * Lists the user's own questions and answers from the view model's communityMyQaList stream.
 * Refresh and load-more both call getMyQaList and differ only by the isRefresh flag, so this
 * fragment keeps no paging or category state of its own. Each MyQaBean row is either a question or
 * an answer, and a tap opens a different screen for each: questions open the Q&A detail, and
 * answers open the answer screen unless their question has state -1.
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
import com.landanex.teaching.activity.MyAnswerActivity
import com.landanex.teaching.adapter.MyQandAAdapter
import com.landanex.teaching.bean.MyQaBean
import com.landanex.teaching.viewmodel.request.CommunityViewModel

class MyQandAFragment : BaseListRefreshFragment<CommunityViewModel, MyQaBean >() {
    companion object {
        fun newInstance(): MyQandAFragment {
            return MyQandAFragment();
        }
    }

    override fun createObserver() {

        mViewModel.communityMyQaList.observe(this) { resultState ->

            loadListData(
                resultState,
                R.drawable.illustration_no_messages
            );

        }

    }

    override fun getChildAdapter(): BaseQuickAdapter<MyQaBean, BaseViewHolder>? {
        // Returns a new MyQandAAdapter on every call; this class keeps no reference to it.
        return MyQandAAdapter();
    }



    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getRecyclerView().addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: RecyclerView
            ) {
                // The first item also gets a 12dp top gap, so the list starts away from the edge:
                // item 0 gets 12dp above and below, while item 3 gets 12dp below only.
                if (position == 0) {
                    outRect.set(
                        0,
                        DensityUtils.dp2px(context, 12f),
                        0,
                        DensityUtils.dp2px(context, 12f),
                    )
                } else {
                    outRect.set(
                        0,
                        0,
                        0,
                        DensityUtils.dp2px(context, 12f)
                    )
                }
            }
        })
    }


    override fun loadMoreData() {

        mViewModel.getMyQaList(isRefresh = false );
    }

    override fun refreshData() {

        mViewModel.getMyQaList(isRefresh = true );

    }



    override fun isTileBarEnabled(): Boolean {

        return false;
    }

    override fun clickItem(position: Int, data: MyQaBean) {

        if (data.isQuestion)
        {
            // Besides the question id, this passes "state" as true, which the category question
            // list does not send when it opens the same activity.
            startActivity(
                this,
                CommunityQaActivity::class.java,
                "id" to data.question.pkId,"state" to true
            )
        }
        else
        {
            // An answer whose question has state -1 only shows a toast and returns, so the answer
            // screen never opens for it.
            if (data.question.state == -1) {
                showToast(getString(R.string.c_title_35))
                return
            }

            // The whole MyQaBean is passed under "entity" rather than just an id.
            startActivity(
                this,
                MyAnswerActivity::class.java,
                "entity" to data
            )
        }
    }

}
