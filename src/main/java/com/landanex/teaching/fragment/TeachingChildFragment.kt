/*
 * Shows one tab of the teaching page: a banner header built from preheating items, above a list of
 * courses, both loaded by one getTeachingList request for the tab id. newInstance puts the tab id
 * and name into the fragment arguments, and initIntent reads them back. addContent inflates the
 * list and creates the adapter, and initListener attaches its click handler to that adapter. The
 * observer fills the adapter and banner, or switches the load state to empty or error. A tap on a
 * course or a banner records an analytics event and opens either the video player or a web page.
 */
package com.landanex.teaching.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.aroute.RouteUtil
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.fragment.BaseRefreshFragment
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.utils.CollectionUtils
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.teaching.R
import com.landanex.teaching.adapter.TeachingBannerAdapter
import com.landanex.teaching.adapter.TeachingChildAdapter
import com.landanex.teaching.network.data.CourseBean
import com.landanex.teaching.network.data.PreheatingBean
import com.landanex.teaching.network.enum_.CourseType
import com.landanex.teaching.viewmodel.request.RequestTeachingViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class TeachingChildFragment : BaseRefreshFragment<RequestTeachingViewModel>() {
    /**
     * Empty until initIntent reads the "id" argument; requestData sends it as the tab to load.
     */
    private var tabId: String = ""
    private var tabName: String = ""
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Set in addContent; the ?. calls elsewhere do nothing while it is still null.
     */
    internal var mAdapter: TeachingChildAdapter? = null
    companion object {
        fun newInstance(tabId: String, tabName: String): TeachingChildFragment {
            val fragment = TeachingChildFragment()
            val bundle = Bundle()
            bundle.putString("id", tabId)
            bundle.putString("name", tabName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isTileBarEnabled() = false

    override fun addContent(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_teaching_child, null)
        mRecyclerView = view.findViewById<View>(R.id.swipe_target) as RecyclerView
        // The adapter gets tabName as it is at this moment, which is empty unless initIntent has
        // already run.
        mAdapter = TeachingChildAdapter(tabName, mutableListOf())
        mRecyclerView.init(LinearLayoutManager(context), mAdapter!!)
        return view
    }

    override fun initIntent() {
        arguments?.apply {
            // A missing argument makes getString return null, and toString turns that into the
            // text "null" rather than an empty string.
            tabId = getString("id").toString()
            tabName = getString("name").toString()
        }
    }



    /**
     * 请求网络数据
     */
    override fun requestData() {
        mViewModel.getTeachingList(tabId)
    }

    override fun createObserver() {
        mViewModel.teachingListResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { result ->
                smartRefreshLayout.finishRefresh()
                // finishRefresh has already run, so the pull-to-refresh indicator stops even when
                // result is null.
                if (result != null) {
                    // The list and banner appear only when both preheatings and teachs are
                    // non-empty. If either is empty, the whole page shows the empty state instead.
                    // A null result changes nothing else.
                    if (CollectionUtils.isNotEmpty(result.preheatings) && CollectionUtils.isNotEmpty(result.teachs)) {
                        mAdapter?.setList(result.teachs)
                        // A new header view is inflated and passed to setHeaderView on every
                        // successful load, built from a mutable copy of preheatings.
                        setBannerHead(result.preheatings.toMutableList())
                        loadsir?.showSuccess()
                    } else {
                        loadsir?.showEmpty(getString(R.string.t_main_2))
                    }
                }
            }, {
                // A failure also stops the refresh indicator before the error message is shown in
                // the load state.
                smartRefreshLayout.finishRefresh()
                loadsir?.showError(it.errorMsg)
            })
        }
    }


    override fun initListener() {
        mAdapter?.setOnItemClickEvent(object : TeachingChildAdapter.OnItemClickEvent {
            override fun onCourseClick(entity: CourseBean, position: Int) {
                DataAcquisitionUtil.getInstance().clickCourseEvent(
                    entity.secondLevelName,
                    entity.pkId,
                    entity.name,
                    entity.oneLevelName,
                    CourseType.getValue(entity.type)
                )
                // This runs for every course tap whatever its type; the stat call takes a Long, so
                // pkId is converted.
                mViewModel.getStatEvent(entity.pkId.toLong())
                // type is compared as a string with the VIDEO key, so only that exact value opens
                // the player; any other type, an unknown one included, opens the course url in
                // WebActivity.
                if (entity.type == "${CourseType.VIDEO.key}") {
                    RouteUtil.toTeachingPlayer(
                        url = entity.url,
                        title = entity.name
                    )
                } else {
                    // When the fragment has no activity, the tap records its events but opens
                    // nothing.
                    activity?.let {
                        it.startActivity(
                            Intent(it, WebActivity::class.java).putExtras(
                                "h5Url" to entity.url,
                                "title" to entity.name
                            )
                        )
                    }
                }
            }
        })
    }

    private fun setBannerHead(list: MutableList<PreheatingBean>) {
        val headView = LayoutInflater.from(context).inflate(R.layout.item_teaching_banner, null)
        headView.findViewById<Banner<PreheatingBean, TeachingBannerAdapter>>(R.id.banner).run {
            setIndicator(CircleIndicator(context))
            setAdapter(TeachingBannerAdapter(list))
            setOnBannerListener { data, _ ->
                val bean = data as PreheatingBean
                // The banner event is tagged with a fixed label for the course page banner, unlike
                // course clicks, which send category names.
                DataAcquisitionUtil.getInstance().clickBannerEvent(bean.pkId, bean.name, "课程页banner")
                activity?.let {
                    it.startActivity(
                        Intent(it, WebActivity::class.java).putExtras(
                            "h5Url" to bean.url,
                            "title" to bean.name
                        )
                    )
                }
            }
        }

        // The banner goes onto the course adapter as its header, so it scrolls together with the
        // course rows.
        mAdapter?.setHeaderView(headView)
    }
}
