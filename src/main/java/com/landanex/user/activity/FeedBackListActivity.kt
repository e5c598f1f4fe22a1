/*
 * Shows the user's feedback replies as a list. initView sets the toolbar title, attaches the
 * adapter to the RecyclerView, asks the view model for page 1 and installs an empty-state view.
 * createObserver watches the view model's feedBackList result. On success it puts the returned
 * rows into the adapter, and on failure it shows the error message as a toast.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.user.R
import com.landanex.user.adapter.FeedBackListAdapter
import com.landanex.user.constants.UserConstants
import com.landanex.user.databinding.ActivityFeedListBinding
import com.landanex.user.viewmodel.request.FeedbackReplyListViewModel

class FeedBackListActivity : TopBarBaseActivity<FeedbackReplyListViewModel, ActivityFeedListBinding>() {

    private val mFeedbackReplyListViewModel by viewModels<FeedbackReplyListViewModel>()
    /**
     * Created lazily on first access, which happens in initView when the RecyclerView is set up;
     * it starts with no rows.
     */
    internal val mAdapter: FeedBackListAdapter by lazy { FeedBackListAdapter(arrayListOf()) }

    /**
     * Holds the page number most recently passed to requestData.
     */
    var curPage=1
    var pageSize=10

    override fun layoutId(): Int {
        return R.layout.activity_feed_list
    }

    override fun initView(savedInstanceState: Bundle?) {

        setToolbar(
            CustomToolBarBean(
                titleResource = getString(R.string.m_feedback_list_1)
            )
        )
        mDatabind?.viewmodel = mViewModel
        val recyclerView = findViewById<RecyclerView>(R.id.recyView)
        // 初始化 RecyclerView
        recyclerView.init(LinearLayoutManager(this), mAdapter)
        requestData(1)
        initFeedBackListEmpty()
    }


    /**
     * Inflates the empty-state layout with no parent, then sets its no-data icon and message text.
     */
    private fun createEmptyView(recyclerView: ViewGroup): View? {

        val view: View =
            LayoutInflater.from(this).inflate(
                R.layout.layout_empty,
                null
            )
        val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)
        val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)

        ivEmpty.setImageResource(R.drawable.ico_msg_nodata)

        tvEmpty.text = getString(R.string.c_data_8)

        return view
    }

    /**
     * Installs the empty view only while the adapter holds no rows; initView calls this right
     * after sending the first request.
     */
    private fun initFeedBackListEmpty() {

        if (mAdapter.data.size == 0) {
            val recyclerView = findViewById<RecyclerView>(R.id.recyView)
            val emptyView = createEmptyView(recyclerView)
            emptyView?.let { mAdapter.setEmptyView(it) }
        }
    }

    override fun initListener() {

    }

    /**
     * Stores the page number before asking the view model for it, with the page size taken from
     * UserConstants.PAGE_SIZE.
     */
    fun requestData(mcurPage:Int) {
        curPage = mcurPage
        mFeedbackReplyListViewModel.request(curPage,UserConstants.PAGE_SIZE)
    }

    override fun createObserver() {
        mFeedbackReplyListViewModel.feedBackList.observe(this, Observer {
            // A successful but null result leaves the list as it was.
            parseState(it, { dto ->
                dto?.apply {
                    // setList replaces the current rows with this page's list rather than
                    // appending to them.
                    mAdapter.setList(dto.list)
                }
            }, { message ->  showToast(message.errorMsg) },{

            })
        })
    }



}
