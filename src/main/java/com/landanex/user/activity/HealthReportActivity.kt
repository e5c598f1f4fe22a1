/*
 * Shows the user's health report list, fetched through the view model on refresh. The result
 * either fills the adapter or swaps to an empty-state layout. The last successful bean is kept in
 * a field, so the custom button can later open its web page. `addContent` wires up the views that
 * `createObserver` toggles. `finishRefresh` is called on each emission, so the pull-to-refresh
 * spinner stops whether the load succeeds or fails.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.BaseRefreshActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.showError
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.user.R
import com.landanex.user.adapter.HealthReportAdapter
import com.landanex.user.bean.HealthReportBean
import com.landanex.user.bean.ReportBean
import com.landanex.user.viewmodel.request.HealthReportViewModel

/**
 * @function 健康报告页面
 **/
class HealthReportActivity : BaseRefreshActivity<HealthReportViewModel>() {
    /**
     * Starts with an empty list; rows arrive only through `setList` in the observer.
     */
    private val mAdapter by lazy { HealthReportAdapter(arrayListOf()) }

    private var mRecyclerView: RecyclerView? = null
    internal var llHealthReportEmpty: LinearLayout? = null
    internal var llHealthReport: FrameLayout? = null
    private var btnCustom: ButtonView? = null
    /**
     * Last successful payload, possibly null; `gotoCustomized` reads its url.
     */
    internal var mHealthReportBean: HealthReportBean? = null

    /**
     * Looks up and caches the views `createObserver` switches between; `swipe_target` is the list
     * inside the refresh layout.
     */
    override fun addContent(): View {
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_health_report, null)
        llHealthReportEmpty = rootView.findViewById(R.id.llHealthReportEmpty)
        llHealthReport = rootView.findViewById(R.id.llHealthReport)
        mRecyclerView = rootView.findViewById<RecyclerView>(R.id.swipe_target)
        btnCustom = rootView.findViewById<ButtonView>(R.id.btnCustom)
        mRecyclerView?.init(
            LinearLayoutManager(this),
            mAdapter
        )

        return rootView
    }

    /**
     * Called on each refresh; the outcome arrives asynchronously through
     * `healthReportllistResult`.
     */
    override fun requestData() {
        mViewModel.getHealthReportllist()
    }

    override fun initListener() {
        // `finish` runs first, but `gotoCustomized` still executes afterwards, because `finish`
        // only schedules the activity's close.
        setOnclickNoRepeat(btnCustom) {
            when (it.id) {
                R.id.btnCustom -> {
                    finish()
                    gotoCustomized()
                }
            }
        }

        // `position` indexes the adapter's current data, which is the list last passed to
        // `setList`.
        mAdapter.setOnItemClickListener { _, _, position ->
            clickItem(position, mAdapter.data[position])
        }
    }

    /**
     * item点击实现了哪些，就在这里补充
     */
    private fun clickItem(position: Int, healthServiceItemBean: ReportBean) {
        RouteUtil.toHealthPlanWebPage(healthServiceItemBean.url)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.m_cn_main_18),
                isNeedLine = false
            )
        )
    }

    override fun createObserver() {
        mViewModel.healthReportllistResult.observe(this) {
            getSmartRefreshLayout().finishRefresh()
            // On success the bean is stored even when null. In that case the views and the load
            // state are left as they were.
            parseState(it, { healthReportBean ->
                mHealthReportBean = healthReportBean
                if (healthReportBean != null) {
                    loadsir?.showSuccess()
                    // An empty or missing list shows the empty layout instead of the list, and the
                    // adapter keeps its previous rows.
                    if (CollectionUtils.isNotEmpty(healthReportBean.list)) {
                        mAdapter.setList(healthReportBean.list)
                        llHealthReportEmpty?.visibility = View.GONE
                        llHealthReport?.visibility = View.VISIBLE
                    } else {
                        llHealthReportEmpty?.visibility = View.VISIBLE
                        llHealthReport?.visibility = View.GONE
                    }
                }

            }, {
                // On failure the load-state view shows the error message, and the adapter is not
                // touched.
                loadsir?.showError(it.errorMsg)
            })
        }
    }

    /**
     * 定制化
     */
    private fun gotoCustomized() {
        // Copied to a local so the null check and the url read use the same value; with no
        // successful load yet, nothing happens.
        val healthReportBean = mHealthReportBean
        if (healthReportBean != null) {
            RouteUtil.toHealthPlanWebPage(healthReportBean.url)
        }
    }
}
