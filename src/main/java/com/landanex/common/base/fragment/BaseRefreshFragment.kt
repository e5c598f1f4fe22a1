/*
 * Builds a page from a shared refresh layout: a toolbar shown or hidden by isTileBarEnabled, a
 * pull-to-refresh layout, and top, content and bottom slots filled from the add hooks. Lazy
 * loading, a pull to refresh and a retry tap on the LoadSir error page all call requestData, so a
 * subclass writes its loading once.
 */
package com.landanex.common.base.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.NetworkUtils
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.common.R
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.common.databinding.LayoutCommonRefreshBinding
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.ResourceUtils

abstract class BaseRefreshFragment<VM : BaseViewModel> :
    TopBarBaseFragment<VM, LayoutCommonRefreshBinding>() {

    /**
     * Paging cursor for subclasses, starting at Constants.PAGEFIRSTINDEX; nothing here advances or
     * resets it.
     */
    var curPage: Int = Constants.PAGEFIRSTINDEX

    var totalPage: Int = 0

    //网络异常和空页面的加载器引用对象
    protected var loadsir: LoadService<Any>? = null

    /**
     * Each access looks the view up again through requireView, so it throws IllegalStateException
     * while the fragment has no view, before onCreateView or after onDestroyView.
     */
    val containerLayout: FrameLayout
        get() = requireView().findViewById(R.id.flContainer)

    val smartRefreshLayout: SmartRefreshLayout
        get() = requireView().findViewById(R.id.mRefreshLayout)

    val titleBar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    override fun layoutId(): Int = R.layout.layout_common_refresh

    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = if (isTileBarEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        initRefreshLayout(smartRefreshLayout)
        val topView = addHeadContainer()
        // A null hook result leaves the slot's existing children in place; a returned view
        // replaces all of them.
        if (topView != null) {
            requireView().findViewById<FrameLayout>(R.id.topContainer).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.topContainer).addView(topView)
        }
        val containerView = addContent()
        if (containerView != null) {
            requireView().findViewById<FrameLayout>(R.id.flContainer).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.flContainer).addView(containerView)
        }
        val bottomView = addFootContainer()
        if (bottomView != null) {
            requireView().findViewById<FrameLayout>(R.id.bottomContainer).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.bottomContainer).addView(bottomView)
        }
        // Retry shows loading and reloads only when NetworkUtils.isConnected() is true; otherwise it only
        // shows a toast and the current state stays.
        loadsir =
            loadServiceInit(requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)) {
                //点击重试
                if (NetworkUtils.isConnected()) {
                    // loadsir is read when the callback runs, not when it is built, so it is
                    // already assigned by the time a retry tap arrives after initView returns.
                    loadsir?.showLoading()
                    requestData()
                } else {
                    showToast(ResourceUtils.getString(R.string.c_network_14))
                }
            }
    }

    open fun initRefreshLayout(srl: SmartRefreshLayout) {
        // Load more is turned off on the layout found by id, not on srl; the two are the same view
        // when called from initView.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setEnableLoadMore(false)
        //刷新监听
        srl.setOnRefreshListener {
            // The listener only starts the load; it does not finish the refresh itself.
            requestData()
        }
    }

    open fun requestData() {}

    open fun addContent(): View? = null

    open fun addHeadContainer(): View? = null

    open fun addFootContainer(): View? = null

    override fun lazyLoadData() {
        requestData()
    }

    /**
     * Returning false hides the toolbar with GONE, so it takes no space in the layout.
     */
    protected open fun isTileBarEnabled(): Boolean = true
}
