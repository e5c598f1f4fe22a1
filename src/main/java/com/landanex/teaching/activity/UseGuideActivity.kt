/*
 * Shows a refreshable list of guide entries and opens each one according to its type. addContent
 * gives the layout's RecyclerView its adapter, and requestData asks the view model for the list.
 * When the result arrives, createObserver ends the refresh animation and then either fills the
 * adapter or shows the error page. Tapping an entry opens the player screen for video entries and
 * the web screen for image-text entries.
 */
package com.landanex.teaching.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.base.activity.BaseRefreshActivity
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.showError
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.teaching.R
import com.landanex.teaching.adapter.UseGuideListAdapter
import com.landanex.teaching.bean.UseGuideBean
import com.landanex.teaching.network.enum_.CourseType
import com.landanex.teaching.viewmodel.request.UseGuideViewModel

/**
 * @description: 使用指南
 **/
class UseGuideActivity : BaseRefreshActivity<UseGuideViewModel>() {


    /**
     * Lazy so that addContent, initListener and createObserver all work on one instance, whichever
     * of them runs first.
     */
    private val mAdapter: UseGuideListAdapter by lazy { UseGuideListAdapter() }

    private var mRecyclerView: RecyclerView? = null


    override fun addContent(): View? {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_use_guide, null)
        // The list's id is swipe_target inside the inflated layout; this field stays null until
        // this method runs.
        mRecyclerView = view.findViewById(R.id.swipe_target)
        mRecyclerView?.init(LinearLayoutManager(this), mAdapter)
        return view
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.c_title_1),
                isNeedLine = false,
            )
        )
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as UseGuideBean
            // Entries whose type matches neither key do nothing when tapped.
            when (data.type) {
                CourseType.VIDEO.key -> startActivity(
                    TeachingPlayerActivity::class.java,
                    "playerUrl" to data.url
                )
                CourseType.IMAGE_TEXT.key -> {
                    startActivity<WebActivity>(Pair("h5Url", data.url), Pair("title", data.name))
                }
            }

        }
    }

    override fun createObserver() {
        mViewModel.getUseGuideListResult.observe(this) {
            // The refresh is finished before the result is parsed, so the spinner stops on success
            // and on failure alike.
            getSmartRefreshLayout().finishRefresh()
            parseState(it, { data ->
                data?.apply {
                    loadsir?.showSuccess()
                    mAdapter.setList(list)
                }
            }, { exception ->
                loadsir?.showError(exception.errorMsg)
            })
        }
    }

    override fun requestData() {
        mViewModel.getUseGuideList()
    }

}
