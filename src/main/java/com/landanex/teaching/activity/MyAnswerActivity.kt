/*
 * Shows one question with its answers, taken from the "entity" extra, and lets the user like
 * answers and open attached images or videos. initView fills the header and both lists from
 * myQaBean once. initListener sends like taps to the view model and updates the row right away.
 * createObserver only shows a toast when a like request fails. Media taps from either list go
 * through showNetResources, which picks the preview or the player by resource type.
 */
package com.landanex.teaching.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.teaching.R
import com.landanex.teaching.adapter.AnswerListAdapter
import com.landanex.teaching.adapter.ImageVideoListAdapter
import com.landanex.teaching.bean.CommunityAnswerBean
import com.landanex.teaching.bean.MyQaBean
import com.landanex.teaching.bean.NetResources
import com.landanex.teaching.databinding.ActivityMyAnswerBinding
import com.landanex.teaching.viewmodel.request.CommunityViewModel
import kotlinx.android.synthetic.main.activity_my_answer.*

class MyAnswerActivity : TopBarBaseActivity<CommunityViewModel, ActivityMyAnswerBinding>() {

    // Holds CommunityAnswerBean rows; a like changes the bean in place and then redraws that row.
    private val mAdapter by lazy { AnswerListAdapter() }

    // Media attached to the question itself, laid out as a five-column grid.
    private val mTopImageVideoAdapter by lazy { ImageVideoListAdapter() }

    // Read from the intent extra "entity"; when it is absent the header stays blank and both lists
    // stay empty.
    private var myQaBean:MyQaBean? by extraAct("entity")

    override fun layoutId(): Int {
        return R.layout.activity_my_answer
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.c_title_32),
                rightResource = ""
            )
        )
        rvQuestionDetail.adapter = mTopImageVideoAdapter
        rvQuestionDetail.layoutManager = GridLayoutManager(this,5)
        rvAnswer.adapter = mAdapter
        rvAnswer.layoutManager = LinearLayoutManager(this)
        // A zero change duration lets notifyItemChanged after a like redraw the row without the
        // change crossfade.
        rvAnswer.itemAnimator?.changeDuration = 0
        myQaBean?.run {
            tvTitle.text = question.question
            tvTime.text = question.addTimeStr
            // Prefixing "" turns the count into a String, so setText takes text rather than the
            // Int overload that treats the value as a resource id.
            tvBrowseNum.text = "" + question.browseTotal
            tvAnswerNum.text = "" + question.answerTotal
            mAdapter.addData(answer)
            mTopImageVideoAdapter.addData(question.resourcesList)
        }

    }

    override fun createObserver() {
        // The success branch is empty because the click handler has already updated the row
        // locally.
        mViewModel.likeCommunityAnswerResult.observe(this, Observer {resultState ->
            parseState(resultState,{

            },{
                showToast(it.errorMsg)
            })
        })
    }

    override fun initListener() {
       mAdapter.addChildClickViewIds(R.id.ivLike,R.id.tvLikeNum)
       mAdapter.setOnItemChildClickListener { adapter, view, position ->
           val answerBean =adapter.data[position] as CommunityAnswerBean
           // The request carries the new state, the inverse of the current one; e.g. isLike false
           // and likeTotal 3 sends true, then the row shows liked with 4.
           mViewModel.likeCommunityAnswer(!answerBean.isLike,answerBean.pkId)
           answerBean.isLike = !answerBean.isLike
           answerBean.likeTotal = if (answerBean.isLike) answerBean.likeTotal+1 else answerBean.likeTotal - 1
           mAdapter.notifyItemChanged(position)
       }
        mAdapter.onSubItemClickListener = object :AnswerListAdapter.OnSubItemClickListener{
            override fun onSubItemClick(netResources: NetResources) {
                showNetResources(netResources)
            }
        }
        // Taps on the top grid open media in the same way as taps inside an answer.
        mTopImageVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val netResources = adapter.data[position] as NetResources
            showNetResources(netResources)
        }
    }

    fun showNetResources(netResources: NetResources) {
        // Type 1 opens the image preview with its download and close buttons hidden; type 2 starts
        // TeachingPlayerActivity with the url under "playerUrl", the key its injector reads; any
        // other type only shows a toast.
        when(netResources.type){
            1->{
                ImagePreview.getInstance().setContext(this).setImage(netResources.url).setShowDownButton(false).setShowCloseButton(false).start()
            }
            2->{
                startActivity(this,TeachingPlayerActivity::class.java,
                    Pair("playerUrl",netResources.url)
                )
            }
            else->{
                showToast("资源类型错误")
            }
        }
    }
}
